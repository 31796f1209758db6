/*
 * Carries the data needed to start a payment whose mode is "NET_BANKING": the inherited order
 * fields plus a bank id, a bankcode and a category name. The class is final, and its full
 * constructor is private, so outside code can build a filled instance only through the nested
 * Builder. The public no-argument constructor exists for the Parcel wrapper, which creates an
 * empty object and writes the public fields itself. getPaymentMode returns the fixed tag that
 * distinguishes this method from the others.
 */
package com.valvaro.core_payments.payments_v2.data.method.netbanking;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.init.PaymentInitData;

import org.parceler.Parcel;

@Parcel
public final class NetBankingInitData extends PaymentInitData {

    /**
     * Kept as an int, so an unset value is 0 rather than null.
     */
    public int bankId;
    public String bankcode;
    public String categoryName;

    public NetBankingInitData() {
        // required by parcel
    }

    /**
     * The private constructor is reached only from Builder.build(). Its own parameter order
     * differs from the one passed to the parent, where transactionId comes third and mcgid last.
     * Because most values are Strings, keep the positions aligned by name, since a swap would
     * compile without complaint.
     */
    private NetBankingInitData(long orderId, double orderAmount, String mcgid, SmsRetryFlags smsRetryFlags, String gid, String mid, int bankId, String bankcode, String categoryName, String transactionId, String gatewayMerchantHash) {
        super(orderId, orderAmount, transactionId, smsRetryFlags, gid, mid, gatewayMerchantHash, mcgid);
        this.bankId = bankId;
        this.bankcode = bankcode;
        this.categoryName = categoryName;
    }

    @Override
    public String getPaymentMode() {
        return "NET_BANKING";
    }

    /**
     * Gathers values through chained setters, each of which returns this. No setter or build()
     * checks anything, so every field left unset reaches the constructor as its default: 0 for
     * orderId and bankId, 0.0 for orderAmount, and null for each String and for smsRetryFlags.
     */
    public static class Builder {

        private long orderId;
        private double orderAmount;
        private String mcgid;
        private SmsRetryFlags smsRetryFlags;
        private String gid;
        private String mid;
        private int bankId;
        private String bankcode;
        private String categoryName;
        private String transactionId;
        private String gatewayMerchantHash;

        public Builder setOrderId(long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
            return this;
        }

        public Builder setMcgid(String mcgid) {
            this.mcgid = mcgid;
            return this;
        }

        public Builder setSmsRetryFlags(SmsRetryFlags smsRetryFlags) {
            this.smsRetryFlags = smsRetryFlags;
            return this;
        }

        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setBankId(int bankId) {
            this.bankId = bankId;
            return this;
        }

        public Builder setBankcode(String bankcode) {
            this.bankcode = bankcode;
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }


        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setGatewayMerchantHash(String gatewayMerchantHash) {
            this.gatewayMerchantHash = gatewayMerchantHash;
            return this;
        }

        /**
         * The builder's argument list must follow the private constructor's exact order: bankId,
         * then bankcode, then categoryName after mid. Each call returns a new instance, and later
         * setter calls do not change objects that were already built.
         */
        public NetBankingInitData build() {
            return new NetBankingInitData(orderId,
                    orderAmount,
                    mcgid,
                    smsRetryFlags,
                    gid,
                    mid,
                    bankId,
                    bankcode,
                    categoryName,
                    transactionId,
                    gatewayMerchantHash);
        }

    }
}
