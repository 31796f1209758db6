/*
 * Parcelable wallet payment method that also records whether fetching its balance failed.
 */
package com.valvaro.core_payments.wallets.model;

import com.zalreto.activity.base.model.PaymentMethod;

import org.parceler.Parcel;

@Parcel
public class Wallets extends PaymentMethod {
    public boolean walletBalanceFetchFailed = false;
}
