/*
 * Shows a splash image that fades in, then sends the user onward. onCreate reads the lazy binding,
 * which sets the content view, and starts a 500 ms alpha animation with this activity as its
 * listener. When the animation ends, onAnimationEnd opens the main screen if the user is logged in
 * and the login screen otherwise, then finishes the splash.
 */
package com.landaren.gcband.ui;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.animation.Animator;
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

public final class SplashActivity extends BaseActivity implements Animator.AnimatorListener {

    static final KProperty[] delegatedProperties =
            {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/ActivitySplashBinding;"))};

    private final kotlin.Lazy bindingLazy;

    private HashMap viewCache;

    public SplashActivity() {
        // The lambda runs only on the first getBinding call, and that call inflates the layout and
        // sets it as the content view, so the first read of the binding is what puts the layout on
        // screen.
        bindingLazy = LazyKt.lazy(new BindingInflater());
    }

    public final ActivitySplashBinding getBinding() {
        kotlin.Lazy bindingLazy = this.bindingLazy;
        KProperty property = delegatedProperties[0];
        return (ActivitySplashBinding) bindingLazy.getValue();
    }

    @Override
    public View findCachedViewById(int id) {
        // Results are cached per id. A null lookup is stored too, but since get then returns null,
        // that id is searched again on the next call.
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intent intent = UserPrefs.INSTANCE.isLoggedIn() ? new Intent(this, MainActivity.class) : new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back from the next screen does not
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
        Intrinsics.checkExpressionValueIsNotNull(splashImage, "binding.ivSplash");
        // Starting at 0.2 opacity lets the 500 ms animation fade the image up to fully opaque; the
        // listener is this activity, whose onAnimationEnd does the routing.
        splashImage.setAlpha(0.2F);
        this.getBinding().ivSplash.animate().alpha(1.0F).setDuration(500L).setListener(this).start();
    }

    final class BindingInflater extends Lambda implements kotlin.jvm.functions.Function0 {

        BindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            return inflateBinding();
        }

        public final ActivitySplashBinding inflateBinding() {
            return DataBindingUtil.setContentView(SplashActivity.this, R.layout.activity_splash);
        }
    }
}
