/*
 * Holds references to an included toolbar binding and a RecyclerView for a layout built from both.
 * A concrete subclass such as NoticeSetBinding casts them from its mapped bindings array and
 * passes them in.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class CommonToolbarRecyclerBinding extends ViewDataBinding {

    public final ToolbarBinding toolbarBinding;

    public final RecyclerView recyclerNoticeSet;

    protected CommonToolbarRecyclerBinding(DataBindingComponent
                                            bindingComponent, View view, int localFieldCount, ToolbarBinding toolbarBinding
            , RecyclerView recyclerNoticeSet) {
        super(bindingComponent, view, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar binding as contained by this one, so subclasses can drive it from
        // their own binding pass.
        setContainedBinding(this.toolbarBinding);
        this.recyclerNoticeSet = recyclerNoticeSet;
    }

}
