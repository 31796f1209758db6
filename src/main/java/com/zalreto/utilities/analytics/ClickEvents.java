/*
 * Builds click analytics events as key-value Properties and hands them to AnalyticsTracker. A
 * caller creates an EventBuilder with a Context, which records network_strength at once. The
 * caller then chains setters, each writing one key into the shared params map and returning the
 * same builder, and finally passes the builder to a static sender. sendEvent uses a caller-chosen
 * event name, while track, log, send and sendBasicClick all send under click_basic. Several
 * setters write the same key, so among them the last call made before sending decides the value.
 */
package com.zalreto.utilities.analytics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import com.segment.analytics.Properties;

/**
 * Everything here is static and the class keeps no state of its own; each send reads only the
 * params of the builder passed in.
 */
@Deprecated
public class ClickEvents {
    /**
     * Convenience method to track an analytics event.
     * Remember to always create an EventBuilder using the public constructor so that all the default params that are needed are passed.
     */
    @Deprecated
    public static void sendEvent(@NonNull String eventName, @NonNull EventBuilder builder) {
        // The event name comes from the caller and params go out as accumulated, so any key never
        // set is simply absent; only network_strength is present on every builder from
        // construction.
        AnalyticsTracker.trackWithData(eventName, builder.params);
    }

    /** Sends the builder's event as a basic click. */
    public static void track(@NonNull EventBuilder builder) {
        sendBasicClick(builder);
    }

    /**
     * Same effect as track and send: the event goes out as click_basic, and a name set through
     * setEventName travels only as the event_name property.
     */
    public static void log(@NonNull EventBuilder builder) {
        sendBasicClick(builder);
    }

    /**
     * Third alias of sendBasicClick; track, log and send differ only in name.
     */
    public static void send(@NonNull EventBuilder builder) {
        sendBasicClick(builder);
    }

    @Deprecated
    public static void sendBasicClick(@NonNull EventBuilder builder) {
        // The tracked name is fixed to click_basic, so downstream only the params tell one click
        // from another.
        AnalyticsTracker.trackWithData("click_basic", builder.params);
    }

    /**
     * Mutable, chainable builder in which every setter writes into the same params object and
     * returns this. For example, new EventBuilder(ctx).setScreen("home").setLabel("x") ends with
     * three keys: network_strength, screen and label. Reusing one builder for a second event
     * carries over every key set for the first.
     */
    @Deprecated
    public static class EventBuilder {
        @NonNull
        private final Context context;

        /**
         * Public so the static senders can read it; keys a caller puts here directly are sent like
         * any setter's.
         */
        @NonNull
        public final Properties params;

        /**
         * The network type is sampled once, here, so the sent value reflects construction time
         * even if the connection changes before sending. Per NetworkUtils, wifi gives 1 and a
         * mobile network gives 100 plus its subtype, so subtype 13 gives 113. No network, another
         * network type or a null context gives -1.
         */
        public EventBuilder(@NonNull Context context) {
            this.context = context;
            this.params = new Properties();

            // Add default params.
            params.putValue("network_strength", NetworkUtils.getNetworkType(context));
        }

        /**
         * event_category is also written by setCategory and category; putValue replaces an
         * existing key, so whichever of the three runs last wins.
         */
        public EventBuilder setEventCategory(@NonNull String eventCategory) {
            params.putValue("event_category", eventCategory);
            return this;
        }

        /**
         * Resolves the text now through context.getString; an unknown id fails at this call with
         * the platform's resource-not-found exception, not at send time.
         */
        public EventBuilder setEventDescFromResource(@StringRes int descRes) {
            params.putValue("event_desc", context.getString(descRes));
            return this;
        }

        /**
         * One of many writers of event_desc. setEventDescFromResource, setAction, setEvent,
         * setEventDescRes and setActionRes in both forms, plus action and setActionName, all
         * target this same key.
         */
        public EventBuilder setEventDesc(String eventDesc) {
            params.putValue("event_desc", eventDesc);
            return this;
        }

        public EventBuilder setScreen(@NonNull String screen) {
            params.putValue("screen", screen);
            return this;
        }

        public EventBuilder setContent(@NonNull String content) {
            params.putValue("content", content);
            return this;
        }

        public EventBuilder setExperimentNo(@NonNull String expNo) {
            params.putValue("experiment_no", expNo);
            return this;
        }

        public EventBuilder setTestEvent(@NonNull String testEvent) {
            params.putValue("test_event", testEvent);
            return this;
        }

        public EventBuilder setDesc1(@NonNull String desc) {
            params.putValue("desc_1", desc);
            return this;
        }

        public EventBuilder setDesc2(@NonNull String desc) {
            params.putValue("desc_2", desc);
            return this;
        }

        public EventBuilder setDesc3(@NonNull String desc) {
            params.putValue("desc_3", desc);
            return this;
        }

        public EventBuilder setCategory(String value) {
            params.putValue("event_category", value);
            return this;
        }

        public EventBuilder setLabel(String value) {
            params.putValue("label", value);
            return this;
        }

        /**
         * Chosen by argument type: an int is treated as a string resource id and resolved, while
         * the String overload stores the text as given.
         */
        public EventBuilder setLabel(@StringRes int resId) {
            params.putValue("label", context.getString(resId));
            return this;
        }

        public EventBuilder setValue(String value) {
            params.putValue("value", value);
            return this;
        }

        /**
         * Writes event_desc, not an action key, so it overwrites, or is overwritten by,
         * setEventDesc and the other event_desc writers.
         */
        public EventBuilder setAction(String value) {
            params.putValue("event_desc", value);
            return this;
        }

        public EventBuilder setAction(@StringRes int resId) {
            params.putValue("event_desc", context.getString(resId));
            return this;
        }

        /**
         * Writes screen, the same key as setScreen.
         */
        public EventBuilder setScreenName(String value) {
            params.putValue("screen", value);
            return this;
        }

        public EventBuilder setContentId(String value) {
            params.putValue("content_id", value);
            return this;
        }

        public EventBuilder setDetail(String value) {
            params.putValue("detail", value);
            return this;
        }

        public EventBuilder setEventLabel(String value) {
            params.putValue("event_label", value);
            return this;
        }

        /**
         * Both setEvent overloads write event_desc as well.
         */
        public EventBuilder setEvent(String value) {
            params.putValue("event_desc", value);
            return this;
        }

        public EventBuilder setEvent(@StringRes int resId) {
            params.putValue("event_desc", context.getString(resId));
            return this;
        }

        public EventBuilder setExtra(String value) {
            params.putValue("extra", value);
            return this;
        }

        public EventBuilder setFolderName(String value) {
            params.putValue("folder_name", value);
            return this;
        }

        public EventBuilder setSource(String value) {
            params.putValue("source", value);
            return this;
        }

        /**
         * Takes a plain String and stores it unchanged; only the int overload below resolves a
         * resource.
         */
        public EventBuilder setEventDescRes(String value) {
            params.putValue("event_desc", value);
            return this;
        }

        public EventBuilder setEventDescRes(@StringRes int resId) {
            params.putValue("event_desc", context.getString(resId));
            return this;
        }

        public EventBuilder setLogicalGroup(String value) {
            params.putValue("logical_group", value);
            return this;
        }

        public EventBuilder setExtraValue(String value) {
            params.putValue("extra_value", value);
            return this;
        }

        public EventBuilder setOrderId(String value) {
            params.putValue("order_id", value);
            return this;
        }

        public EventBuilder setPage(String value) {
            params.putValue("page", value);
            return this;
        }

        public EventBuilder setSubCategory(String value) {
            params.putValue("sub_category", value);
            return this;
        }

        public EventBuilder setType(String value) {
            params.putValue("type", value);
            return this;
        }

        /**
         * event_name is only a property; the tracked event name stays click_basic, or whatever
         * sendEvent receives.
         */
        public EventBuilder setEventName(String value) {
            params.putValue("event_name", value);
            return this;
        }

        /**
         * Resolves the id immediately, like the other int overloads.
         */
        public EventBuilder setEventName(@StringRes int resId) {
            params.putValue("event_name", context.getString(resId));
            return this;
        }

        public EventBuilder setDesc4(String value) {
            params.putValue("desc_4", value);
            return this;
        }

        public EventBuilder setDesc5(String value) {
            params.putValue("desc_5", value);
            return this;
        }

        public EventBuilder setDesc6(String value) {
            params.putValue("desc_6", value);
            return this;
        }

        public EventBuilder setDesc7(String value) {
            params.putValue("desc_7", value);
            return this;
        }

        public EventBuilder setDesc8(String value) {
            params.putValue("desc_8", value);
            return this;
        }

        public EventBuilder setDesc9(String value) {
            params.putValue("desc_9", value);
            return this;
        }

        public EventBuilder setDesc10(String value) {
            params.putValue("desc_10", value);
            return this;
        }

        public EventBuilder setDesc11(String value) {
            params.putValue("desc_11", value);
            return this;
        }

        public EventBuilder setDesc12(String value) {
            params.putValue("desc_12", value);
            return this;
        }

        public EventBuilder setDesc13(String value) {
            params.putValue("desc_13", value);
            return this;
        }

        public EventBuilder setSecondaryLabel(String value) {
            params.putValue("secondary_label", value);
            return this;
        }

        public EventBuilder setPosition(String value) {
            params.putValue("position", value);
            return this;
        }

        public EventBuilder setAttribute(String value) {
            params.putValue("attribute", value);
            return this;
        }

        public EventBuilder setOfferId(String value) {
            params.putValue("offer_id", value);
            return this;
        }

        public EventBuilder setUrl(String value) {
            params.putValue("url", value);
            return this;
        }

        public EventBuilder setExtraDetail(String value) {
            params.putValue("extra_detail", value);
            return this;
        }

        public EventBuilder setItemId(String value) {
            params.putValue("item_id", value);
            return this;
        }

        /**
         * Another event_desc writer, in both String and resource-id form.
         */
        public EventBuilder setActionRes(String value) {
            params.putValue("event_desc", value);
            return this;
        }

        public EventBuilder setActionRes(@StringRes int resId) {
            params.putValue("event_desc", context.getString(resId));
            return this;
        }

        public EventBuilder setTertiaryLabel(String value) {
            params.putValue("tertiary_label", value);
            return this;
        }

        public EventBuilder setWallet(String value) {
            params.putValue("wallet", value);
            return this;
        }

        public EventBuilder setPrimaryLabel(String value) {
            params.putValue("primary_label", value);
            return this;
        }

        public EventBuilder setTransactionId(String value) {
            params.putValue("transaction_id", value);
            return this;
        }

        public EventBuilder setInfo(String value) {
            params.putValue("info", value);
            return this;
        }

        public EventBuilder setEntityId(String value) {
            params.putValue("entity_id", value);
            return this;
        }

        public EventBuilder setSessionId(String value) {
            params.putValue("session_id", value);
            return this;
        }

        public EventBuilder setItemName(String value) {
            params.putValue("item_name", value);
            return this;
        }

        public EventBuilder setItemCategory(String value) {
            params.putValue("item_category", value);
            return this;
        }

        public EventBuilder setSeriesId(String value) {
            params.putValue("series_id", value);
            return this;
        }

        public EventBuilder setStatusId(String value) {
            params.putValue("status_id", value);
            return this;
        }

        public EventBuilder setCategoryId(String value) {
            params.putValue("category_id", value);
            return this;
        }

        /**
         * Counts are stored as strings, so downstream sees text such as "3", not a number.
         */
        public EventBuilder setCount(String value) {
            params.putValue("count", value);
            return this;
        }

        public EventBuilder setSubAction(String value) {
            params.putValue("sub_action", value);
            return this;
        }

        public EventBuilder setListType(String value) {
            params.putValue("list_type", value);
            return this;
        }

        public EventBuilder setFilterValue(String value) {
            params.putValue("filter_value", value);
            return this;
        }

        public EventBuilder setCabType(String value) {
            params.putValue("cab_type", value);
            return this;
        }

        public EventBuilder setCabName(String value) {
            params.putValue("cab_name", value);
            return this;
        }

        public EventBuilder setBookingMode(String value) {
            params.putValue("booking_mode", value);
            return this;
        }

        public EventBuilder setSurge(String value) {
            params.putValue("surge", value);
            return this;
        }

        public EventBuilder setPriceEstimate(String value) {
            params.putValue("price_estimate", value);
            return this;
        }

        /**
         * Coordinates are stored as the given text; no parsing or range check happens here.
         */
        public EventBuilder setPickLat(String value) {
            params.putValue("pick_lat", value);
            return this;
        }

        public EventBuilder setPickLon(String value) {
            params.putValue("pick_lon", value);
            return this;
        }

        public EventBuilder setDropLat(String value) {
            params.putValue("drop_lat", value);
            return this;
        }

        public EventBuilder setDropLon(String value) {
            params.putValue("drop_lon", value);
            return this;
        }

        public EventBuilder setCoupon(String value) {
            params.putValue("coupon", value);
            return this;
        }

        public EventBuilder setStatus(String value) {
            params.putValue("status", value);
            return this;
        }

        public EventBuilder setMetric(String value) {
            params.putValue("metric", value);
            return this;
        }

        public EventBuilder setFaqId(String value) {
            params.putValue("faq_id", value);
            return this;
        }

        public EventBuilder setCtaName(String value) {
            params.putValue("cta_name", value);
            return this;
        }

        public EventBuilder setCtaText(String value) {
            params.putValue("cta_text", value);
            return this;
        }

        public EventBuilder setTertiaryTag(String value) {
            params.putValue("tertiary_tag", value);
            return this;
        }

        public EventBuilder setFlag(String value) {
            params.putValue("flag", value);
            return this;
        }

        public EventBuilder setSecondaryTag(String value) {
            params.putValue("secondary_tag", value);
            return this;
        }

        public EventBuilder setExtraInfo(String value) {
            params.putValue("extra_info", value);
            return this;
        }

        public EventBuilder setModuleName(String value) {
            params.putValue("module_name", value);
            return this;
        }

        public EventBuilder setOneTap(String value) {
            params.putValue("one_tap", value);
            return this;
        }

        public EventBuilder setEtaAvailable(String value) {
            params.putValue("eta_available", value);
            return this;
        }

        public EventBuilder setDeeplink(String value) {
            params.putValue("deeplink", value);
            return this;
        }

        public EventBuilder setLink(String value) {
            params.putValue("link", value);
            return this;
        }

        /**
         * The short-form setters from here on mirror longer ones: category, screen and type write
         * the same keys as setCategory, setScreen and setType.
         */
        public EventBuilder category(String value) {
            params.putValue("event_category", value);
            return this;
        }

        public EventBuilder screen(String value) {
            params.putValue("screen", value);
            return this;
        }

        public EventBuilder type(String value) {
            params.putValue("type", value);
            return this;
        }

        /**
         * sub_label is written only by this setter.
         */
        public EventBuilder subLabel(String value) {
            params.putValue("sub_label", value);
            return this;
        }

        /**
         * Writes event_name, the same key as setEventName.
         */
        public EventBuilder eventName(String value) {
            params.putValue("event_name", value);
            return this;
        }

        public EventBuilder eventName(@StringRes int resId) {
            params.putValue("event_name", context.getString(resId));
            return this;
        }

        /**
         * Delegates to setAction(int), so the resolved text lands in event_desc.
         */
        public EventBuilder action(@StringRes int resId) {
            return setAction(resId);
        }

        /**
         * Delegates to setLabel(String), writing label.
         */
        public EventBuilder label(String value) {
            return setLabel(value);
        }

        /**
         * Delegates to setDetail, writing detail.
         */
        public EventBuilder detail(String value) {
            return setDetail(value);
        }

        /**
         * event_id is written only by this setter.
         */
        public EventBuilder eventId(String value) {
            params.putValue("event_id", value);
            return this;
        }

        /**
         * Delegates to setCategory, so the value lands in event_category.
         */
        public EventBuilder setEventBuilderParent(String value) {
            return setCategory(value);
        }

        /**
         * Delegates to setAction(String), so it writes event_desc.
         */
        public EventBuilder setActionName(String value) {
            return setAction(value);
        }

        /**
         * Delegates to setEventName(int), so the resolved text goes to event_name.
         */
        public EventBuilder setTagTextId(@StringRes int resId) {
            return setEventName(resId);
        }
    }

    /** The click event builder under the name some screens use. */
    public static class ClickEventBuilder extends EventBuilder {
        /**
         * Distinct from ClickHandler.ClickEventBuilder despite the same simple name: this one
         * extends EventBuilder and cannot be passed to ClickHandler methods.
         */
        public ClickEventBuilder(@NonNull Context context) {
            super(context);
        }
    }

    /**
     * Adds nothing to EventBuilder, so Builder and ClickEventBuilder produce identical events.
     * ClickHandler declares its own unrelated Builder, so the import decides which one a call site
     * gets.
     */
    public static class Builder extends EventBuilder {
        public Builder(@NonNull Context context) {
            super(context);
        }
    }
}
