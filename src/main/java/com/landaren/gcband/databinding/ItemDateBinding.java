/*
 * Declares only the shared base for those rows, with no variables or views. The constructor passes
 * the component, root and local field count straight to ViewDataBinding.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding type of the item_sel rows as ReportActivity's date list sees them; StatusTextBinding
 * adds the text and flag.
 */
public abstract class ItemDateBinding extends ViewDataBinding {

    protected ItemDateBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
