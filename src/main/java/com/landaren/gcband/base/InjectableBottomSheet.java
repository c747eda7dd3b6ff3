/*
 * Bottom sheet dialog fragment that takes part in Dagger Android injection. It injects itself when
 * attached and hands out an injector so that its child fragments can be injected too.
 */
package com.landaren.gcband.base;

import android.content.Context;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

public class InjectableBottomSheet extends BottomSheetDialogFragment implements HasSupportFragmentInjector {
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }


    @Inject
    protected DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are already set when the
        // rest of the fragment lifecycle starts.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops the entries once the view hierarchy is destroyed, so a recreated
        // view does not reuse them.
        clearViewCache();
    }

    private HashMap viewCache;

}
