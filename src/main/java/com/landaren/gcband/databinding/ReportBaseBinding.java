package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for a report row: a rank badge and three text views bound from a Report and a count.
 */
public abstract class ReportBaseBinding extends ViewDataBinding {

    // views
    public final android.support.v7.widget.AppCompatTextView badge;
    public final android.support.v7.widget.AppCompatTextView firstText;
    public final android.support.v7.widget.AppCompatTextView secondText;
    public final android.support.v7.widget.AppCompatTextView thirdText;

    // variables
    protected java.lang.Integer mCount;
    protected com.landaren.gcband.vo.Report mReport;

    protected ReportBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView firstText
        , android.support.v7.widget.AppCompatTextView secondText
        , android.support.v7.widget.AppCompatTextView thirdText
        , android.support.v7.widget.AppCompatTextView badge
        ) {
        super(bindingComponent, root, localFieldCount);
        this.badge = badge;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    public abstract void setReport(com.landaren.gcband.vo.Report Report);
    public abstract void setCount(java.lang.Integer Count);
}
