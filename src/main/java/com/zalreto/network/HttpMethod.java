package com.zalreto.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type ahead for different Http verbs.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HttpMethod {
    /**
     * These are source-only constants, kept for compile-time checks. They are not present at
     * runtime.
     */
    String GET = "GET";
    String POST = "POST";
    String PUT = "PUT";
}
