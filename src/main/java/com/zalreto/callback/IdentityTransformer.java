package com.zalreto.callback;

import android.support.annotation.NonNull;

import okhttp3.OkHttpClient;

/**
 * Returns the passed data unchanged. Use when a transformer is required by a component but no transformation is intended
 */

public class IdentityTransformer implements Transformer<OkHttpClient.Builder> {
    @Override
    public void release() {
        // No op
    }

    @NonNull
    @Override
    public OkHttpClient.Builder transform(OkHttpClient.Builder data) {
        return data;
    }
}
