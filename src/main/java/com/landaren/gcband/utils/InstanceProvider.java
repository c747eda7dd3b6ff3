/*
 * Supplies the Cache singleton to Cache's lazy delegate: invoke returns the single Cache held by
 * Cache.Holder.
 */
package com.landaren.gcband.utils;

final class InstanceProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final InstanceProvider INSTANCE = new InstanceProvider();


    InstanceProvider() {
        super(0);
    }

    public final Cache getCache() {
        return Cache.Holder.INSTANCE.getCache();
    }

    @Override
    public Object invoke() {
        return getCache();
    }
}
