/*
 * Dagger factory for AppExecutors: create always returns one shared factory, but each get or
 * newInstance call builds a new AppExecutors.
 */
package com.landaren.gcband;

public final class AppExecutorsFactory implements dagger.internal.Factory {
    private static final AppExecutorsFactory INSTANCE = new AppExecutorsFactory();

    public AppExecutors newInstance(){
        return new AppExecutors();
    }

    public static AppExecutorsFactory create()
    {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return newInstance();
    }

}
