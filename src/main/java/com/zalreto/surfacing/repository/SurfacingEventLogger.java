/*
 * Sends surfacing analytics events. send turns one of the four EventType codes into the event name
 * held in a string resource and passes it, with the extra parameters, to TrackingHelper.track. The
 * other four public methods forward to send unchanged. The application context is captured once at
 * construction, so the application instance must exist before a logger is built.
 */
package com.zalreto.surfacing.repository;

import android.content.Context;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.utilities.tracking2.TrackingHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SurfacingEventLogger implements EventSender<Integer> {

    /**
     * An annotation used only as a group of int codes, which send switches on.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface EventType {
        int BAR_VIEW = 0;
        int BAR_CLICK = 1;
        int BENEFIT_APPLIED_SUCCESS = 2;
        int BENEFIT_APPLIED_FAILED = 3;
    }

    private Context context;

    public SurfacingEventLogger() {
        context = ZalretoApplication.getInstanceContext();
    }

    @Override
    public void send(Integer type, String... params) {
        String event = "";
        // The switch unboxes type, so a null Integer throws NullPointerException. A code outside
        // the four constants matches no case, and the initial event value is still passed to
        // track.
        switch (type) {
            case EventType.BAR_VIEW:
                event = context.getString(AppResources.StringRes.tz_susbcription_surfacing_bar_view);
                break;
            case EventType.BAR_CLICK:
                event = context.getString(AppResources.StringRes.tz_susbcription_surfacing_bar_click);
                break;
            case EventType.BENEFIT_APPLIED_SUCCESS:
                event = context.getString(AppResources.StringRes.tz_subscription_benefit_applied_success);
                break;
            case EventType.BENEFIT_APPLIED_FAILED:
                event = context.getString(AppResources.StringRes.tz_subscription_benefit_applied_failed);
                break;
        }
        TrackingHelper.track(event, params);
    }

    // The names below are the ones the callers use for send.
    public void track(Integer type, String... params) {
        send(type, params);
    }

    public void log(Integer type, String... params) {
        send(type, params);
    }

    public void logEvent(Integer type, String... params) {
        send(type, params);
    }

    public void logSubscriptionEvent(Integer type, String... params) {
        send(type, params);
    }
}
