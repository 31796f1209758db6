package com.zalreto.callback;

import android.support.annotation.NonNull;

/**
 * Interface for transforming data.
 */

public interface Transformer<T> extends Releasable {
    /**
     * Transform the passed data.
     * In case an empty transformer (returns unaltered data) is needed,
     * {@link IdentityTransformer} can be used
     *
     * @param data The data to be transformed
     * @return The transformed data
     */
    @NonNull
    T transform(T data);
}
