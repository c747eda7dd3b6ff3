/*
 * Abstract binding that holds one checkable text view and a FilterModel presenter field; a
 * concrete subclass implements setPresenter, which decides how the presenter is stored and how it
 * reaches the text view.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.landaren.gcband.ui.common.FilterModel;

public abstract class CheckableTextBinding extends ViewDataBinding {

    // views
    public final com.landaren.gcband.widget.MyCheckedTextView tvContent;

    // variables
    protected FilterModel mPresenter;

    protected CheckableTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.landaren.gcband.widget.MyCheckedTextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }
    public abstract void setPresenter(FilterModel Presenter);
}
