/*
 * Holds direct references to the widgets of a code-entry screen and declares three bound values
 * (phone number, button text and click action) that a concrete subclass must accept through its
 * setters. The constructor receives every widget once and stores it in a final field, so callers
 * reach views through these fields instead of looking them up again. The bound values sit in
 * protected fields that only subclasses and this package can write.
 */
package com.landaren.gcband.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.landaren.gcband.ui.action.Action;

public abstract class CodeInputBinding extends ViewDataBinding {
    public final AppCompatButton loginButton;

    public final AppCompatButton sendCodeButton;

    /**
     * Four separate edit fields, codeInput1 to codeInput4, each held on its own; this class puts
     * no order or length limit on what they contain.
     */
    public final AppCompatEditText codeInput1;

    public final AppCompatEditText codeInput2;

    public final AppCompatEditText codeInput3;

    public final AppCompatEditText codeInput4;

    public final View codeLine;

    public final AppCompatTextView codeHintLabel;

    public final AppCompatTextView contactManagerLabel;

    public final AppCompatTextView titleLabel;

    public final AppCompatTextView phoneLabel;

    public final View resendView;
    /**
     * Protected holders for the bound values; they start as null, and this class never assigns
     * them itself.
     */
    protected String phoneNumber;
    protected String buttonText;
    protected Action clickAction;

    protected CodeInputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton loginButton
        , AppCompatButton sendCodeButton
        , AppCompatEditText codeInput1
        , AppCompatEditText codeInput2
        , AppCompatEditText codeInput3
        , AppCompatEditText codeInput4
        , View codeLine
        , AppCompatTextView codeHintLabel
        , AppCompatTextView contactManagerLabel
        , AppCompatTextView titleLabel
        , AppCompatTextView phoneLabel
        , View resendView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.sendCodeButton = sendCodeButton;
        this.codeInput1 = codeInput1;
        this.codeInput2 = codeInput2;
        this.codeInput3 = codeInput3;
        this.codeInput4 = codeInput4;
        this.codeLine = codeLine;
        this.codeHintLabel = codeHintLabel;
        this.contactManagerLabel = contactManagerLabel;
        this.titleLabel = titleLabel;
        this.phoneLabel = phoneLabel;
        this.resendView = resendView;
    }
    public abstract void setPhoneNumber(String phoneNumber);
    public abstract void setButtonText(String buttonText);
    public abstract void setClickAction(Action clickAction);
}
