package com.landaren.gcband;

import a.e.b.g;
import a.e.b.i;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.landaren.gcband.di.DaggerAppComponent;

/**
 * Application root. a() hands the superclass the injector built by DaggerAppComponent from this
 * instance.
 */
public final class App extends dagger.android.a.d_2 {
    /**
     * Stays null until onCreate runs, so getInstance returns null for any caller that runs
     * earlier.
     */
    private static App instance=null;

    public static final App getInstance()
    {
        return instance;
    }


    @Override
    protected dagger.android.b_2<? extends dagger.android.a.d_2> a() {
        return DaggerAppComponent.builder().b(this);
    }

    /**
     * The g argument is only a marker to reach the private constructor; null is passed and never
     * read.
     */
    public static final Companion Companion = new Companion((g)null);

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, before the remaining setup, so the steps below and
        // anything they start can already reach the instance.
        instance=this;
        Context ctx = (Context)this;
        android.support.e.a_2.a(ctx);
        b.a.a.a.a_2.a(ctx);
        org.a.a.f_2.a(org.a.a.f_2.a("Asia/Shanghai"));
        CrashReport.initCrashReport(ctx, "YOUR_BUGLY_APP_ID", false);



        this.plantTimber();
        com.github.piasy.biv.a_2.a((com.github.piasy.biv.b.a_2)com.github.piasy.biv.b.a.a_2.a(ctx));
        if (!com.squareup.a.a_2.a(ctx)) {
            com.squareup.a.a_2.a((Application)this);
        }

    }

    private final void plantTimber() {
        f.a.a_2.a((f.a.a_2.b_2)(new ReleaseTree()));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g marker) {
            this();
        }

        /**
         * Returns the same object as getInstance. The null branch matters only when called before
         * onCreate.
         */
        public final App getApp() {
            App app = App.getInstance();
            if (app == null) {
                i.a();
            }

            return app;
        }
    }
}
