/*
 * Cab notification that sets priority 1 and expanded type 3 and copies cab state into the intents
 * it builds. getIntentAction adds the order status from the "data" object. getCallToActions marks
 * every action's intent with a from_notification flag. Both methods start from the base class's
 * result and extend it, so anything the base class sets is kept.
 */
package com.zalreto.pubnub.feed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.notificationFramework.data.CallToAction;
import com.zalreto.utilities.notificationFramework.NotificationPriorityDef;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CabNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public CabData cabData;

    @Override
    public CabData getData() {
        return cabData;
    }

    public static class CabData extends NotificationData implements Serializable{
        @SerializedName("order_status")
        public String orderStatus;
    }

    @Override
    @NotificationPriorityDef
    public int getPriority() {
        return 1;
    }

    @Override
    public int getExpandedType() {
        return 3;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_cab);
    }

    @Nullable
    @Override
    public CallToAction[] getCallToActions() {
        // A null or empty array from the base class is returned unchanged, so callers still have
        // to handle null.
        CallToAction[] callToActions = super.getCallToActions();
        if(callToActions == null || callToActions.length==0){
            return callToActions;
        }
        for (CallToAction c : callToActions) {
            c.getIntentAction().putExtra("from_notification", true);
        }
        return callToActions;
    }

    @NonNull
    @Override
    public IntentAction getIntentAction() {
        IntentAction childIA = super.getIntentAction();
        // Reads cabData directly, so this needs the payload to have carried a "data" object.
        childIA.putExtra("order_status", cabData.orderStatus);
        return childIA;
    }
}
