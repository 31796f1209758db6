/*
 * Turns integer subscription analytics codes into event names and passes them on to
 * TrackingHelper. AnalyticsEvent holds the codes. send looks each code up in a switch and reads
 * the matching name from string resources through the application context captured at
 * construction. Any extra property strings go through to the tracker unchanged. A code with no
 * case is still tracked, under an empty name.
 */
package com.valvaro.subscription;

import android.content.Context;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.utilities.tracking2.TrackingHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Implements EventSender for Integer codes, so callers pass AnalyticsEvent constants boxed as
 * Integer.
 */
public class SubscriptionAnalyticsTracker implements EventSender<Integer> {

    /**
     * Used as a holder for int constants 0 through 31 rather than as an annotation on elements. A
     * new constant needs a matching case in send, or it is tracked with an empty event name.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface AnalyticsEvent {
        int SUBSCRIPTION_CENTER_LANDING = 0;
        int NON_SUBSCRIBER_CAROUSEL_CLICK = 1;
        int VIEW_ALL_BENEFITS_CLICK = 2;
        int FAQ_CLICK = 3;
        int NON_SUBSCRIBER_PROCEED_CLICK = 4;
        int NON_SUBSCRIBER_PLAN_VIEW = 5;
        int NON_SUBSCRIBER_PLAN_CLICK = 6;
        int ORDER_REVIEW = 7;
        int APPLY_COUPON_CODE_CLICK = 8;
        int AUTO_APPLY_COUPON_CODE = 9;
        int AUTO_APPLY_COUPON_EDIT_CLICK = 10;
        int PENDING_SCREEN_VIEW = 11;
        int POST_SCREEN_VIEW = 12;
        // 13 and 14 have no event name; sending them tracks an empty event
        int RESERVED_13 = 13;
        int RESERVED_14 = 14;
        int POST_SCREEN_BENEFIT_CLICKED = 15;
        int POST_SCREEN_ALL_BENEFITS_CLICKED = 16;
        int SAVINGS_SUMMARY_CLICKED = 17;
        int CENTER_BENEFIT_CLICKED = 18;
        int EXTEND_PLAN_CLICKED = 19;
        int EXTEND_PLAN_DIALOG_VIEW = 20;
        int EXTEND_PLAN_DIALOG_PLAN_CLICKED = 21;
        int EXTEND_PLAN_CTA_CLICK = 22;
        int CENTER_OVERALL_LIMIT_VIEW = 23;
        int CENTER_OVERALL_LIMIT_CTA_CLICK = 24;
        int CATEGORY_LIMIT_REACHED = 25;
        int EXPIRED_USER_PLAN_SELECTED = 26;
        int EXPIRED_USER_PLAN_SELECTED_CTA_CLICK = 27;
        int EXPIRED_CENTER_PLANS_SHOWN = 28;
        int EXPIRED_NO_PLANS_NOTIF_CTA_CLICKED = 29;
        int FTUE_SHOWN = 30;
        int FTUE_DISMISSED = 31;
    }


    /**
     * Application context from ZalretoApplication. It is used only to resolve event-name string
     * resources, so it does not tie the tracker to any one screen.
     */
    private Context context;

    /**
     * Reads the application context once here. ZalretoApplication must already be initialised when
     * the tracker is constructed.
     */
    public SubscriptionAnalyticsTracker() {
        context = ZalretoApplication.getInstanceContext();
    }

    /**
     * Switching on the Integer unboxes it, so a null analyticsEvent throws NullPointerException
     * before anything is tracked. For example, send(AnalyticsEvent.FAQ_CLICK, "a") matches code 3,
     * resolves tz_subscription_faq_click and calls TrackingHelper.track with that name and the
     * array ["a"].
     */
    @Override
    public void send(Integer analyticsEvent, String... props) {

        // Stays empty when no case matches. This is the value that reaches the tracker for
        // unmapped codes.
        String event = "";

        switch (analyticsEvent) {
            case AnalyticsEvent.SUBSCRIPTION_CENTER_LANDING:
                event = context.getString(R.string.tz_subscription_center_landing);
                break;

            case AnalyticsEvent.NON_SUBSCRIBER_CAROUSEL_CLICK:
                event = context.getString(R.string.tz_non_subscriber_carousel_click);
                break;

            case AnalyticsEvent.VIEW_ALL_BENEFITS_CLICK:
                event = context.getString(R.string.tz_subscription_view_all_benefits_click);
                break;

            case AnalyticsEvent.FAQ_CLICK:
                event = context.getString(R.string.tz_subscription_faq_click);
                break;

            case AnalyticsEvent.NON_SUBSCRIBER_PROCEED_CLICK:
                event = context.getString(R.string.tz_non_subscriber_proceed_click);
                break;

            case AnalyticsEvent.NON_SUBSCRIBER_PLAN_VIEW:
                event = context.getString(R.string.tz_non_subscriber_plan_view);
                break;

            case AnalyticsEvent.NON_SUBSCRIBER_PLAN_CLICK:
                event = context.getString(R.string.tz_non_subscriber_plan_click);
                break;

            case AnalyticsEvent.ORDER_REVIEW:
                event = context.getString(R.string.tz_subscription_order_review);
                break;

            case AnalyticsEvent.APPLY_COUPON_CODE_CLICK:
                event = context.getString(R.string.tz_subscription_apply_coupon_code_click);
                break;

            case AnalyticsEvent.AUTO_APPLY_COUPON_CODE:
                event = context.getString(R.string.tz_subscription_auto_apply_coupon_code);
                break;

            case AnalyticsEvent.AUTO_APPLY_COUPON_EDIT_CLICK:
                event = context.getString(R.string.tz_subscription_auto_apply_coupon_edit_click);
                break;

            case AnalyticsEvent.PENDING_SCREEN_VIEW:
                event = context.getString(R.string.tz_subscription_pending_screen_view);
                break;

            case AnalyticsEvent.POST_SCREEN_VIEW:
                event = context.getString(R.string.tz_subscription_post_screen_view);
                break;

            case AnalyticsEvent.POST_SCREEN_BENEFIT_CLICKED:
                event = context.getString(R.string.tz_subscription_post_screen_benefit_clicked);
                break;

            case AnalyticsEvent.POST_SCREEN_ALL_BENEFITS_CLICKED:
                event = context.getString(R.string.tz_subscription_post_screen_all_benefits_clicked);
                break;

            // Unlike most cases, this event and a few below resolve names without the subscription
            // prefix.
            case AnalyticsEvent.SAVINGS_SUMMARY_CLICKED:
                event = context.getString(R.string.tz_savings_summary_clicked);
                break;

            case AnalyticsEvent.CENTER_BENEFIT_CLICKED:
                event = context.getString(R.string.tz_subscription_center_benefit_clicked);
                break;

            case AnalyticsEvent.EXTEND_PLAN_CLICKED:
                event = context.getString(R.string.tz_subscription_extend_plan_clicked);
                break;

            case AnalyticsEvent.EXTEND_PLAN_DIALOG_VIEW:
                event = context.getString(R.string.tz_subscription_extend_plan_dialog_view);
                break;

            case AnalyticsEvent.EXTEND_PLAN_DIALOG_PLAN_CLICKED:
                event = context.getString(R.string.tz_subscription_extend_plan_dialog_plan_clicked);
                break;

            case AnalyticsEvent.EXTEND_PLAN_CTA_CLICK:
                event = context.getString(R.string.tz_subscription_extend_plan_cta_click);
                break;

            case AnalyticsEvent.CENTER_OVERALL_LIMIT_VIEW:
                event = context.getString(R.string.tz_subscription_center_overall_limit_view);
                break;

            case AnalyticsEvent.CENTER_OVERALL_LIMIT_CTA_CLICK:
                event = context.getString(R.string.tz_subscription_center_overall_limit_cta_click);
                break;

            case AnalyticsEvent.CATEGORY_LIMIT_REACHED:
                event = context.getString(R.string.tz_category_limit_reached);
                break;

            case AnalyticsEvent.EXPIRED_USER_PLAN_SELECTED:
                event = context.getString(R.string.tz_expired_user_plan_selected);
                break;

            case AnalyticsEvent.EXPIRED_USER_PLAN_SELECTED_CTA_CLICK:
                event = context.getString(R.string.tz_expired_user_plan_selected_cta_click);
                break;

            case AnalyticsEvent.EXPIRED_CENTER_PLANS_SHOWN:
                event = context.getString(R.string.tz_expired_subscription_center_plans_shown);
                break;

            case AnalyticsEvent.EXPIRED_NO_PLANS_NOTIF_CTA_CLICKED:
                event = context.getString(R.string.tz_expired_subscription_no_plans_notif_cta_clicked);
                break;

            case AnalyticsEvent.FTUE_SHOWN:
                event = context.getString(R.string.tz_ftue_shown);
                break;

            case AnalyticsEvent.FTUE_DISMISSED:
                event = context.getString(R.string.tz_ftue_dismissed);
                break;

            // Covers 13, 14 and any value outside 0 to 31, such as -1 or 32, leaving the event
            // empty.
            default:
                break;
        }

        // Runs for every code, mapped or not. props may be an empty array when the caller passes
        // no properties.
        TrackingHelper.track(event, props);
    }
}
