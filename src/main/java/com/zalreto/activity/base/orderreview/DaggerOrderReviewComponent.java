/*
 * Builds the order review component in the Dagger style. newBuilder hands out a Builder whose
 * optional module setter rejects null, and build supplies a default module before constructing the
 * component, which keeps nothing from the builder.
 */
package com.zalreto.activity.base.orderreview;

public final class DaggerOrderReviewComponent implements OrderReviewComponent {
    private DaggerOrderReviewComponent(Builder builder) {
        assert builder != null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static OrderReviewComponent create() {
        return newBuilder().build();
    }

    public static final class Builder {
        private OrderReviewModule module;

        private Builder() {}

        public OrderReviewComponent build() {
            // If no module was set, a default one is used, so create() and a bare
            // newBuilder().build() give the same component.
            if (module == null) {
                this.module = new OrderReviewModule();
            }
            return new DaggerOrderReviewComponent(this);
        }

        public Builder setOrderReviewModule(OrderReviewModule orderReviewModule) {
            if (orderReviewModule == null) {
                throw new NullPointerException("orderReviewModuleBase");
            }
            this.module = orderReviewModule;
            return this;
        }
    }
}
