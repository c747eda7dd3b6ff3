/*
 * Builds an AutoClearedValue for a fragment, so the value it holds is dropped when that fragment
 * is destroyed.
 */
package com.landaren.gcband.utils;

public final class AutoClearedKt {


    public static final <T> AutoClearedValue<T> autoCleared(android.support.v4.app.Fragment receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        return new AutoClearedValue<>(receiver);
    }
}
