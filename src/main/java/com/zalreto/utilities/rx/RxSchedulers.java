package com.zalreto.utilities.rx;

/**
 * Another name of RxUtils, kept for its callers.
 */
public class RxSchedulers extends RxUtils {

    protected RxSchedulers() {
    }
}
