/*
 * OkHttp interceptor that rebuilds the headers of each request it sees: it starts from the default
 * set built by HeaderManager and overlays the headers the request already carries, so the
 * request's own values win over the defaults.
 */
package com.zalreto.network;

import com.zalreto.utilities.HeaderManager;

import java.io.IOException;

final class HeaderInterceptor2 implements okhttp3.Interceptor {

    private final static HeaderInterceptor2 INSTANCE = new HeaderInterceptor2();

    private HeaderInterceptor2() {
        // empty constructor to prevent instantiation from outside
    }

    public static okhttp3.Interceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {

        okhttp3.Request original = chain.request();

        okhttp3.Headers existingHeaders = original.headers();
        okhttp3.Headers.Builder headersBuilder = HeaderManager.buildRequestHeaders();
        // headers already present in the defaults are replaced, others are added
        for (String headerKey : existingHeaders.names()) {
            if (headersBuilder.get(headerKey) == null) {
                // Headers.get returns the last value for a name, so a header sent several times
                // keeps one value here; for example, defaults with Accept: a and a request with
                // Accept: b yield Accept: b.
                headersBuilder.add(headerKey, existingHeaders.get(headerKey));
            } else {
                headersBuilder.set(headerKey, existingHeaders.get(headerKey));
            }
        }
        // Request customization: add request headers
        return chain.proceed(original.newBuilder().headers(headersBuilder.build()).build());
    }
}
