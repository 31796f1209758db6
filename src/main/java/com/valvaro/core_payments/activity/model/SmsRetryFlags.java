package com.valvaro.core_payments.activity.model;

import java.io.Serializable;

/**
 * Flags of one payment session for the PayU browser (magic retry, OTP auto-select and auto-approve)
 * and for the one-tap (cvv-less) charge of a saved card by its merchant hash. Init data carry it
 * through Java serialization.
 */
public class SmsRetryFlags implements Serializable {

    public boolean magicRetry;

    public boolean autoSelectOtp;

    public boolean autoApprove;

    /** One-tap: a saved card with a merchant hash is charged without its CVV. */
    public boolean oneTapEnabled;

    /** Whether the user asked to save the card for one-tap payments. */
    public boolean saveForOneTap;

    public SmsRetryFlags(boolean magicRetry, boolean autoSelectOtp, boolean autoApprove, boolean oneTapEnabled) {
        this.magicRetry = magicRetry;
        this.autoSelectOtp = autoSelectOtp;
        this.autoApprove = autoApprove;
        this.oneTapEnabled = oneTapEnabled;
    }
}
