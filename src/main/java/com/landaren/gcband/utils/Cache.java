/*
 * Keeps one process-wide Cache that maps a vin string to a loc string. Callers reach it through
 * ACCESSOR.getInstance(), which reads a Kotlin lazy delegate. The first read runs
 * InstanceProvider, which returns the Cache built in Holder's static initializer, and every later
 * read returns that same object. Calling put with a vin that is already present overwrites its
 * loc.
 */
package com.landaren.gcband.utils;

import java.util.HashMap;

public final class Cache {

    private final HashMap<String, String> values = new HashMap();

    private Cache() {
    }

    public final void put(String vin, String loc) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(vin, "vin");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(loc, "loc");
        values.put(vin, loc);
    }

    /**
     * Class initialization creates exactly one Cache here, so every path that goes through
     * getCache shares it.
     */
    static final class Holder {
        private static final Cache cache;
        public static final Holder INSTANCE;

        public final Cache getCache() {
            return cache;
        }

        static {
            INSTANCE = new Holder();
            cache = new Cache();
        }
    }

    public static final class Accessor {
        static final kotlin.reflect.KProperty[] PROPERTIES = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Cache.Accessor.class), "instance", "getInstance()Lcom/landaren/gcband/utils/Cache;"))};

        private Accessor() {
        }

        public Accessor(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final Cache getInstance() {
            kotlin.Lazy delegate = Cache.getDelegate();
            kotlin.reflect.KProperty property = PROPERTIES[0];
            Object instance = delegate.getValue();
            return (Cache) instance;
        }
    }

    /**
     * kotlin.lazy with no mode argument is synchronized, so concurrent first reads still run
     * InstanceProvider only once.
     */
    private static final kotlin.Lazy instanceDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (InstanceProvider.INSTANCE));

    public static final kotlin.Lazy getDelegate() {
        return instanceDelegate;
    }

    public static final Cache.Accessor ACCESSOR = new Cache.Accessor((kotlin.jvm.internal.DefaultConstructorMarker) null);
}
