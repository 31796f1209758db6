package com.zalreto.callback;

import android.support.annotation.NonNull;

/**
 * A callback provider which creates {@link NoOpCallback}
 */

public class NoOpCallbackProvider implements CallbackProvider {
    @Override
    public void release() {
        // No op
    }

    @NonNull
    @Override
    public Callback createCallback() {
        return new NoOpCallback();
    }
}
