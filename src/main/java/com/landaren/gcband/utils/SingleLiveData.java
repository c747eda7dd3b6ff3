/*
 * Creates LiveData through Factory.create. Each instance posts null as its value when it is
 * constructed, so an active observer receives null.
 */
package com.landaren.gcband.utils;

import android.arch.lifecycle.LiveData;

public final class SingleLiveData<T> extends LiveData<T> {
    public static final Factory factory;

    private SingleLiveData() {
        postValue(null);
    }

    public static final class Factory {
        private Factory() {
        }

        public final <T> LiveData<T> create() {
            return new SingleLiveData();
        }
    }

    static {
        factory = new SingleLiveData.Factory();
    }
}
