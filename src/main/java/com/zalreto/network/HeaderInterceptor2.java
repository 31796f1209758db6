package com.zalreto.network;

import com.zalreto.utilities.HeaderManager;

import java.io.IOException;

/**
 * Stateless singleton interceptor that merges the app's default headers into every request.
 */
final class HeaderInterceptor2 implements e.v {

    private final static HeaderInterceptor2 INSTANCE = new HeaderInterceptor2();

    private HeaderInterceptor2() {
        // empty constructor to prevent instantiation from outside
    }

    public static e.v getInstance() {
        return INSTANCE;
    }

    @Override
    public e.ad a(e.v.a_2 chain) throws IOException {

        e.ab original = chain.a();

        e.t existingHeaders = original.c();
        e.t.a_2 headersBuilder = HeaderManager.buildRequestHeaders();
        // headers already present in the defaults are replaced, others are added
        for (String headerKey : existingHeaders.b()) {
            if (headersBuilder.d(headerKey) == null) {
                headersBuilder.a(headerKey, existingHeaders.a(headerKey));
            } else {
                headersBuilder.c(headerKey, existingHeaders.a(headerKey));
            }
        }
        // Request customization: add request headers
        return chain.proceed(original.f().a(headersBuilder.a()).d());
    }
}
