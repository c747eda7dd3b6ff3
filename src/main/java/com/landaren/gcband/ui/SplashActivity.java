package com.landaren.gcband.ui;

import a.c_2;
import a.e.b.i;
import a.e.b.j;
import a.e.b.p;
import a.e.b.q;
import a.g.g;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.landaren.gcband.R;
import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.databinding.ActivitySplashBinding;
import com.landaren.gcband.ui.login.LoginActivity;
import com.landaren.gcband.ui.main.MainActivity;
import com.landaren.gcband.utils.UserPrefs;

import java.util.HashMap;

/**
 * Fades the splash image in, then opens the main screen when logged in and the login screen
 * otherwise.
 */
public final class SplashActivity extends BaseActivity implements Animator.AnimatorListener {

    static final g[] delegatedProperties =
            {(g) q.a(new p(q.a(SplashActivity.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/ActivitySplashBinding;"))};

    private final a.b_2 bindingLazy;

    private HashMap viewCache;

    public SplashActivity() {
        // The binding comes from BindingInflater, which also sets the content view, so the first
        // getBinding() call must come after super.onCreate.
        bindingLazy = c_2.a(new BindingInflater());
    }

    public final ActivitySplashBinding getBinding() {
        a.b_2 bindingLazy = this.bindingLazy;
        g property = delegatedProperties[0];
        return (ActivitySplashBinding) bindingLazy.a();
    }

    /**
     * Views are cached by id for the activity's life; a null lookup is stored but retried on the
     * next call.
     */
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) ((HashMap) this.viewCache).get(id);
        if (view == null) {
            view = findViewById(id);
            ((HashMap) this.viewCache).put(id, view);
        }
        return view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Login state is read when the fade finishes, not when the activity starts.
        Intent intent = UserPrefs.INSTANCE.isLoggedIn() ? new Intent((Context) this, MainActivity.class) : new Intent((Context) this, LoginActivity.class);
        startActivity(intent);
        // Finishing drops the splash from the back stack, so Back on the next screen does not
        // return here.
        SplashActivity.this.finish();

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatImageView splashImage = this.getBinding().ivSplash;
        i.a(splashImage, "binding.ivSplash");
        // Fades from 0.2 to full opacity over 500 ms; navigation waits for the end callback.
        splashImage.setAlpha(0.2F);
        this.getBinding().ivSplash.animate().alpha(1.0F).setDuration(500L).setListener((Animator.AnimatorListener) this).start();
    }

    final class BindingInflater extends j implements a.e.a.a_2 {

        BindingInflater() {
            super(0);
        }

        @Override
        public Object a() {
            return inflateBinding();
        }

        public final ActivitySplashBinding inflateBinding() {
            // Sets the activity's content view as a side effect of creating the binding.
            return (ActivitySplashBinding) DataBindingUtil.setContentView((Activity) SplashActivity.this, R.layout.activity_splash);
        }
    }
}
