/*
 * LoginActivity holds the shared state: its user view model carries the code-request and login
 * results, its countdown model times the code, and it keeps the key that comes with a sent code.
 * Factory.newInstance stores the phone in the arguments. onCreateView must set the binding before
 * onActivityCreated reads it, wires the four digit fields, observes the three streams and sends a
 * code if the activity holds no key. login joins the digits with that key, and a successful result
 * stores the session and swaps to MainActivity.
 */
package com.landaren.gcband.ui.login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landaren.gcband.R;
import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.base.ResourceFragment;
import com.landaren.gcband.binding.FragmentBindingComponent;
import com.landaren.gcband.databinding.CodeInputBinding;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.action.SimpleTextWatcher;
import com.landaren.gcband.ui.main.MainActivity;
import com.landaren.gcband.utils.AutoClearedKt;
import com.landaren.gcband.utils.AutoClearedValue;
import com.landaren.gcband.utils.UserPrefs;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;
import com.landaren.gcband.vo.User;

import java.util.HashMap;

/**
 * Second step: sends the SMS code to the phone from the first step, reads the four code digits and
 * logs in. A successful login stores the session (token, phone, logged-in flag) and opens the map.
 */
public final class LoginSecondFragment extends ResourceFragment {

    /**
     * Index 0 describes the binding property, which setBinding and getBinding both pass to
     * bindingDelegate.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginSecondFragment.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/CodeInputBinding;"))};
    /**
     * Builds the fragment with its phone argument; the DefaultConstructorMarker parameter only
     * gives the factory a public constructor.
     */
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);

    private static final String KEY_PHONE = "phone";

    /**
     * Set in onActivityCreated; the click handlers that use it are attached only after it is set.
     */
    private LoginActivity loginActivity;

    /**
     * Never null after onActivityCreated: a missing argument becomes an empty string.
     */
    private String phone;

    /**
     * Set once this fragment has asked for a code or a login, so the last result of an earlier
     * visit, which the activity-scoped view model still holds, is not taken for this one's.
     */
    private boolean codeRequested;
    private boolean loginRequested;

    private HashMap viewCache;

    /**
     * The binding is kept only in this delegate; setBinding in onCreateView fills it before
     * onActivityCreated reads it.
     */
    private final AutoClearedValue bindingDelegate = AutoClearedKt.autoCleared(this);

    /**
     * Passed to DataBindingUtil.inflate so the layout's binding adapters receive this fragment's
     * component.
     */
    private DataBindingComponent dataBindingComponent = new FragmentBindingComponent(this);

    public final void setBinding(CodeInputBinding codeInputBinding) {
        Intrinsics.checkParameterIsNotNull(codeInputBinding, "<set-?>");
        this.bindingDelegate.setValue(this, $$delegatedProperties[0], codeInputBinding);
    }

    public final CodeInputBinding getBinding() {
        return (CodeInputBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    private AppCompatEditText[] codeInputs() {
        CodeInputBinding binding = getBinding();
        // Order matters: onDeleteKey, the focus chain and login all rely on indices 0 to 3 being
        // the first to fourth digit.
        return new AppCompatEditText[]{binding.codeInput1, binding.codeInput2, binding.codeInput3, binding.codeInput4};
    }

    /**
     * DEL on an empty code field (the field itself consumes DEL while it holds a digit) clears the
     * previous field and moves there. Returns false on the first field, leaving the key to the
     * activity.
     */
    public final boolean onDeleteKey(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        AppCompatEditText[] inputs = codeInputs();
        // Starts at 1 since the first field has no field before it. With the third field focused,
        // the second is cleared and focused.
        for (int index = 1; index < inputs.length; index++) {
            if (inputs[index].isFocused()) {
                inputs[index - 1].setText("");
                inputs[index - 1].requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a code unless the 60 s countdown of the last one is still running.
     */
    private void requestCode() {
        Long secondsLeft = loginActivity.getCountDownModel().getSecondsLeft().getValue();
        // With 42 seconds left nothing is sent; null (no countdown yet), 0 or -1 lets the request
        // through.
        if (secondsLeft != null && secondsLeft > 0) {
            return;
        }
        // Set before setPhone so the phone-code observer accepts the result this request produces.
        codeRequested = true;
        loginActivity.getUserViewModel().setPhone(phone);
    }

    private void login() {
        StringBuilder code = new StringBuilder();
        for (AppCompatEditText input : codeInputs()) {
            // Digits 5, 0, 3 and 9 give "5039"; an empty field adds nothing, so the code is then
            // shorter than four digits.
            code.append(input.getText().toString());
        }
        // The key comes with the sent code; without one the server answers that a code must be
        // requested first.
        String key = loginActivity.code();
        // Set before the call so the login observer accepts its result.
        loginRequested = true;
        loginActivity.getUserViewModel().login(new LoginParams(phone, code.toString(), key != null ? key : ""));
    }

    /**
     * Stores the session that the request headers and SplashActivity read, then replaces the login
     * screens with the map.
     */
    private void onLoggedIn(User user) {
        // Session values are saved before MainActivity starts, so it already finds the token and
        // logged-in flag.
        UserPrefs.INSTANCE.setAuthorization(user.getToken());
        UserPrefs.INSTANCE.setPhone(user.getPhone());
        UserPrefs.INSTANCE.setLoggedIn(true);
        startActivity(new Intent(loginActivity, MainActivity.class));
        // finish takes the login activity off the stack, so Back from the map does not return
        // here.
        loginActivity.finish();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The host must be a LoginActivity, or this cast throws ClassCastException.
        this.loginActivity = (LoginActivity) getActivity();
        Bundle arguments = getArguments();
        this.phone = arguments != null ? arguments.getString(KEY_PHONE) : null;
        if (this.phone == null) {
            this.phone = "";
        }
        getBinding().setPhoneNumber(this.phone);

        // Each digit moves the focus on to the next field.
        final AppCompatEditText[] inputs = codeInputs();
        // Stops before the last field, which has no next field: indices 0, 1 and 2 get a watcher.
        for (int index = 0; index < inputs.length - 1; index++) {
            final AppCompatEditText next = inputs[index + 1];
            inputs[index].addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied field does not move focus, which keeps onDeleteKey's setText("")
                    // from sending focus forward again.
                    if (s.length() > 0) {
                        next.requestFocus();
                    }
                }
            });
        }

        // The button counts down while a code is fresh; -1 (finished or cancelled) restores its
        // "get code" text.
        loginActivity.getCountDownModel().getSecondsLeft().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long secondsLeft) {
                // A value of 0 still shows "0s"; only null or a negative value restores the
                // default text.
                if (secondsLeft == null || secondsLeft < 0) {
                    getBinding().setButtonText(null);
                } else {
                    getBinding().setButtonText(secondsLeft + "s");
                }
            }
        });
        // Observed with the view's lifecycle owner, so each new view gets fresh observers and old
        // ones stop with the old view.
        loginActivity.getUserViewModel().getPhoneCodeResult().observe(getViewLifecycleOwner(), new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                // Results that were there before this fragment asked for a code are ignored.
                if (resource == null || !codeRequested) {
                    return;
                }
                BaseActivity.loadingByResource$default(loginActivity, resource, false, 2, null);
                if (resource.getStatus() == Status.SUCCESS) {
                    // The key is kept on the activity, where login and the send-on-arrival check
                    // in onActivityCreated read it.
                    loginActivity.setCode(resource.getData());
                    // The countdown starts only after a successful send, so a failed request can
                    // be retried at once.
                    loginActivity.getCountDownModel().startCountDown();
                }
            }
        });
        loginActivity.getUserViewModel().getLoginResult().observe(getViewLifecycleOwner(), new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                if (resource == null || !loginRequested) {
                    return;
                }
                BaseActivity.loadingByResource$default(loginActivity, resource, false, 2, null);
                // A success without a user does nothing beyond the loading update.
                if (resource.getStatus() == Status.SUCCESS && resource.getData() != null) {
                    onLoggedIn(resource.getData());
                }
            }
        });

        // Taps during the countdown reach requestCode and stop at its seconds-left check.
        getBinding().setClickAction(new Action() {
            @Override
            public final void action() {
                requestCode();
            }
        });
        getBinding().loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                login();
            }
        });

        // The code is sent on arrival, unless one was already sent to this phone (the activity
        // forgets it when the phone changes).
        if (loginActivity.code() == null) {
            requestCode();
        }
        inputs[0].requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToParent is false: the fragment manager adds the returned root to the container.
        CodeInputBinding dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login_second, viewGroup, false, this.dataBindingComponent);
        Intrinsics.checkExpressionValueIsNotNull(dataBinding, "dataBinding");
        setBinding(dataBinding);
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }


    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final LoginSecondFragment newInstance(String phone) {
            // phone must not be null; an empty string passes and is shown as is.
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            LoginSecondFragment fragment = new LoginSecondFragment();
            Bundle arguments = new Bundle();
            arguments.putString(KEY_PHONE, phone);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
