/*
 * Phone-number entry step of the login flow. onCreateView inflates the layout through data binding
 * and keeps the binding in a delegate. onActivityCreated then fetches the shared LoginViewModel
 * from the host LoginActivity and wires the next button, so it depends on onCreateView having run
 * first. A click validates the typed number and either shows the validator's message or calls
 * requestPhoneCode. That call sets the trigger whose verify result LoginActivity observes before
 * it opens the code step.
 */
package com.landaren.gcband.ui.login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.os.Bundle;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.gcband.R;
import com.landaren.gcband.base.ResourceFragment;
import com.landaren.gcband.binding.FragmentBindingComponent;
import com.landaren.gcband.databinding.PhoneInputBinding;
import com.landaren.gcband.utils.AutoClearedKt;
import com.landaren.gcband.utils.AutoClearedValue;
import com.landaren.gcband.utils.ToastUtil;
import com.landaren.gcband.utils.validator.PhoneValidator;

import java.util.HashMap;

public final class LoginFirstFragment extends ResourceFragment {


    /**
     * Property metadata for the binding, passed to the delegate on each get and set.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginFirstFragment.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/FragmentLoginFirstBinding;"))};
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    private LoginViewModel loginViewModel;

    private HashMap viewCache;

    private final AutoClearedValue bindingDelegate = AutoClearedKt.autoCleared(this);

    /**
     * Binding component built around this fragment and passed to the inflate call in onCreateView.
     */
    private DataBindingComponent dataBindingComponent = new FragmentBindingComponent(this);

    public final void setBinding(PhoneInputBinding phoneInputBinding) {
        Intrinsics.checkParameterIsNotNull(phoneInputBinding, "<set-?>");
        this.bindingDelegate.setValue(this, $$delegatedProperties[0], phoneInputBinding);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final PhoneInputBinding getBinding() {
        return (PhoneInputBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity it = getActivity();
        // If the host is not a LoginActivity, loginViewModel stays null and a valid number then
        // triggers nothing.
        LoginActivity loginActivity = (LoginActivity) (!(it instanceof LoginActivity) ? null : it);
        this.loginViewModel = loginActivity != null ? loginActivity.getUserViewModel() : null;
        getBinding().nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppCompatEditText editText = getBinding().phoneInput;
                Intrinsics.checkExpressionValueIsNotNull(editText, "binding.etPhone");
                // The text is read fresh on each click, so edits made after a failed check are
                // validated again.
                String phone = editText.getText().toString();
                timber.log.Timber.d(phone);
                PhoneValidator validator = new PhoneValidator();
                // A new validator is made on each click; on failure the toast shows its getMessage
                // text.
                if (!validator.validate(phone)) {
                    ToastUtil.INSTANCE.show(validator.getMessage());
                } else {
                    LoginViewModel loginViewModel = LoginFirstFragment.this.loginViewModel;
                    if (loginViewModel != null) {
                        // Repeated clicks with the same number still set the trigger again, so
                        // each click can start a new check.
                        loginViewModel.requestPhoneCode(phone);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        PhoneInputBinding dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login_first, viewGroup, false, this.dataBindingComponent);
        Intrinsics.checkExpressionValueIsNotNull(dataBinding, "dataBinding");
        setBinding(dataBinding);
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache if one was created, so cached views do not outlive this view.
        clearViewCache();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the fragment with no arguments bundle; LoginController.showLoginFirstStep calls
         * this.
         */
        public final LoginFirstFragment newInstance() {
            return new LoginFirstFragment();
        }
    }
}
