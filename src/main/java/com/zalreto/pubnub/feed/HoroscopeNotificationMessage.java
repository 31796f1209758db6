/*
 * Horoscope notification that adds the category id and the data's id to the base intent action,
 * sending the latter as "article_id". Its "data" object adds no keys, and its icon is the raw
 * horoscope drawable id.
 */
package com.zalreto.pubnub.feed;

import android.support.annotation.NonNull;

import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.AppResources;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HoroscopeNotificationMessage extends NotificationMessage{

    @SerializedName("data")
    public HoroscopeData horoscopeData;

    @Override
    public HoroscopeData getData() {
        return horoscopeData;
    }

    @Override
    public int iconDrawable() {
        return AppResources.DrawableRes.tz_ic_notification_horoscope;
    }

    @NonNull
    @Override
    public IntentAction getIntentAction() {
        IntentAction intentAction = super.getIntentAction();
        intentAction.putExtra("category_id", categoryId);
        // getData().id needs the "data" object to be present.
        intentAction.putExtra("article_id", getData().id);
        return intentAction;
    }

    public static class HoroscopeData extends NotificationData implements Serializable {
    }
}
