/*
 * Screen that shows a fixed version subtitle and a title taken from the logged-in user's company.
 * The layout binding is created lazily: the first getBinding call runs BindingInitializer, which
 * calls setContentView. onCreate sets up the toolbar and subtitle, then observes LoginViewModel's
 * user result, sets a placeholder title and asks the view model to load the user. Each user result
 * that arrives later overwrites the title. This includes resources without data, which set the
 * title to null.
 */
package com.landaren.gcband.ui.mine;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.databinding.ActivityAboutBinding;
import com.landaren.gcband.databinding.ToolbarBinding;
import com.landaren.gcband.ui.login.LoginViewModel;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.User;

import java.util.HashMap;

public final class AboutActivity extends  BaseActivity  {
    /**
     * Holds the KProperty for the "binding" property; getBinding reads the entry but takes its
     * value only from bindingLazy.
     */
    static final KProperty[] bindingDelegates;
    private LoginViewModel userViewModel;
    /**
     * Created on first use by findCachedViewById; maps view ids to found views.
     */
    private HashMap viewCache;
    private final kotlin.Lazy bindingLazy;

    /**
     * Looks up a view once and reuses it. A null lookup is stored too, but get then returns null
     * again, so missing ids are searched for on every call.
     */
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Static route to the private getBinding so the anonymous observer can reach the binding.
     */
    public static final ActivityAboutBinding bindingOf(AboutActivity activity) {
        return activity.getBinding();
    }

    /**
     * The first call inflates the layout and sets it as the content view. Later calls return the
     * same binding instance.
     */
    private final ActivityAboutBinding getBinding() {
        kotlin.Lazy lazy = this.bindingLazy;
        KProperty property = bindingDelegates[0];
        return (ActivityAboutBinding)lazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding call comes after super.onCreate, so the content view is set only
        // once the base activity has been created.
        ToolbarBinding toolbarBinding = getBinding().toolbarBinding;
        BaseActivity.setupToolbar(this, toolbarBinding != null ? toolbarBinding.toolbar : null, "关于", false, false, 12, null);
        ActivityAboutBinding binding = this.getBinding();
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        binding.setSubtitle("V1.5.1_201901221602_0");
        // The factory-backed provider returns the same LoginViewModel for this activity across
        // configuration changes.
        LoginViewModel loginViewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(LoginViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(loginViewModel, "ViewModelProviders.of(th…ginViewModel::class.java)");
        this.userViewModel = loginViewModel;
        LoginViewModel viewModel = this.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userViewModel");
        }
        // LiveData delivers to a lifecycle observer only once the activity is at least started. So
        // the placeholder title set below is shown first and then replaced by the user result.
        viewModel.getUserResult().observe(this, new Observer() {
            public final void onUserLoaded(Resource<User> resource) {
                if (resource != null) {
                    // Every resource, whatever its status, drives the base activity's loading
                    // display.
                    BaseActivity.loadingByResource(AboutActivity.this, resource, false, 2, null);
                    ActivityAboutBinding userBinding = bindingOf(AboutActivity.this);
                    Intrinsics.checkExpressionValueIsNotNull(userBinding, "binding");
                    User user = resource.getData();
                    userBinding.setTitle(user != null?user.getCompany():null);
                }

            }

            @Override
            public void onChanged(Object o) {
                onUserLoaded((Resource<User>) o);
            }
        });
        ActivityAboutBinding titleBinding = this.getBinding();
        Intrinsics.checkExpressionValueIsNotNull(titleBinding, "binding");
        // Placeholder title shown until the observer receives a user result.
        titleBinding.setTitle("示例公司");
        // Called after the observer is registered, so the loaded user reaches onUserLoaded.
        viewModel.loadUser();
    }

    /**
     * The constructor only builds the lazy holder. No view work happens here, because
     * setContentView is not valid before onCreate.
     */
    public AboutActivity() {
        final class BindingInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return this.inflateBinding();
            }

            public final ActivityAboutBinding inflateBinding() {
                return (ActivityAboutBinding) DataBindingUtil.setContentView((Activity)AboutActivity.this, com.landaren.gcband.R.layout.activity_about);
            }
        }
        this.bindingLazy = LazyKt.lazy((kotlin.jvm.functions.Function0)new BindingInitializer());
    }

    static {
        bindingDelegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AboutActivity.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/ActivityAboutBinding;"))};
    }
}
