package com.zalreto.utilities.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds analytics events as key/value properties and sends them through AnalyticsTracker. The
 * event name is the event name set on the builder, else its action, else its category.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void track(AnalyticsEventBuilder builder) {
        if (builder == null) {
            return;
        }
        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
        properties.putAll(builder.properties);
        AnalyticsTracker.trackWithData(builder.getEventName(), properties);
    }

    public static void send(AnalyticsEventBuilder builder) {
        track(builder);
    }

    public static void sendEvent(AnalyticsEventBuilder builder) {
        track(builder);
    }

    public static void logEvent(AnalyticsEventBuilder builder) {
        track(builder);
    }

    public static void trackEvent(AnalyticsEventBuilder builder) {
        track(builder);
    }

    /**
     * Event properties. An int value that is a resource id of this app is stored as its string,
     * any other value as its text.
     */
    public static class AnalyticsEventBuilder {

        private final Context context;
        final Map<String, Object> properties = new LinkedHashMap<>();

        public AnalyticsEventBuilder(Context context) {
            this.context = context;
        }

        public AnalyticsEventBuilder(com.zalreto.ZalretoApplication application) {
            this(com.zalreto.ZalretoApplication.getInstanceContext());
        }

        public Map<String, Object> getProperties() {
            return properties;
        }

        public String getEventName() {
            for (String key : new String[]{"event_name", "event", "action", "category"}) {
                Object value = properties.get(key);
                if (value != null && !TextUtils.isEmpty(value.toString())) {
                    return value.toString();
                }
            }
            return "event";
        }

        AnalyticsEventBuilder put(String key, Object value) {
            properties.put(key, value == null ? null : String.valueOf(value));
            return this;
        }

        AnalyticsEventBuilder putResource(String key, int value) {
            if ((value >>> 24) == 0x7f && context != null) {
                try {
                    return put(key, context.getString(value));
                } catch (Resources.NotFoundException ignored) {
                    // not a string resource: keep the number
                }
            }
            return put(key, value);
        }

        public AnalyticsEventBuilder setCategory(Object value) {
            return put("category", value);
        }

        public AnalyticsEventBuilder setCategory(int value) {
            return putResource("category", value);
        }

        public AnalyticsEventBuilder setAction(Object value) {
            return put("action", value);
        }

        public AnalyticsEventBuilder setAction(int value) {
            return putResource("action", value);
        }

        public AnalyticsEventBuilder setLabel(Object value) {
            return put("label", value);
        }

        public AnalyticsEventBuilder setLabel(int value) {
            return putResource("label", value);
        }

        public AnalyticsEventBuilder setScreen(Object value) {
            return put("screen", value);
        }

        public AnalyticsEventBuilder setScreen(int value) {
            return putResource("screen", value);
        }

        public AnalyticsEventBuilder setValue(Object value) {
            return put("value", value);
        }

        public AnalyticsEventBuilder setValue(int value) {
            return putResource("value", value);
        }

        public AnalyticsEventBuilder category(Object value) {
            return put("category", value);
        }

        public AnalyticsEventBuilder category(int value) {
            return putResource("category", value);
        }

        public AnalyticsEventBuilder action(Object value) {
            return put("action", value);
        }

        public AnalyticsEventBuilder action(int value) {
            return putResource("action", value);
        }

        public AnalyticsEventBuilder label(Object value) {
            return put("label", value);
        }

        public AnalyticsEventBuilder label(int value) {
            return putResource("label", value);
        }

        public AnalyticsEventBuilder setSource(Object value) {
            return put("source", value);
        }

        public AnalyticsEventBuilder setSource(int value) {
            return putResource("source", value);
        }

        public AnalyticsEventBuilder setEventName(Object value) {
            return put("event_name", value);
        }

        public AnalyticsEventBuilder setEventName(int value) {
            return putResource("event_name", value);
        }

        public AnalyticsEventBuilder value(Object value) {
            return put("value", value);
        }

        public AnalyticsEventBuilder value(int value) {
            return putResource("value", value);
        }

        public AnalyticsEventBuilder setSubCategory(Object value) {
            return put("sub_category", value);
        }

        public AnalyticsEventBuilder setSubCategory(int value) {
            return putResource("sub_category", value);
        }

        public AnalyticsEventBuilder setCategoryType(Object value) {
            return put("category_type", value);
        }

        public AnalyticsEventBuilder setCategoryType(int value) {
            return putResource("category_type", value);
        }

        public AnalyticsEventBuilder setTransactionId(Object value) {
            return put("transaction_id", value);
        }

        public AnalyticsEventBuilder setTransactionId(int value) {
            return putResource("transaction_id", value);
        }

        public AnalyticsEventBuilder screen(Object value) {
            return put("screen", value);
        }

        public AnalyticsEventBuilder screen(int value) {
            return putResource("screen", value);
        }

        public AnalyticsEventBuilder setExtra(Object value) {
            return put("extra", value);
        }

        public AnalyticsEventBuilder setExtra(int value) {
            return putResource("extra", value);
        }

        public AnalyticsEventBuilder setScreenName(Object value) {
            return put("screen_name", value);
        }

        public AnalyticsEventBuilder setScreenName(int value) {
            return putResource("screen_name", value);
        }

        public AnalyticsEventBuilder event(Object value) {
            return put("event", value);
        }

        public AnalyticsEventBuilder event(int value) {
            return putResource("event", value);
        }

        public AnalyticsEventBuilder setType(Object value) {
            return put("type", value);
        }

        public AnalyticsEventBuilder setType(int value) {
            return putResource("type", value);
        }

        public AnalyticsEventBuilder extra(Object value) {
            return put("extra", value);
        }

        public AnalyticsEventBuilder extra(int value) {
            return putResource("extra", value);
        }

        public AnalyticsEventBuilder source(Object value) {
            return put("source", value);
        }

        public AnalyticsEventBuilder source(int value) {
            return putResource("source", value);
        }

        public AnalyticsEventBuilder setFirstValue(Object value) {
            return put("first_value", value);
        }

        public AnalyticsEventBuilder setFirstValue(int value) {
            return putResource("first_value", value);
        }

        public AnalyticsEventBuilder setTimestamp(Object value) {
            return put("timestamp", value);
        }

        public AnalyticsEventBuilder setTimestamp(int value) {
            return putResource("timestamp", value);
        }

        public AnalyticsEventBuilder setMessage(Object value) {
            return put("message", value);
        }

        public AnalyticsEventBuilder setMessage(int value) {
            return putResource("message", value);
        }

        public AnalyticsEventBuilder setSubtype(Object value) {
            return put("subtype", value);
        }

        public AnalyticsEventBuilder setSubtype(int value) {
            return putResource("subtype", value);
        }

        public AnalyticsEventBuilder setCompany(Object value) {
            return put("company", value);
        }

        public AnalyticsEventBuilder setCompany(int value) {
            return putResource("company", value);
        }

        public AnalyticsEventBuilder setEntityId(Object value) {
            return put("entity_id", value);
        }

        public AnalyticsEventBuilder setEntityId(int value) {
            return putResource("entity_id", value);
        }

        public AnalyticsEventBuilder setLabelResId(Object value) {
            return put("label", value);
        }

        public AnalyticsEventBuilder setLabelResId(int value) {
            return putResource("label", value);
        }

        public AnalyticsEventBuilder setEvent(Object value) {
            return put("event", value);
        }

        public AnalyticsEventBuilder setEvent(int value) {
            return putResource("event", value);
        }

        public AnalyticsEventBuilder section(Object value) {
            return put("section", value);
        }

        public AnalyticsEventBuilder section(int value) {
            return putResource("section", value);
        }

        public AnalyticsEventBuilder setEntityType(Object value) {
            return put("entity_type", value);
        }

        public AnalyticsEventBuilder setEntityType(int value) {
            return putResource("entity_type", value);
        }

        public AnalyticsEventBuilder setTime(Object value) {
            return put("time", value);
        }

        public AnalyticsEventBuilder setTime(int value) {
            return putResource("time", value);
        }

        public AnalyticsEventBuilder page(Object value) {
            return put("page", value);
        }

        public AnalyticsEventBuilder page(int value) {
            return putResource("page", value);
        }

        public AnalyticsEventBuilder actionResId(Object value) {
            return put("action", value);
        }

        public AnalyticsEventBuilder actionResId(int value) {
            return putResource("action", value);
        }

        public AnalyticsEventBuilder setSecondValue(Object value) {
            return put("second_value", value);
        }

        public AnalyticsEventBuilder setSecondValue(int value) {
            return putResource("second_value", value);
        }

        public AnalyticsEventBuilder setWalletName(Object value) {
            return put("wallet_name", value);
        }

        public AnalyticsEventBuilder setWalletName(int value) {
            return putResource("wallet_name", value);
        }

        public AnalyticsEventBuilder setId(Object value) {
            return put("id", value);
        }

        public AnalyticsEventBuilder setId(int value) {
            return putResource("id", value);
        }

        public AnalyticsEventBuilder itemId(Object value) {
            return put("item_id", value);
        }

        public AnalyticsEventBuilder itemId(int value) {
            return putResource("item_id", value);
        }

        public AnalyticsEventBuilder setContentId(Object value) {
            return put("content_id", value);
        }

        public AnalyticsEventBuilder setContentId(int value) {
            return putResource("content_id", value);
        }

        public AnalyticsEventBuilder setVideoId(Object value) {
            return put("video_id", value);
        }

        public AnalyticsEventBuilder setVideoId(int value) {
            return putResource("video_id", value);
        }

        public AnalyticsEventBuilder setPageSource(Object value) {
            return put("page_source", value);
        }

        public AnalyticsEventBuilder setPageSource(int value) {
            return putResource("page_source", value);
        }

        public AnalyticsEventBuilder name(Object value) {
            return put("name", value);
        }

        public AnalyticsEventBuilder name(int value) {
            return putResource("name", value);
        }

        public AnalyticsEventBuilder setThirdValue(Object value) {
            return put("third_value", value);
        }

        public AnalyticsEventBuilder setThirdValue(int value) {
            return putResource("third_value", value);
        }

        public AnalyticsEventBuilder setCartId(Object value) {
            return put("cart_id", value);
        }

        public AnalyticsEventBuilder setCartId(int value) {
            return putResource("cart_id", value);
        }

        public AnalyticsEventBuilder setSessionId(Object value) {
            return put("session_id", value);
        }

        public AnalyticsEventBuilder setSessionId(int value) {
            return putResource("session_id", value);
        }

        public AnalyticsEventBuilder setPaymentType(Object value) {
            return put("payment_type", value);
        }

        public AnalyticsEventBuilder setPaymentType(int value) {
            return putResource("payment_type", value);
        }

        public AnalyticsEventBuilder setTitle(Object value) {
            return put("title", value);
        }

        public AnalyticsEventBuilder setTitle(int value) {
            return putResource("title", value);
        }

        public AnalyticsEventBuilder setSubValue(Object value) {
            return put("sub_value", value);
        }

        public AnalyticsEventBuilder setSubValue(int value) {
            return putResource("sub_value", value);
        }

        public AnalyticsEventBuilder setReason(Object value) {
            return put("reason", value);
        }

        public AnalyticsEventBuilder setReason(int value) {
            return putResource("reason", value);
        }

        public AnalyticsEventBuilder detail(Object value) {
            return put("detail", value);
        }

        public AnalyticsEventBuilder detail(int value) {
            return putResource("detail", value);
        }

        public AnalyticsEventBuilder setTag(Object value) {
            return put("tag", value);
        }

        public AnalyticsEventBuilder setTag(int value) {
            return putResource("tag", value);
        }

        public AnalyticsEventBuilder setEventId(Object value) {
            return put("event_id", value);
        }

        public AnalyticsEventBuilder setEventId(int value) {
            return putResource("event_id", value);
        }

        public AnalyticsEventBuilder title(Object value) {
            return put("title", value);
        }

        public AnalyticsEventBuilder title(int value) {
            return putResource("title", value);
        }

        public AnalyticsEventBuilder pageSource(Object value) {
            return put("page_source", value);
        }

        public AnalyticsEventBuilder pageSource(int value) {
            return putResource("page_source", value);
        }

        public AnalyticsEventBuilder dealName(Object value) {
            return put("deal_name", value);
        }

        public AnalyticsEventBuilder dealName(int value) {
            return putResource("deal_name", value);
        }

        public AnalyticsEventBuilder count(Object value) {
            return put("count", value);
        }

        public AnalyticsEventBuilder count(int value) {
            return putResource("count", value);
        }

        public AnalyticsEventBuilder extra1(Object value) {
            return put("extra1", value);
        }

        public AnalyticsEventBuilder extra1(int value) {
            return putResource("extra1", value);
        }

        public AnalyticsEventBuilder extra2(Object value) {
            return put("extra2", value);
        }

        public AnalyticsEventBuilder extra2(int value) {
            return putResource("extra2", value);
        }

        public AnalyticsEventBuilder setValue1(Object value) {
            return put("value1", value);
        }

        public AnalyticsEventBuilder setValue1(int value) {
            return putResource("value1", value);
        }

        public AnalyticsEventBuilder setValue2(Object value) {
            return put("value2", value);
        }

        public AnalyticsEventBuilder setValue2(int value) {
            return putResource("value2", value);
        }

        public AnalyticsEventBuilder planDesc(Object value) {
            return put("plan_desc", value);
        }

        public AnalyticsEventBuilder planDesc(int value) {
            return putResource("plan_desc", value);
        }

        public AnalyticsEventBuilder amount(Object value) {
            return put("amount", value);
        }

        public AnalyticsEventBuilder amount(int value) {
            return putResource("amount", value);
        }

        public AnalyticsEventBuilder setNumber(Object value) {
            return put("number", value);
        }

        public AnalyticsEventBuilder setNumber(int value) {
            return putResource("number", value);
        }

        public AnalyticsEventBuilder setOperator(Object value) {
            return put("operator", value);
        }

        public AnalyticsEventBuilder setOperator(int value) {
            return putResource("operator", value);
        }

        public AnalyticsEventBuilder setAmount(Object value) {
            return put("amount", value);
        }

        public AnalyticsEventBuilder setAmount(int value) {
            return putResource("amount", value);
        }

        public AnalyticsEventBuilder setValidity(Object value) {
            return put("validity", value);
        }

        public AnalyticsEventBuilder setValidity(int value) {
            return putResource("validity", value);
        }

        public AnalyticsEventBuilder setRechargeValue(Object value) {
            return put("recharge_value", value);
        }

        public AnalyticsEventBuilder setRechargeValue(int value) {
            return putResource("recharge_value", value);
        }

        public AnalyticsEventBuilder setTalktime(Object value) {
            return put("talktime", value);
        }

        public AnalyticsEventBuilder setTalktime(int value) {
            return putResource("talktime", value);
        }

        public AnalyticsEventBuilder setPlanValue(Object value) {
            return put("plan_value", value);
        }

        public AnalyticsEventBuilder setPlanValue(int value) {
            return putResource("plan_value", value);
        }

        public AnalyticsEventBuilder setFeatureCategory(Object value) {
            return put("feature_category", value);
        }

        public AnalyticsEventBuilder setFeatureCategory(int value) {
            return putResource("feature_category", value);
        }

        public AnalyticsEventBuilder setNonInteraction(Object value) {
            return put("non_interaction", value);
        }

        public AnalyticsEventBuilder setNonInteraction(int value) {
            return putResource("non_interaction", value);
        }

        public AnalyticsEventBuilder setCartValue(Object value) {
            return put("cart_value", value);
        }

        public AnalyticsEventBuilder setCartValue(int value) {
            return putResource("cart_value", value);
        }

        public AnalyticsEventBuilder setCustomizedFlag(Object value) {
            return put("customized_flag", value);
        }

        public AnalyticsEventBuilder setCustomizedFlag(int value) {
            return putResource("customized_flag", value);
        }

        public AnalyticsEventBuilder setSecondaryLabel(Object value) {
            return put("secondary_label", value);
        }

        public AnalyticsEventBuilder setSecondaryLabel(int value) {
            return putResource("secondary_label", value);
        }

        public AnalyticsEventBuilder setCompanyName(Object value) {
            return put("company_name", value);
        }

        public AnalyticsEventBuilder setCompanyName(int value) {
            return putResource("company_name", value);
        }

        public AnalyticsEventBuilder sessionId(Object value) {
            return put("session_id", value);
        }

        public AnalyticsEventBuilder sessionId(int value) {
            return putResource("session_id", value);
        }

        public AnalyticsEventBuilder setCtaText(Object value) {
            return put("cta_text", value);
        }

        public AnalyticsEventBuilder setCtaText(int value) {
            return putResource("cta_text", value);
        }

        public AnalyticsEventBuilder setSubType(Object value) {
            return put("sub_type", value);
        }

        public AnalyticsEventBuilder setSubType(int value) {
            return putResource("sub_type", value);
        }

        public AnalyticsEventBuilder url(Object value) {
            return put("url", value);
        }

        public AnalyticsEventBuilder url(int value) {
            return putResource("url", value);
        }

        public AnalyticsEventBuilder cta(Object value) {
            return put("cta", value);
        }

        public AnalyticsEventBuilder cta(int value) {
            return putResource("cta", value);
        }

        public AnalyticsEventBuilder setCardId(Object value) {
            return put("card_id", value);
        }

        public AnalyticsEventBuilder setCardId(int value) {
            return putResource("card_id", value);
        }

        public AnalyticsEventBuilder setSubCategoryId(Object value) {
            return put("sub_category_id", value);
        }

        public AnalyticsEventBuilder setSubCategoryId(int value) {
            return putResource("sub_category_id", value);
        }

        public AnalyticsEventBuilder setDetail1(Object value) {
            return put("detail1", value);
        }

        public AnalyticsEventBuilder setDetail1(int value) {
            return putResource("detail1", value);
        }

        public AnalyticsEventBuilder setDetail2(Object value) {
            return put("detail2", value);
        }

        public AnalyticsEventBuilder setDetail2(int value) {
            return putResource("detail2", value);
        }

        public AnalyticsEventBuilder setActionType(Object value) {
            return put("action_type", value);
        }

        public AnalyticsEventBuilder setActionType(int value) {
            return putResource("action_type", value);
        }

        public AnalyticsEventBuilder setCount(Object value) {
            return put("count", value);
        }

        public AnalyticsEventBuilder setCount(int value) {
            return putResource("count", value);
        }

        public AnalyticsEventBuilder setTarget(Object value) {
            return put("target", value);
        }

        public AnalyticsEventBuilder setTarget(int value) {
            return putResource("target", value);
        }

        public AnalyticsEventBuilder setItemId(Object value) {
            return put("item_id", value);
        }

        public AnalyticsEventBuilder setItemId(int value) {
            return putResource("item_id", value);
        }

        public AnalyticsEventBuilder setSubLabel(Object value) {
            return put("sub_label", value);
        }

        public AnalyticsEventBuilder setSubLabel(int value) {
            return putResource("sub_label", value);
        }

        public AnalyticsEventBuilder setEventBuilderParent(Object value) {
            return put("event_builder_parent", value);
        }

        public AnalyticsEventBuilder setEventBuilderParent(int value) {
            return putResource("event_builder_parent", value);
        }

        public AnalyticsEventBuilder setTagTextId(Object value) {
            return put("tag", value);
        }

        public AnalyticsEventBuilder setTagTextId(int value) {
            return putResource("tag", value);
        }

        public AnalyticsEventBuilder setActionName(Object value) {
            return put("action_name", value);
        }

        public AnalyticsEventBuilder setActionName(int value) {
            return putResource("action_name", value);
        }
    }

    /** The same builder under its older name. */
    public static class EventBuilder extends AnalyticsEventBuilder {
        public EventBuilder(Context context) {
            super(context);
        }

        public EventBuilder(com.zalreto.ZalretoApplication application) {
            super(application);
        }
    }
}
