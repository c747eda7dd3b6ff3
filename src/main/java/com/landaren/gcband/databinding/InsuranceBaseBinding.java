/*
 * Abstract binding for an insurance row: four text views for company, fee, policy number and time,
 * plus the Insurance value they are filled from. A concrete subclass implements setInsurance to
 * store the value and update the views.
 */
package com.landaren.gcband.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class InsuranceBaseBinding extends ViewDataBinding {

    // views
    public final android.support.v7.widget.AppCompatTextView companyText;
    public final android.support.v7.widget.AppCompatTextView feeText;
    public final android.support.v7.widget.AppCompatTextView policyNumberText;
    public final android.support.v7.widget.AppCompatTextView timeText;

    // variables
    protected com.landaren.gcband.vo.Insurance mInsurance;

    /**
     * The views arrive already resolved and are stored unchanged; localFieldCount passes through
     * to ViewDataBinding as the number of observed fields the subclass uses.
     */
    protected InsuranceBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView companyText
        , android.support.v7.widget.AppCompatTextView feeText
        , android.support.v7.widget.AppCompatTextView policyNumberText
        , android.support.v7.widget.AppCompatTextView timeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.companyText = companyText;
        this.feeText = feeText;
        this.policyNumberText = policyNumberText;
        this.timeText = timeText;
    }
    public abstract void setInsurance(com.landaren.gcband.vo.Insurance Insurance);
}
