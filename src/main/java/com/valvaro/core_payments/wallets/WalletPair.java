/*
 * Bare holder for one string key and its string value.
 */
package com.valvaro.core_payments.wallets;

public class WalletPair {
    public String key;
    public String value;
}
