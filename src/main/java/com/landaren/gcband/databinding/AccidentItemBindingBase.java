/*
 * The row's view references are set once by the constructor that a concrete subclass calls with
 * its mapped views. The two bound variables live in protected fields that the subclass's setters
 * write. getAccident only reads mAccident, so it returns whatever value a subclass last stored
 * there.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for an accident row: six text views, the Accident shown, and an Action for clicks on
 * idProcess.
 */
public abstract class AccidentItemBindingBase extends ViewDataBinding {

    // views
    public final android.support.v7.widget.AppCompatTextView addressText;
    public final android.support.v7.widget.AppCompatTextView driverText;
    public final android.support.v7.widget.AppCompatTextView liabilityText;
    public final android.support.v7.widget.AppCompatTextView natureText;
    public final android.support.v7.widget.AppCompatTextView idProcess;
    public final android.support.v7.widget.AppCompatTextView timeText;

    // variables
    protected com.landaren.gcband.vo.Accident mAccident;
    /**
     * The base class only declares this field; reading or writing it is left to the subclass.
     */
    protected com.landaren.gcband.ui.action.Action mClickAction;

    protected AccidentItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView addressText
        , android.support.v7.widget.AppCompatTextView driverText
        , android.support.v7.widget.AppCompatTextView liabilityText
        , android.support.v7.widget.AppCompatTextView natureText
        , android.support.v7.widget.AppCompatTextView idProcess
        , android.support.v7.widget.AppCompatTextView timeText
        ) {
        // localFieldCount is the number of observable fields the subclass tracks, and it goes to
        // ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.driverText = driverText;
        this.liabilityText = liabilityText;
        this.natureText = natureText;
        this.idProcess = idProcess;
        this.timeText = timeText;
    }
    /**
     * The parameter names keep the capitalised variable names, and each setter is implemented by
     * the concrete binding, which also decides which views to refresh.
     */
    public abstract void setClickAction(com.landaren.gcband.ui.action.Action ClickAction);
    public abstract void setAccident(com.landaren.gcband.vo.Accident Accident);
    public com.landaren.gcband.vo.Accident getAccident() {
        return mAccident;
    }
}
