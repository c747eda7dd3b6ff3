package com.landaren.gcband.ui.login;

import a.e.b.i;
import a.e.b.m;
import a.e.b.q;

import android.os.Bundle;
import android.support.v4.app.j;
import android.support.v4.app.k;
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

/**
 * First step: reads the phone, validates it and asks LoginViewModel to check it.
 */
public final class LoginFirstFragment extends ResourceFragment {


    /**
     * Index 0 describes the binding property, which setBinding and getBinding both pass to
     * bindingDelegate.
     */
    static final a.g.g[] $$delegatedProperties = {(a.g.g) q.a(new m(q.a(LoginFirstFragment.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/FragmentLoginFirstBinding;"))};
    public static final Companion companion = new Companion((a.e.b.g) null);

    private LoginViewModel loginViewModel;

    private HashMap viewCache;

    private final AutoClearedValue bindingDelegate = AutoClearedKt.autoCleared(this);

    private android.databinding.e_2 dataBindingComponent = (android.databinding.e_2) new FragmentBindingComponent((j) this);

    public final void setBinding(PhoneInputBinding phoneInputBinding) {
        i.b(phoneInputBinding, "<set-?>");
        this.bindingDelegate.setValue((j) this, $$delegatedProperties[0], phoneInputBinding);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final PhoneInputBinding getBinding() {
        return (PhoneInputBinding) bindingDelegate.getValue((j) this, $$delegatedProperties[0]);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        k it = getActivity();
        // Stays null when the host isn't a LoginActivity. The button then validates input but
        // sends nothing.
        LoginActivity loginActivity = (LoginActivity) (!(it instanceof LoginActivity) ? null : it);
        this.loginViewModel = loginActivity != null ? loginActivity.getUserViewModel() : null;
        getBinding().nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppCompatEditText editText = getBinding().phoneInput;
                i.a((Object) editText, "binding.etPhone");
                String phone = editText.getText().toString();
                f.a.a_2.a(phone);
                PhoneValidator validator = new PhoneValidator();
                // An invalid phone only shows the validator's message and makes no request.
                if (!validator.validate(phone)) {
                    ToastUtil.INSTANCE.show(validator.getMessage());
                } else {
                    LoginViewModel loginViewModel = LoginFirstFragment.this.loginViewModel;
                    if (loginViewModel != null) {
                        // Starts the phone check. LoginActivity moves to the next step when
                        // verifyResult reports SUCCESS.
                        loginViewModel.requestPhoneCode(phone);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i.b(layoutInflater, "inflater");
        PhoneInputBinding a2 = (PhoneInputBinding) android.databinding.f_2.a(layoutInflater, R.layout.fragment_login_first, viewGroup, false, this.dataBindingComponent);
        i.a((Object) a2, "dataBinding");
        // The binding must be stored before onActivityCreated, which reads it to attach the click
        // listener.
        setBinding(a2);
        return a2.f();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties cached views so none outlive the destroyed view hierarchy.
        clearViewCache();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(a.e.b.g marker) {
            this();
        }

        public final LoginFirstFragment newInstance() {
            return new LoginFirstFragment();
        }
    }
}
