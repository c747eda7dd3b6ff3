/*
 * Personal-centre screen built on VersionUpdateActivity. It shows the logged-in user, a red-dot
 * flag, the cache size and a list of actions. onCreate first sets up the transparent status bar
 * and white toolbar. It then seeds the red dot from UserPrefs and observes LoginViewModel's user
 * result before calling loadUser. Finally it wires every binding action and reads the cache size.
 * The listeners reach private state through static accessors (bindingOf, userViewModelOf,
 * versionOf, refreshCacheSize). Cache clearing and sign-out go through a ConfirmDialog, whose
 * Boolean callback acts only on a yes answer.
 */
package com.landaren.gcband.ui.mine;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.landaren.gcband.base.BaseActivity;
import com.landaren.gcband.base.VersionUpdateActivity;
import com.landaren.gcband.databinding.ActivityMineBinding;
import com.landaren.gcband.ui.VersionViewModel;
import com.landaren.gcband.ui.action.Action;
import com.landaren.gcband.ui.login.LoginActivity;
import com.landaren.gcband.ui.login.LoginViewModel;
import com.landaren.gcband.ui.report.ReportActivity;
import com.landaren.gcband.utils.CacheUtils;
import com.landaren.gcband.utils.UserPrefs;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Status;
import com.landaren.gcband.vo.User;
import com.landaren.gcband.widget.ConfirmDialog;

import java.util.HashMap;

public final class MineActivity extends VersionUpdateActivity {
    /**
     * Overrides the VersionUpdateActivity hook to return true. On this screen an update check also
     * runs from the check-update action, through versionOf.
     */
    @Override
    public boolean isManualCheck() {
        return true;
    }

    /**
     * Holds the KProperty for the "binding" property; getBinding reads the entry but takes the
     * value only from bindingLazy.
     */
    static final KProperty[] bindingDelegates;
    private LoginViewModel userViewModel;
    private HashMap viewCache;
    private final kotlin.Lazy bindingLazy;

    /**
     * The static form of getBinding lets the listeners and
     * the observer below reach it.
     */
    public static final ActivityMineBinding bindingOf(MineActivity activity) {
        return activity.getBinding();
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate assigns userViewModel.
     * The sign-out callback can only run after onCreate, so it never reaches that case.
     */
    public static final LoginViewModel userViewModelOf(MineActivity activity) {
        LoginViewModel viewModel = activity.userViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userViewModel");
        }

        return viewModel;
    }

    /**
     * The first call runs BindingInitializer, which calls setContentView. Every later call returns
     * that same binding.
     */
    private final ActivityMineBinding getBinding() {
        kotlin.Lazy lazy = this.bindingLazy;
        KProperty property = bindingDelegates[0];
        return (ActivityMineBinding)lazy.getValue();
    }

    /**
     * The cache size text goes into the binding's cacheSize field. If CacheUtils throws, the
     * exception goes to Timber.e and the previously shown text stays.
     */
    private final void updateCacheSize() {
        try {
            String cacheSize = CacheUtils.getCacheSize(this);
            ActivityMineBinding binding = this.getBinding();
            Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
            binding.setCacheSize(cacheSize);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }

    }

    /**
     * Stores one Action per clickable entry in the binding; the layout calls them. Runs from
     * onCreate after the binding exists, and calling it again just replaces the stored actions.
     */
    private final void bindListeners() {
        this.getBinding().setNoticeSetAction(
                new Action() {
                    @Override
                    public final void action() {
                        // Clears the red-dot preference and mirrors it into redDotVisible, which
                        // onCreate fills from isRedDotSet. The binding then matches the stored
                        // flag without a reload.
                        UserPrefs.INSTANCE.setRedDotSet(false);
                        ActivityMineBinding binding = MineActivity.bindingOf(MineActivity.this);
                        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
                        binding.setRedDotVisible(Boolean.valueOf(false));
                        MineActivity.this
                                .startActivity(new Intent(MineActivity.this, NoticeSetActivity.class));
                    }
                });
        this.getBinding().setClearCacheAction(
                new Action() {
                    @Override
                    public final void action() {
                        // Receives the dialog's Boolean answer through invoke. Only true clears
                        // the cache and re-reads its size. A failure in either step is logged, and
                        // the shown size stays as it was.
                        final class ClearCacheConfirm extends Lambda implements kotlin.jvm.functions.Function1 {
                            ClearCacheConfirm() {
                                super(1);
                            }

                            public final void onClearConfirmed(boolean yes) {
                                if(yes) {
                                    try {
                                        CacheUtils.clearCache(MineActivity.this);
                                        refreshCacheSize(MineActivity.this);
                                    } catch (Exception e) {
                                        timber.log.Timber.e(e);
                                    }

                                }

                            }

                            @Override
                            public Object invoke(Object p1) {
                                this.onClearConfirmed(((Boolean) p1).booleanValue());
                                return Unit.INSTANCE;
                            }
                        }

                        // The "cache" tag identifies this dialog in the support fragment manager.
                        ConfirmDialog.factory.create("确认清空缓存吗?", (kotlin.jvm.functions.Function1) (new ClearCacheConfirm())).show(MineActivity.this.getSupportFragmentManager(), "cache");
                    }
                });
        this.getBinding().setReportAction(
                new Action() {
                    @Override
                    public final void action() {
                        MineActivity.this.startActivity(new Intent(MineActivity.this, ReportActivity.class));
                    }
                });
        this.getBinding().setSignOutAction(
                new Action() {
                    @Override
                    public final void action() {
                        // Receives the dialog's answer; any answer other than yes leaves the
                        // session untouched.
                        final class LogoutConfirm extends Lambda implements kotlin.jvm.functions.Function1 {
                            LogoutConfirm() {
                                super(1);
                            }

                            public final void onLogoutConfirmed(boolean yes) {
                                if(yes) {
                                    // Order matters: stored credentials and the view model's
                                    // cached user are dropped before the screens go away. This
                                    // keeps stale user data from reaching the login flow.
                                    UserPrefs.INSTANCE.logout();
                                    MineActivity.userViewModelOf(MineActivity.this).clearData();
                                    // finishAffinity finishes this activity and those below it in
                                    // the task that share its affinity. startActivity is still
                                    // called on this finishing activity to open the login screen.
                                    MineActivity.this.finishAffinity();
                                    MineActivity.this.startActivity(new Intent(MineActivity.this, LoginActivity.class));
                                }

                            }

                            @Override
                            public Object invoke(Object p1) {
                                this.onLogoutConfirmed(((Boolean) p1).booleanValue());
                                return Unit.INSTANCE;
                            }
                        }

                        // The "exit" tag identifies this dialog in the support fragment manager.
                        ConfirmDialog.factory.create("是否确定退出登录?", (kotlin.jvm.functions.Function1) (new LogoutConfirm())).show(MineActivity.this.getSupportFragmentManager(), "exit");
                    }
                });
        this.getBinding().setOpenAboutAction(
                new Action() {
                    @Override
                    public final void action() {
                        MineActivity.this.startActivity(new Intent(MineActivity.this, AboutActivity.class));
                    }
                });
        // Reuses the shared singleton instead of creating a new listener, since that action keeps
        // no state.
        this.getBinding().setContactAdminAction((Action)ContactAdminAction.INSTANCE);
        this.getBinding().setCheckUpdateAction(
                new Action() {
                    @Override
                    public final void action() {
                        // versionViewModel is inherited from VersionUpdateActivity; refresh asks
                        // it to check for an update again.
                        MineActivity.versionOf(MineActivity.this).refresh();
                    }
                });
    }

    public static final VersionViewModel versionOf(MineActivity activity) {
        return activity.versionViewModel;
    }

    /**
     * Static route to the private updateCacheSize, used by the clear-cache confirmation after
     * clearing.
     */
    public static final void refreshCacheSize(MineActivity activity) {
        activity.updateCacheSize();
    }

    /**
     * Called after setupToolbar in onCreate. It colours the title text and back icon white to
     * match the transparent status bar.
     */
    private final void applyWhiteTitle() {
        this.getBinding().toolbarTitle.setTextColor(Color.WHITE);
        this.tintBackIcon(Color.WHITE);
    }

    /**
     * Caches views by id. Null results are stored, but get then returns null again, so missing ids
     * are searched for on every call.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarTransparent(true);
        android.support.v7.widget.Toolbar toolbar = this.getBinding().toolbar;
        this.setupToolbar(toolbar, "我的", true, true);
        this.applyWhiteTitle();
        ActivityMineBinding binding = this.getBinding();
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        // Seeds the red dot from the stored preference; the notice-settings action later clears
        // both.
        binding.setRedDotVisible(Boolean.valueOf(UserPrefs.INSTANCE.isRedDotSet()));
        LoginViewModel loginViewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(LoginViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(loginViewModel, "ViewModelProviders.of(th…ginViewModel::class.java)");
        // Later code reads userViewModel through null checks that throw if it is unset, so this
        // assignment must come before them.
        this.userViewModel = loginViewModel;
        LoginViewModel vm = this.userViewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userViewModel");
        }

        // Every state goes to loadingByResource; only SUCCESS replaces the shown user.
        vm.getUserResult().observe(this, new Observer() {
            public final void onUserLoaded(Resource<User> resource) {
                if (resource != null) {
                    BaseActivity.loadingByResource(MineActivity.this, resource, false, 2, null);
                }
                if (resource != null && resource.getStatus() == Status.SUCCESS) {
                    ActivityMineBinding userBinding = bindingOf(MineActivity.this);
                    Intrinsics.checkExpressionValueIsNotNull(userBinding, "binding");
                    userBinding.setUser(resource.getData());
                }

            }

            @Override
            public void onChanged(Object o) {
                onUserLoaded((Resource<User>) o);
            }
        });
        // Re-reads the field so the null guard covers the loadUser call below.
        vm = this.userViewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userViewModel");
        }

        // Runs after the observer is attached, so the loaded user reaches setUser.
        vm.loadUser();
        // Listeners are wired after the binding exists and userViewModel is set. The sign-out
        // callback depends on both.
        this.bindListeners();
        // Shows the current cache size once on entry; it is read again only after a confirmed
        // clear.
        this.updateCacheSize();
    }

    /**
     * The constructor only builds the lazy holder; the layout is inflated at the first getBinding
     * call inside onCreate.
     */
    public MineActivity() {
        final class BindingInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return this.inflateBinding();
            }

            public final ActivityMineBinding inflateBinding() {
                return (ActivityMineBinding) DataBindingUtil.setContentView(MineActivity.this, com.landaren.gcband.R.layout.activity_mine);
            }
        }
        this.bindingLazy = LazyKt.lazy((kotlin.jvm.functions.Function0)new BindingInitializer());
    }

    static {
        bindingDelegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MineActivity.class), "binding", "getBinding()Lcom/landaren/gcband/databinding/ActivityMineBinding;"))};
    }
}
