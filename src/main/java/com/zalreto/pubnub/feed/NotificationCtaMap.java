/*
 * Built once in a static initializer when the class is first used, with keys 1 through 9 and no
 * others.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps call-to-action ids to local icon drawables.
 */
public class NotificationCtaMap {

    /**
     * Map.get returns null for an id with no entry, such as 0 or 10, so lookups need a fallback.
     */
    public static final Map<Integer, Integer> callToActionMap = new HashMap<>();
    static {
        callToActionMap.put(1, AppResources.DrawableRes.tz_call_driver );
        callToActionMap.put(2, AppResources.DrawableRes.tz_add_location);
        callToActionMap.put(3, AppResources.DrawableRes.tz_reminder_pay_now);
        callToActionMap.put(4, AppResources.DrawableRes.tz_reminder_already_paid);
        callToActionMap.put(5, AppResources.DrawableRes.tz_ic_next);
        callToActionMap.put(6, AppResources.DrawableRes.tz_ic_setting_gray);
        callToActionMap.put(7, AppResources.DrawableRes.tz_ic_gray_close);
        callToActionMap.put(9, AppResources.DrawableRes.tz_ic_book_manually);
        // Insertion order does not matter for a HashMap, so putting 9 before 8 changes nothing.
        callToActionMap.put(8, AppResources.DrawableRes.tz_ic_retry);
    }

}
