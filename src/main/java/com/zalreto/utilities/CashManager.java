package com.zalreto.utilities;

/**
 * Another name of ValvaroCashManager, kept for its callers.
 */
public class CashManager extends ValvaroCashManager {

    protected CashManager() {
    }
}
