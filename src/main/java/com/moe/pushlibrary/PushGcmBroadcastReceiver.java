/*
 * A deprecated wakeful receiver that passes each broadcast to GcmMessageHandler and sets RESULT_OK
 * only when the handler returns true.
 */
package com.moe.pushlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

@Deprecated
public class PushGcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (GcmMessageHandler.handlePushMessage(context, intent))
            setResultCode(Activity.RESULT_OK);
    }
}
