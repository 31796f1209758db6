/*
 * String constants naming wallet types; each value is exactly the same text as its constant's
 * name.
 */
package com.zalreto.wallets;

public class WalletTypes {
    public static final String PAYTM_WALLET = "PAYTM_WALLET";
    public static final String FREECHARGE = "FREECHARGE";
    public static final String MOBIKWIK = "MOBIKWIK";
    public static final String PAYTM = "PAYTM";
    public static final String OLA_MONEY = "OLA_MONEY";
}
