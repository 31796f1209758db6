package com.zalreto.callback;

import android.support.annotation.z;

import e.y;

/**
 * Returns the passed data unchanged. Use when a transformer is required by a component but no transformation is intended
 */

public class IdentityTransformer implements Transformer<y.a_2> {
    @Override
    public void release() {
        // No op
    }

    @z
    @Override
    public y.a_2 transform(y.a_2 data) {
        return data;
    }
}
