/*
 * Holds the data used to start a payment whose mode is reported as "COD": the common order fields
 * kept by PaymentInitData plus a category name. Values are normally collected by the Builder, one
 * chained setter at a time, and handed to the full constructor in build(). The public no-argument
 * constructor lets the Parcel wrapper create an empty object and assign its public fields
 * directly.
 */
package com.valvaro.core_payments.payments_v2.data.method.cod;

import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.init.PaymentInitData;

import org.parceler.Parcel;

@Parcel
public class CodInitData extends PaymentInitData {

    /**
     * The only field declared here. The order fields such as orderId and mcgid are inherited and
     * set through the parent constructor.
     */
    public String categoryName;


    public CodInitData() {
        // required by parcel
    }

    public CodInitData(long orderId, double orderAmount, String mcgid, SmsRetryFlags smsRetryFlags, String gid, String mid, String categoryName, String transactionId, String gatewayMerchantHash) {
        // The parent constructor takes its arguments in a different order from this one, with
        // transactionId third and mcgid last. Most of them are Strings, so a swapped position
        // still compiles. Match them by name when editing.
        super(orderId, orderAmount, transactionId, smsRetryFlags, gid, mid, gatewayMerchantHash, mcgid);
        this.categoryName = categoryName;
    }

    @Override
    public String getPaymentMode() {
        // The fixed mode tag that callers read through the parent type to tell this payment method
        // apart from the others.
        return "COD";
    }


    /**
     * A fluent builder in which each setter returns this so that calls can chain. Nothing is
     * validated. A value that was never set keeps its Java default, so build() passes 0 for
     * orderId, 0.0 for orderAmount and null for every reference field. Each build() call creates a
     * new object from the current values.
     */
    public static class Builder {

        private long orderId;
        private double orderAmount;
        private String mcgid;
        private SmsRetryFlags smsRetryFlags;
        private String gid;
        private String mid;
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

        public CodInitData build() {
            return new CodInitData(orderId,
                    orderAmount,
                    mcgid,
                    smsRetryFlags,
                    gid,
                    mid,
                    categoryName,
                    transactionId,
                    gatewayMerchantHash);
        }

    }
}
