package com.landaren.gcband.utils;

final class InstanceProvider extends a.e.b.j implements a.e.a.a_2 {
    public static final InstanceProvider INSTANCE = new InstanceProvider();


    InstanceProvider() {
        super(0);
    }

    public final Cache getCache() {
        return Cache.Holder.INSTANCE.getCache();
    }

    /**
     * Returns Holder's shared Cache, so every caller gets the same instance.
     */
    @Override
    public Object a() {
        return getCache();
    }
}
