package com.library.zomato.ordering.common;

/**
 * Thrown (and logged) when the host app sets the ordering SDK up without a required value.
 */
public class SdkConfigException extends Exception {

    public SdkConfigException(String message) {
        super(message);
    }
}
