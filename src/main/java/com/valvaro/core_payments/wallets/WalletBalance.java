/*
 * Mutable result of one balance lookup, tagged with its list position and wallet name.
 */
package com.valvaro.core_payments.wallets;

public class WalletBalance {
    public String balance;
    public boolean failed;
    public int position;
    public int count;
    public String walletKey;
}
