/*
 * Redirects selected requests to another server based on a url_name request header. The header is
 * always stripped before the request goes on, and requests without it pass through untouched.
 */
package com.landaren.gcband.di;

import com.landaren.gcband.utils.AppConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UrlRouteInterceptor implements Interceptor {
    UrlRouteInterceptor() {
    }

    // A request with a "url_name" header is sent to the named URL instead, the header itself is removed
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response res;
        if (chain != null) {
            Request request = chain.request();
            HttpUrl origin = request.url();

            Request.Builder builder = request.newBuilder();
            List<String> values = request.headers("url_name");
            if (values != null && values.size() > 0) {
                builder.removeHeader("url_name");
                HttpUrl newUrl;
                // Only the first value counts if the header is repeated; removeHeader above has
                // already dropped every copy.
                String urlName = values.get(0);
                if ("url_app_update".equals(urlName)) {
                    // Only the scheme, host and port are taken from the version URL; the original
                    // path and query are kept.
                    newUrl = HttpUrl.parse(AppConfig.INSTANCE.getVersionUrl());
                } else {
                    // Any other name leaves the URL as it was, so the only change is the removed
                    // header.
                    newUrl = origin;
                }
                // Starting from the original URL keeps its path, query and fragment while the
                // three network parts are replaced.
                HttpUrl.Builder urlBuilder = origin.newBuilder();
                Request newRequest = builder.url(urlBuilder.scheme(newUrl.scheme())
                        .host(newUrl.host())
                        .port(newUrl.port())
                        .build())
                        .build();
                res = chain.proceed(newRequest);
            } else {
                res = chain.proceed(request);
            }
        } else {
            res = new Response.Builder().build();
        }
        return res;
    }
}
