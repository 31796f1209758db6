package com.zalreto.utilities.rx;

/**
 * Another name of RxUtils, kept for its callers.
 */
public class RxHelper extends RxUtils {

    protected RxHelper() {
    }
}
