/*
 * Holds final references to the widgets of a phone-entry screen: a next button, the phone edit
 * field, three plain views and five text labels. Unlike the code-entry binding, it declares no
 * bound variables or setters, so it only exposes views, each assigned once by the constructor.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class PhoneInputBinding extends ViewDataBinding {
    public final AppCompatButton nextButton;

    public final AppCompatEditText phoneInput;

    /**
     * Three fields typed only as View, so only generic View operations apply to them without a
     * cast.
     */
    public final View lineHorizontal1;

    public final View lineHorizontal2;

    public final View lineVertical;

    public final AppCompatTextView chinaLabel;

    public final AppCompatTextView contactManagerLabel;

    public final AppCompatTextView countryRegionLabel;

    public final AppCompatTextView titleLabel;

    public final AppCompatTextView plusLabel;

    protected PhoneInputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton nextButton
        , AppCompatEditText phoneInput
        , View lineHorizontal1
        , View lineHorizontal2
        , View lineVertical
        , AppCompatTextView chinaLabel
        , AppCompatTextView contactManagerLabel
        , AppCompatTextView countryRegionLabel
        , AppCompatTextView titleLabel
        , AppCompatTextView plusLabel
    ) {
        // The super call must come first; it passes the binding component, root view and local
        // field count up before the widget fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.phoneInput = phoneInput;
        this.lineHorizontal1 = lineHorizontal1;
        this.lineHorizontal2 = lineHorizontal2;
        this.lineVertical = lineVertical;
        this.chinaLabel = chinaLabel;
        this.contactManagerLabel = contactManagerLabel;
        this.countryRegionLabel = countryRegionLabel;
        this.titleLabel = titleLabel;
        this.plusLabel = plusLabel;
    }
}
