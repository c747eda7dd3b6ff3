package com.landaren.gcband.utils;

public final class AutoClearedKt {


    /**
     * Each call registers one more destroy observer on the receiver's lifecycle.
     */
    public static final <T> AutoClearedValue<T> autoCleared(android.support.v4.app.j receiver) {
        a.e.b.i.b(receiver, "receiver$0");
        return new AutoClearedValue<>(receiver);
    }
}
