package com.landaren.gcband.utils;

/**
 * Holds a value tied to a fragment's lifecycle. The observer registered here sets it back to null
 * on ON_DESTROY, so later reads throw.
 */
public final class AutoClearedValue<T> {
    private T value;
    private final android.support.v4.app.j fragment;


    public AutoClearedValue(android.support.v4.app.j fragment) {
        a.e.b.i.b(fragment, "fragment");
        this.fragment = fragment;
        // Clears the value when the fragment is destroyed.
        this.fragment.getLifecycle().a((android.arch.lifecycle.h) (new android.arch.lifecycle.h() {
            @android.arch.lifecycle.q(a = android.arch.lifecycle.f_2.a_2.ON_DESTROY)
            public final void onDestroy() {
                assignValue(AutoClearedValue.this, (Object) null);
            }
        }));
    }

    public T getValue(android.support.v4.app.j thisRef, a.g.g<?> property) {
        a.e.b.i.b(thisRef, "thisRef");
        a.e.b.i.b(property, "property");
        T current = this.value;
        // Null means the value was either never set or already cleared on destroy. Both cases fail
        // loudly.
        if (current == null) {
            throw new IllegalStateException("should never call auto-cleared-value get when it might not be available");
        } else {
            return current;
        }
    }

    public void setValue(android.support.v4.app.j thisRef, a.g.g<?> property, T value) {
        a.e.b.i.b(thisRef, "thisRef");
        a.e.b.i.b(property, "property");
        // A null value is refused here, so only the destroy observer can clear it.
        a.e.b.i.b(value, "value");
        this.value = value;
    }

    static final void assignValue(AutoClearedValue target, Object value) {
        target.value = value;
    }
}
