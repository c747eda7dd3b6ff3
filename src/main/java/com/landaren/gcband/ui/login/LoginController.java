/*
 * Swaps the login steps in the activity's login container through that activity's support fragment
 * manager. Each show call replaces the current fragment and adds an unnamed back-stack entry.
 * LoginActivity.onBackPressed counts these entries.
 */
package com.landaren.gcband.ui.login;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.landaren.gcband.R;

import javax.inject.Inject;

public final class LoginController {

    private final int containerId;
    private final FragmentManager fragmentManager;

    public final void showLoginFirstStep() {
        LoginFirstFragment newInstance = LoginFirstFragment.companion.newInstance();
        this.fragmentManager.beginTransaction().replace(containerId, newInstance).addToBackStack(null).commit();
    }

    /**
     * The phone goes to LoginSecondFragment's factory; a null phone throws before any transaction
     * starts.
     */
    public final void showPhoneStep(String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Preconditions.checkNotNull(phone, "phone will not null", new Object[0]);
        LoginSecondFragment newInstance = LoginSecondFragment.FACTORY.newInstance(phone);
        this.fragmentManager.beginTransaction().replace(containerId, newInstance).addToBackStack(null).commit();
    }

    @Inject
    public LoginController(LoginActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Both steps target this one container, which is the same id LoginActivity searches in
        // onKeyDown.
        this.containerId = R.id.container_login;
        timber.log.Timber.d(activity.toString());
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "activity.supportFragmentManager");
        this.fragmentManager = supportFragmentManager;
    }
}
