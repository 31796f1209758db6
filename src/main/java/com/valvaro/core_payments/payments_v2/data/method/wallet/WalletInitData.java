/*
 * Holds the fields shared by the wallet payment types and passes the general order values up to
 * PaymentInitData. Its full constructor forwards transactionId, gatewayMerchantHash and mcgid in a
 * different order from the one it receives them in. It also converts the isSaved int into a
 * boolean that is true only for 1.
 */
package com.valvaro.core_payments.payments_v2.data.method.wallet;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.init.PaymentInitData;

public abstract class WalletInitData extends PaymentInitData {
    public int bankId;
    public String bankcode;
    public String categoryName;
    public String actionUrl;
    public String merchantHash;
    /**
     * This is a boolean, while every constructor and Builder takes an int. The Parcelable wrappers
     * store it as 1 or 0.
     */
    public boolean isSaved;
    public String walletBalance;

    public WalletInitData() {
        // Public no-arg constructor for parceler
    }

    public WalletInitData(long orderId, double orderAmount, String mcgid, SmsRetryFlags smsRetryFlags, String gid, String mid,
                          int bankId, String bankcode, String categoryName, String actionUrl, String merchantHash, int isSaved,
                          String walletBalance, String transactionId, String gatewayMerchantHash) {
        // The super call receives its arguments in its own order: transactionId third, then
        // gatewayMerchantHash and mcgid last. Keep that order even if this constructor's
        // parameters change.
        super(orderId, orderAmount, transactionId, smsRetryFlags, gid, mid, gatewayMerchantHash, mcgid);
        this.bankId = bankId;
        this.bankcode = bankcode;
        this.categoryName = categoryName;
        this.actionUrl = actionUrl;
        this.merchantHash = merchantHash;
        // Only exactly 1 gives true. For example, 0, 2 and -1 all give false.
        this.isSaved = (isSaved == 1);
        this.walletBalance = walletBalance;
    }
}
