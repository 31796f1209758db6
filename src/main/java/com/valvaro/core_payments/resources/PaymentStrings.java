package com.valvaro.core_payments.resources;

import com.zalreto.directtalk.R;

/**
 * String holder of the wallet OTP dialogs.
 */
public final class PaymentStrings {

    private PaymentStrings() {
    }

    public static final int tz_deals_something_went_wrong = R.string.tz_deals_something_went_wrong;
    public static final int tz_freecharge_wallet_head_text = R.string.tz_freecharge_wallet_head_text;
    public static final int tz_mobikwik_wallet_head_text = R.string.tz_mobikwik_wallet_head_text;
    public static final int tz_no_internet_connection = R.string.tz_no_internet_connection;
    public static final int tz_olamoney_wallet_head_text = R.string.tz_olamoney_wallet_head_text;
    public static final int tz_payment_wallet_paynow = R.string.tz_payment_wallet_paynow;
}
