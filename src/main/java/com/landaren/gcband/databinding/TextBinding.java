/*
 * Declares a binding that has no view fields and carries one string; a concrete subclass
 * implements setText and decides how mText reaches the layout.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for a row that shows one string.
 */
public abstract class TextBinding extends ViewDataBinding {

    // variables
    protected java.lang.String mText;

    protected TextBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setText(java.lang.String Text);
}
