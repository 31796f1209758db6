/*
 * PNR train notification: Gson fills PnrData from the "data" key, and the message shows the train
 * icon with expanded type 3. getIntentAction first builds the base intent, which applies the
 * deeplink default and adds the category and article extras, then adds the PNR string.
 */
package com.zalreto.pubnub.feed;

import android.support.annotation.NonNull;

import com.zalreto.AppResources;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PnrNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public PnrData pnrData;

    @Override
    public PnrData getData() {
        return pnrData;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_train);
    }

    @Override
    public int getExpandedType() {
        return 3;
    }

    @Override
    public @NonNull IntentAction getIntentAction() {
        final IntentAction intentAction = super.getIntentAction();
        // The pnr value may be null when the JSON has no pnr key, and it is passed on as it is.
        intentAction.putExtra("PNR", pnrData.pnr);
        return intentAction;
    }

    public static class PnrData extends NotificationData implements Serializable {

        @SerializedName("pnr")
        public String pnr;
    }
}
