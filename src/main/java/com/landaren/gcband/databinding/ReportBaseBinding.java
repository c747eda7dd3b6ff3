/*
 * Abstract binding for a report row with a rank badge and text views for plate, model and mileage,
 * bound from a Report and an Integer count. Concrete subclasses implement setReport and setCount.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for a report row: a rank badge and three text views bound from a Report and a count.
 */
public abstract class ReportBaseBinding extends ViewDataBinding {

    // views
    public final android.support.v7.widget.AppCompatTextView badge;
    public final android.support.v7.widget.AppCompatTextView plateText;
    public final android.support.v7.widget.AppCompatTextView modelText;
    public final android.support.v7.widget.AppCompatTextView mileageText;

    // variables
    protected java.lang.Integer mCount;
    protected com.landaren.gcband.vo.Report mReport;

    /**
     * The parameter order differs from the field order: badge is declared first as a field but is
     * the last argument. Callers must pass plate, model, mileage, then badge, or the views end up
     * in the wrong fields.
     */
    protected ReportBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView plateText
        , android.support.v7.widget.AppCompatTextView modelText
        , android.support.v7.widget.AppCompatTextView mileageText
        , android.support.v7.widget.AppCompatTextView badge
        ) {
        super(bindingComponent, root, localFieldCount);
        this.badge = badge;
        this.plateText = plateText;
        this.modelText = modelText;
        this.mileageText = mileageText;
    }
    public abstract void setReport(com.landaren.gcband.vo.Report Report);
    public abstract void setCount(java.lang.Integer Count);
}
