package com.zalreto.utilities.analytics;

import android.content.Context;

import com.zalreto.ZalretoApplication;

/**
 * One analytics event as plain fields, filled by the screens and read by their trackers; the
 * nested builders are the click-event builders under the names some screens use.
 */
public class AnalyticsEvent {

    public String eventName;
    public String eventTitle;
    public String eventDesc;
    public String eventCategory;
    public String category;
    public String action;
    public String actionLabel;
    public String actionValue;
    public String label;
    public String value;
    public String title;
    public String screen;
    public String screenName;
    public String source;
    public String destination;
    public String itemId;
    public String attributes;
    public String content;
    public String desc1;
    public String desc2;
    public String desc3;
    public String testEvent;
    public String experimentNo;
    public String errorCode;
    public String errorMessage;
    public String deliveryDate;
    public String promiseDeliveryDate;
    public String departTime;
    public String returnTime;
    public String listingHash;
    public String userFlowStage;

    public AnalyticsEvent() {
    }

    /** An event whose action is the string resource, on the screen, with a label and value. */
    public AnalyticsEvent(int actionRes, String screen, String label, String value) {
        this.action = ZalretoApplication.getInstanceContext().getString(actionRes);
        this.screen = screen;
        this.label = label;
        this.value = value;
    }

    /** Click event builder without a context. */
    public static class Builder extends ClickHandler.ClickEventBuilder {
    }

    public static class ClickEventBuilder extends ClickHandler.ClickEventBuilder {
    }

    /** Click event builder with the default parameters. */
    public static class EventBuilder extends ClickEvents.EventBuilder {
        public EventBuilder(Context context) {
            super(context);
        }
    }

    public static class AnalyticsEventBuilder extends Analytics.AnalyticsEventBuilder {
        public AnalyticsEventBuilder(Context context) {
            super(context);
        }

        public AnalyticsEventBuilder(ZalretoApplication application) {
            super(application);
        }
    }
}
