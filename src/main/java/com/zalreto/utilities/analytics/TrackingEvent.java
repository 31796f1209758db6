package com.zalreto.utilities.analytics;

/**
 * Tracking events built without a context; Builder is the context-free click builder.
 */
public class TrackingEvent {

    /**
     * The order screens' click builder: each setter records one key, under the same keys as
     * ClickEvents.EventBuilder uses (the category is the event category, the action the event
     * description).
     */
    public static class Builder extends ClickHandler.ClickEventBuilder {

        private Builder put(String key, String value) {
            params.putValue(key, value);
            return this;
        }

        public Builder setCategory(String value) {
            return put("event_category", value);
        }

        public Builder setAction(String value) {
            return put("event_desc", value);
        }

        public Builder setEventType(String value) {
            return put("event_type", value);
        }

        public Builder setLabel(String value) {
            return put("label", value);
        }

        public Builder setScreenName(String value) {
            return put("screen", value);
        }

        public Builder setStatus(String value) {
            return put("status", value);
        }

        public Builder setFlag(String value) {
            return put("flag", value);
        }

        public Builder setEventName(String value) {
            return put("event_name", value);
        }

        public Builder setOrderId(String value) {
            return put("order_id", value);
        }

        public Builder setOrderStatus(String value) {
            return put("order_status", value);
        }

        public Builder setPointsAvailable(String value) {
            return put("points_available", value);
        }

        public Builder setPointsRedeemed(String value) {
            return put("points_redeemed", value);
        }

        public Builder setServicePrice(String value) {
            return put("service_price", value);
        }

        public Builder setDiscount(String value) {
            return put("discount", value);
        }

        public Builder setPayableAmount(String value) {
            return put("payable_amount", value);
        }
    }
}
