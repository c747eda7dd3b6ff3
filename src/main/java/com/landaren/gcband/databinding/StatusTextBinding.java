/*
 * Declares the base for a selectable text row: one text view, plus a string and a boolean that
 * subclasses receive through the two abstract setters. The parent ItemDateBinding receives the
 * component, the root and the field count unchanged.
 */
package com.landaren.gcband.databinding;

import android.view.View;

/**
 * Base for a selectable text row: the text and a flag that marks the selected row.
 */
public abstract class StatusTextBinding extends ItemDateBinding {

    // views
    public final android.support.v7.widget.AppCompatTextView tvSelText;

    // variables
    protected java.lang.String mText;
    protected boolean mFlag;

    protected StatusTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView tvSelText) {
        super(bindingComponent, root, localFieldCount);
        this.tvSelText = tvSelText;
    }
    public abstract void setText(java.lang.String Text);
    public abstract void setFlag(boolean Flag);
}
