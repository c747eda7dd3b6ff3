/*
 * Sets up the process-wide Application: applicationInjector builds the Dagger injector from this
 * instance, and onCreate stores the instance in a static field and then starts multidex, Joda
 * time, crash reporting, Timber, the big-image viewer and leak detection. Companion.getApp reads
 * that static field and throws if it is still null.
 */
package com.landaren.gcband;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.landaren.gcband.di.DaggerAppComponent;

/**
 * Application root. applicationInjector() hands the superclass the injector built by DaggerAppComponent from this
 * instance.
 */
public final class App extends dagger.android.support.DaggerApplication {
    /**
     * Assigned only in onCreate, so it is null before that and Companion.getApp throws
     * NullPointerException if called earlier.
     */
    private static App instance=null;

    public static final App getInstance()
    {
        return instance;
    }


    @Override
    protected dagger.android.AndroidInjector<? extends dagger.android.support.DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().create(this);
    }

    /**
     * The DefaultConstructorMarker argument is only a marker to reach the private constructor; null is passed and never
     * read.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        Context ctx = this;
        android.support.multidex.MultiDex.install(ctx);
        net.danlew.android.joda.JodaTimeAndroid.init(ctx);
        // Joda DateTimes created later without an explicit zone use Asia/Shanghai, whatever zone
        // the device is set to.
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forID("Asia/Shanghai"));
        CrashReport.initCrashReport(ctx, "YOUR_BUGLY_APP_ID", false);



        this.plantTimber();
        com.github.piasy.biv.BigImageViewer.initialize(com.github.piasy.biv.loader.glide.GlideImageLoader.with(ctx));
        // LeakCanary's analysis runs in its own process, which also creates this Application;
        // install is skipped there.
        if (!com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(ctx)) {
            com.squareup.leakcanary.LeakCanary.install(this);
        }

    }

    private final void plantTimber() {
        timber.log.Timber.plant(new ReleaseTree());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final App getApp() {
            App app = App.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
            }

            return app;
        }

        public final App getInstance() {
            return getApp();
        }
    }
}
