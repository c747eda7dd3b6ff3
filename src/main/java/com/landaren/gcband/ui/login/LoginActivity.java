/*
 * Hosts the login flow. It obtains the countdown and login view models, asks the injected
 * LoginController to show the phone-entry step, and observes the login view model's verify result.
 * When a verify succeeds, it records the checked phone and opens the code step for that phone. The
 * remembered phone ties the two models together, because changing it clears any stored code and
 * cancels the countdown. The Back and Delete keys are routed by what is on the fragment back stack
 * and in the login container.
 */
package com.landaren.gcband.ui.login;

import kotlin.jvm.internal.Intrinsics;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.landaren.gcband.R;
import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.vo.NullObj;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;

import java.util.HashMap;

import javax.inject.Inject;

public final class LoginActivity extends BaseActivity {

    /**
     * Lazily created map from a view id to the view found for it, used only by findCachedViewById.
     */
    private HashMap viewCache;

    public CountDownModel countDownModel;
    public LoginViewModel userViewModel;

    private String phone;
    private String code;

    @Inject
    public LoginController controller;

    public final String code() {
        return code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * The null-safe equality check keeps the code and a running countdown when the same number is
     * verified again. Any other number, including null, clears the code and cancels the countdown
     * before it is stored. This needs countDownModel, so it only works after onCreate has set it.
     */
    public final void setPhone(String phone) {
        if (Intrinsics.areEqual(phone, this.phone)) return;
        code = null;
        countDownModel.cancelCountDown();
        this.phone = phone;
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null lookup is stored but reads back as a miss, so an id that is not in the layout is
        // searched again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }


    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fm, "fragmentManager");
        // Skip popping once the state is saved on API 25 and below.
        if (fm.isStateSaved() && Build.VERSION.SDK_INT <= 25) return;
        // The first step is itself put on the back stack, so a count of 1 means only that step is
        // showing. In that case Back finishes this activity and those below it with the same
        // affinity instead of emptying the container.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finishAffinity();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        // Both view models come from this activity's provider, so fragments that reach them
        // through getUserViewModel share these same instances.
        CountDownModel countDownModel = ViewModelProviders.of(this, getViewModelFactory()).get(CountDownModel.class);
        Intrinsics.checkExpressionValueIsNotNull(countDownModel, "ViewModelProviders.of(th…untDownModel::class.java)");
        this.countDownModel = countDownModel;
        LoginViewModel userViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(LoginViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(userViewModel, "ViewModelProviders.of(th…ginViewModel::class.java)");
        this.userViewModel = userViewModel;
        LoginController loginController = this.controller;
        if (loginController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mController");
        }
        loginController.showLoginFirstStep();
        LoginViewModel loginViewModel = this.userViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userViewModel");
        }
        loginViewModel.getVerifyResult().observe(this, new Observer<Resource<NullObj>>() {
            @Override
            public void onChanged(Resource<NullObj> resource) {
                if (resource != null) {
                    // Every status goes to the base class's loading display; only SUCCESS advances
                    // the flow.
                    BaseActivity.loadingByResource$default(LoginActivity.this, resource, false, 2, null);
                    if (resource.getStatus() == Status.SUCCESS) {
                        LoginActivity loginActivity = LoginActivity.this;
                        // The trigger holds the phone last passed to requestPhoneCode, which is
                        // the number that was just checked.
                        loginActivity.setPhone(loginActivity.getUserViewModel().getPhoneCodeTrigger().getValue());
                        LoginController controller = LoginActivity.this.getController();
                        String phone = LoginActivity.this.getUserViewModel().getPhoneCodeTrigger().getValue();
                        // showPhoneStep rejects null, so a missing trigger value becomes an empty
                        // string.
                        if (phone == null) {
                            phone = "";
                        }
                        controller.showPhoneStep(phone);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A null event throws here before any key is handled.
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            finishAffinity();
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_DEL) {
            return super.onKeyDown(keyCode, event);
        } else {
            FragmentManager fm = getSupportFragmentManager();
            Fragment it = fm.findFragmentById(R.id.container_login);
            // Delete goes to the code-entry fragment only when that fragment is in the login
            // container, and its return value becomes this method's result.
            if (it instanceof LoginSecondFragment) {
                return ((LoginSecondFragment) it).onDeleteKey(keyCode, event);
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    public final LoginController getController() {
        // These getters throw an uninitialized-property exception instead of returning null while
        // injection or onCreate has not yet set the field.
        LoginController loginController = this.controller;
        if (loginController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mController");
        }
        return loginController;
    }

    public final CountDownModel getCountDownModel() {
        CountDownModel countDownModel = this.countDownModel;
        if (countDownModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countDownModel");
        }
        return countDownModel;
    }

    public final LoginViewModel getUserViewModel() {
        LoginViewModel loginViewModel = this.userViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userViewModel");
        }
        return loginViewModel;
    }
}
