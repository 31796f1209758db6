/*
 * Describes a card payment whose isSaved() answers false; it adds no fields to CardInitData.
 * Filled instances come only from Builder.build(), because the field constructor is private.
 * UnsavedCardInitData$$Parcelable uses the public no-argument constructor and then sets the
 * inherited public fields directly.
 */
package com.valvaro.core_payments.payments_v2.data.method.card;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import org.parceler.Parcel;

@Parcel
public final class UnsavedCardInitData extends CardInitData {

    /**
     * Used by the wrapper's read path; the fields keep their defaults until it assigns them.
     */
    public UnsavedCardInitData() {
    }

    /**
     * Private, so callers use Builder. It takes the same thirteen values, in the same order, as
     * CardInitData's constructor.
     */
    private UnsavedCardInitData(final long orderId,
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

        // Passes every argument through unchanged in CardInitData's order. Most of them are
        // Strings, so a swap here would compile and store values in the wrong fields.
        super(
                orderId,
                orderAmount,
                gid,
                smsRetryFlags,
                mid,
                transactionId,
                cardNumber,
                cvv,
                expiryYear,
                expiryMonth,
                cardType,
                gatewayMerchantHash,
                mcgid);
    }

    /**
     * Always false for this class, which lets callers holding a CardInitData tell it apart from
     * SavedCardInitData.
     */
    @Override
    public boolean isSaved() {
        return false;
    }

    /**
     * A collector that checks nothing. Setters may run in any order or repeatedly, and the last
     * value wins. Any setter not called leaves orderId at 0, orderAmount at 0.0 and the object
     * fields null, and nothing checks that a card number, CVV or expiry was supplied.
     */
    public static class Builder {

        private long orderId;
        private double orderAmount;
        private String gid;
        private SmsRetryFlags smsRetryFlags;
        private String mid;
        private String transactionId;
        /**
         * gatewayMerchantHash and mcgid are not card fields; CardInitData forwards them to
         * PaymentInitData.
         */
        private String gatewayMerchantHash;
        private String cardNumber;
        private String cvv;
        private String expiryYear;
        private String expiryMonth;
        private String cardType;

        private String mcgid;

        public Builder setOrderId(final long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setOrderAmount(final double orderAmount) {
            this.orderAmount = orderAmount;
            return this;
        }

        public Builder setGid(final String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setSmsRetryFlags(final SmsRetryFlags smsRetryFlags) {
            this.smsRetryFlags = smsRetryFlags;
            return this;
        }

        public Builder setMid(final String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setTransactionId(final String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setGatewayMerchantHash(final String gatewayMerchantHash) {
            this.gatewayMerchantHash = gatewayMerchantHash;
            return this;
        }

        public Builder setCardNumber(final String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder setCvv(final String cvv) {
            this.cvv = cvv;
            return this;
        }

        public Builder setExpiryYear(final String expiryYear) {
            this.expiryYear = expiryYear;
            return this;
        }

        public Builder setExpiryMonth(final String expiryMonth) {
            this.expiryMonth = expiryMonth;
            return this;
        }

        public Builder setCardType(final String cardType) {
            this.cardType = cardType;
            return this;
        }

        public Builder setMcgid(final String mcgid) {
            this.mcgid = mcgid;
            return this;
        }

        /**
         * Creates a new instance on every call, so the builder can be reused. The argument order
         * matches the private constructor, with gatewayMerchantHash after cardType.
         */
        public UnsavedCardInitData build() {
            return new UnsavedCardInitData(
                    orderId,
                    orderAmount,
                    gid,
                    smsRetryFlags,
                    mid,
                    transactionId,
                    cardNumber,
                    cvv,
                    expiryYear,
                    expiryMonth,
                    cardType,
                    gatewayMerchantHash,
                    mcgid);
        }
    }
}
