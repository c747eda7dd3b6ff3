package com.landaren.gcband.ui.login;

import a.e.b.i;

import android.support.v4.app.j;
import android.support.v4.app.o;

import com.google.common.base.k;
import com.landaren.gcband.R;

import javax.inject.Inject;

/**
 * Swaps login steps inside container_login, the same id LoginActivity reads in onKeyDown.
 */
public final class LoginController {

    private final int containerId;
    private final o fragmentManager;

    public final void showLoginFirstStep() {
        LoginFirstFragment newInstance = LoginFirstFragment.companion.newInstance();
        this.fragmentManager.a().a(containerId, (j) newInstance).a((String) null).b();
    }

    /**
     * The phone is handed to LoginSecondFragment at creation, so each call builds a new fragment
     * for that number.
     */
    public final void showPhoneStep(String phone) {
        i.b(phone, "phone");
        k.a(phone, "phone will not null", new Object[0]);
        LoginSecondFragment newInstance = LoginSecondFragment.FACTORY.newInstance(phone);
        this.fragmentManager.a().a(containerId, (j) newInstance).a((String) null).b();
    }

    @Inject
    public LoginController(LoginActivity activity) {
        i.b(activity, "activity");
        this.containerId = R.id.container_login;
        f.a.a_2.a(activity.toString());
        o supportFragmentManager = activity.e();
        i.a((Object) supportFragmentManager, "activity.supportFragmentManager");
        this.fragmentManager = supportFragmentManager;
    }
}
