package com.zalreto.utilities;

/**
 * Another name of ValvaroCashManager, kept for its callers.
 */
public class WalletCashManager extends ValvaroCashManager {

    protected WalletCashManager() {
    }
}
