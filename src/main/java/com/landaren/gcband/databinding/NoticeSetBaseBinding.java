/*
 * Abstract binding for a notice-setting row: a title, a description and a switch, bound from a
 * NoticeSet and a separate checked flag. Concrete subclasses implement both setters; only the
 * NoticeSet can be read back.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class NoticeSetBaseBinding extends ViewDataBinding {

    // views
    public final android.support.v7.widget.AppCompatTextView desText;
    public final android.support.v7.widget.SwitchCompat idSwitch;
    public final android.support.v7.widget.AppCompatTextView idTitle;

    // variables
    protected com.landaren.gcband.vo.NoticeSet mNoticeSet;
    /**
     * Boxed Boolean, so it stays null until a subclass stores a value.
     */
    protected java.lang.Boolean mSwitchChecked;

    protected NoticeSetBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView desText
        , android.support.v7.widget.SwitchCompat idSwitch
        , android.support.v7.widget.AppCompatTextView idTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.desText = desText;
        this.idSwitch = idSwitch;
        this.idTitle = idTitle;
    }
    public abstract void setNoticeSet(com.landaren.gcband.vo.NoticeSet NoticeSet);
    public abstract void setSwitchChecked(java.lang.Boolean SwitchChecked);
    /**
     * Returns the stored NoticeSet, or null before one is set.
     */
    public com.landaren.gcband.vo.NoticeSet getNoticeSet() {
        return mNoticeSet;
    }
}
