/*
 * Holds one non-null value for a fragment and drops it on the fragment's ON_DESTROY event. The
 * constructor registers a lifecycle observer that calls assignValue with null. After that,
 * getValue throws until setValue stores a value again. getValue and setValue take an owner and a
 * property in the shape of a Kotlin property delegate, but they only null-check them.
 */
package com.landaren.gcband.utils;

public final class AutoClearedValue<T> {
    private T value;
    private final android.support.v4.app.Fragment fragment;


    public AutoClearedValue(android.support.v4.app.Fragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.fragment = fragment;
        // Clears the value when the fragment is destroyed.
        this.fragment.getLifecycle().addObserver(new android.arch.lifecycle.LifecycleObserver() {
            @android.arch.lifecycle.OnLifecycleEvent(android.arch.lifecycle.Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                assignValue(AutoClearedValue.this, null);
            }
        });
    }

    /**
     * Throws IllegalStateException both before the first set and after destroy, since the field is
     * null in both cases.
     */
    public T getValue(android.support.v4.app.Fragment thisRef, kotlin.reflect.KProperty<?> property) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(property, "property");
        T current = this.value;
        if (current == null) {
            throw new IllegalStateException("should never call auto-cleared-value get when it might not be available");
        } else {
            return current;
        }
    }

    public void setValue(android.support.v4.app.Fragment thisRef, kotlin.reflect.KProperty<?> property, T value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(property, "property");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
        this.value = value;
    }

    /**
     * Writes the field without the non-null check that setValue makes, which is how the destroy
     * observer stores null.
     */
    static final void assignValue(AutoClearedValue target, Object value) {
        target.value = value;
    }
}
