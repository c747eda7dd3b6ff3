/*
 * Stops requests before they reach the network when NetworkUtils reports no connectivity, failing
 * the call with a NetworkException. Otherwise the request passes on unchanged. A single shared
 * INSTANCE is used, and it holds no state.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.api.NetworkException;
import com.landaren.gcband.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class SessionCheckInterceptor implements Interceptor {
    public static final SessionCheckInterceptor INSTANCE = new SessionCheckInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        if (!NetworkUtils.INSTANCE.isNetworkAvailable()) {
            // sneakyThrow never returns. The outer throw only satisfies the compiler, and the
            // NetworkException reaches the caller unwrapped.
            throw sneakyThrow(new NetworkException());
        }
        return chain.proceed(chain.request());
    }

    // Throws the exception without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
