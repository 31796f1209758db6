package com.zalreto.network;

import com.zalreto.utilities.HeaderManager;

import java.io.IOException;

/**
 * Interceptor which handles headers across all APIs.
 * <p/>
 *
 */
final class HeaderInterceptor implements okhttp3.Interceptor {

    /*
     *Instance of the HeaderInterceptor.
     */
    private final static HeaderInterceptor INSTANCE = new HeaderInterceptor();


    private HeaderInterceptor() {
    }

    /**
     * Method to obtain the interceptor instance.
     *
     * @return HeaderInterceptor
     */
    public static okhttp3.Interceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public okhttp3.Response intercept(final okhttp3.Interceptor.Chain chain) throws IOException {
        final okhttp3.Request request = chain.request();
        final okhttp3.Headers headers = request.headers();
        //We are getting the headers from the header builder class and setting them to the request.
        final okhttp3.Headers.Builder headersBuilder = HeaderManager.buildRequestHeaders();
        //We copy all the headers which we have set on the request to the new builder

        for (String name : headers.names()) {
            // A new name is added. An existing default is replaced, so the request's own value
            // wins. For a name set more than once, only the first value is copied.
            if (headersBuilder.get(name) == null) {
                headersBuilder.add(name, headers.get(name));
            } else {
                headersBuilder.set(name, headers.get(name));
            }
        }

        // The request is rebuilt with the merged headers, and the original object is left
        // unchanged.
        return chain.proceed(request.newBuilder().headers(headersBuilder.build()).build());
    }
}
