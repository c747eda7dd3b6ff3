/*
 * Singleton factory for the injection framework; each get or create call builds a new
 * CountDownModel with no dependencies.
 */
package com.landaren.gcband.ui.login;

public final class CountDownModelFactory implements dagger.internal.Factory {

    private static final CountDownModelFactory instance = new CountDownModelFactory();

    public static CountDownModelFactory getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return create();
    }

    public CountDownModel create() {
        return new CountDownModel();
    }

}
