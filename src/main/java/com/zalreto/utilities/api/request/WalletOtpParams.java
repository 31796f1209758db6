package com.zalreto.utilities.api.request;

/**
 * Body of a wallet OTP request: the wallet, the mobile number it is linked to and the order.
 */
public class WalletOtpParams {
    public String mobileNumber;
    public int walletId;
    public long orderId;
}
