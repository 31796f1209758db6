/*
 * Builds a payment listing component that takes or creates a PaymentListingModule and exposes
 * nothing, since its interface declares no members. Only the builder holds the module; the
 * component itself keeps no state.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.di;

public final class DaggerPaymentListingComponent implements PaymentListingComponent {

    private DaggerPaymentListingComponent(Builder builder) {

        assert builder != null;

    }

    public static Builder builder() {

        return new Builder();

    }

    public static PaymentListingComponent create() {

        return builder().build();

    }

    public static final class Builder {
        private PaymentListingModule paymentListingModule;

        private Builder() {
        }


        public PaymentListingComponent build() {
            // Uses a default module when none was set.
            if (paymentListingModule == null) {
                this.paymentListingModule = new PaymentListingModule();
            }
            return new DaggerPaymentListingComponent(this);
        }

        /**
         * Sets the module for PaymentListingComponent.
         */
        public Builder paymentListingModule(PaymentListingModule paymentListingModule) {

            // A null module is rejected here rather than replaced by the default.
            if (paymentListingModule == null) {

                throw new NullPointerException("paymentListingModule");
            }

            this.paymentListingModule = paymentListingModule;
            return this;
        }
    }
}
