package com.landaren.gcband.utils;

import java.util.HashMap;

/**
 * Process-wide map from vin to loc. The single instance lives in Holder and is reached through
 * instanceDelegate and InstanceProvider.
 */
public final class Cache {

    private final HashMap<String, String> values = new HashMap();

    private Cache() {
    }

    public final void put(String vin, String loc) {
        a.e.b.i.b(vin, "vin");
        a.e.b.i.b(loc, "loc");
        // A repeated vin replaces the earlier loc.
        values.put(vin, loc);
    }

    static final class Holder {
        private static final Cache cache;
        public static final Holder INSTANCE;

        public final Cache getCache() {
            return cache;
        }

        static {
            Holder holder = new Holder();
            INSTANCE = holder;
            // Built once during Holder's class initialisation, so every getCache() returns the
            // same object.
            cache = new Cache();
        }
    }

    public static final class Accessor {
        static final a.g.g[] PROPERTIES = new a.g.g[]{(a.g.g) a.e.b.q.a(new a.e.b.p(a.e.b.q.a(Cache.Accessor.class), "instance", "getInstance()Lcom/landaren/gcband/utils/Cache;"))};

        private Accessor() {
        }

        public Accessor(a.e.b.g marker) {
            this();
        }

        public final Cache getInstance() {
            a.b_2 delegate = Cache.getDelegate();
            a.g.g property = PROPERTIES[0];
            Object instance = delegate.a();
            return (Cache) instance;
        }
    }

    private static final a.b_2 instanceDelegate = a.c_2.a((a.e.a.a_2) (InstanceProvider.INSTANCE));

    public static final a.b_2 getDelegate() {
        return instanceDelegate;
    }

    public static final Cache.Accessor ACCESSOR = new Cache.Accessor((a.e.b.g) null);
}
