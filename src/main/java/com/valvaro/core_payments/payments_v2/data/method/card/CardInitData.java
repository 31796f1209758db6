/*
 * Base for card payment start-up data. It adds card number, CVV, expiry and card type to the
 * fields kept in PaymentInitData and reports the payment mode CC_DC. It leaves isSaved to
 * subclasses: SavedCardInitData answers true and UnsavedCardInitData answers false.
 */
package com.valvaro.core_payments.payments_v2.data.method.card;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.init.PaymentInitData;

public abstract class CardInitData extends PaymentInitData {

    public String cardNumber;
    public String cvv;
    public String expiryYear;
    public String expiryMonth;
    public String cardType;

    protected CardInitData(final long orderId,
                           final double orderAmount,
                           final String gid,
                           final SmsRetryFlags smsRetryFlags,
                           final String mid,
                           final String transactionId,
                           final String cardNumber,
                           final String cvv,
                           final String expiryYear,
                           final String expiryMonth,
                           final String cardType,
                           final String gatewayMerchantHash,
                           final String mcgid) {

        // PaymentInitData takes transactionId third and gatewayMerchantHash before mcgid, unlike
        // this constructor. All of these are Strings, so matching the order to its signature is
        // the only guard against swapped values.
        super(
                orderId,
                orderAmount,
                transactionId,
                smsRetryFlags,
                gid,
                mid,
                gatewayMerchantHash,
                mcgid);

        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expiryYear = expiryYear;
        this.expiryMonth = expiryMonth;
        this.cardType = cardType;
    }

    /**
     * Lets subclasses provide the empty instances that their parcel wrappers fill field by field.
     */
    public CardInitData() {
    }

    @Override
    public String getPaymentMode() {
        return "CC_DC";
    }

    public abstract boolean isSaved();
}
