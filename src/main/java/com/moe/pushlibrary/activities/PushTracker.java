/*
 * Handles a tap on a push notification. It marks the push as clicked, has the push payload handler
 * log the click and process the intent, and dismisses the notification. It then either runs a
 * tagged action through ActionMapper or hands redirection to the payload handler. It finishes
 * itself afterwards, and does nothing when the intent or its extras are null.
 */
package com.moe.pushlibrary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.moe.pushlibrary.PushHelper;
import com.moe.pushlibrary.utils.DebugFlags;
import com.moengage.ActionMapper;
import com.moengage.push.PushModuleProvider;
import com.moengage.push.PushPayloadHandler;
import com.moengage.push.PushUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTracker extends FragmentActivity {

    private static final boolean debugLogging = DebugFlags.isDebugEnabled();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (debugLogging)
            Log.d(PushHelper.LOG_TAG, "PushTracker:Reached --------------");

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Read before the handlers run, because the web-URL step only happens after
                // redirection has been started below.
                final boolean isWebUrl = intent.hasExtra("gcm_webUrl");

                PushHelper.getInstance(PushTracker.this).setPushClicked(true);

                PushPayloadHandler payloadHandler = PushModuleProvider.getInstance(getApplicationContext()).getPayloadHandler();

                payloadHandler.logNotificationClicked(getApplicationContext(), extras);

                payloadHandler.handlePushIntent(getApplicationContext(), getIntent());

                // The id comes from the extras, so only the tapped notification is removed.
                PushUtils.dismissNotification(this, PushUtils.getNotificationId(extras));

                // An action_tag takes precedence over the handler's default redirection. If
                // action_payload is not valid JSON, no action runs and the error is logged only in
                // debug builds.
                if (extras.containsKey("action_tag")) {
                    if (debugLogging)
                        Log.d(PushHelper.LOG_TAG, "PushTracker: Redirecting to ActionMappper");
                    String actionTag = extras.getString("action_tag");
                    String action_payload = extras.getString("action_payload");
                    try {
                        JSONObject jsonObject = new JSONObject(action_payload);
                        ActionMapper.getInstance().executeAction(this, actionTag, jsonObject, null, null);
                    } catch (JSONException e) {
                        if (debugLogging)
                            Log.e(PushHelper.LOG_TAG, "PushTracker: error converting string to JSON," + e.getMessage());
                    }
                } else {
                    payloadHandler.handleRedirection(this, extras);
                }

                if (isWebUrl)
                    PushHelper.getInstance(getApplicationContext()).handleWebUrlPush();

                // Finishing after redirection means this activity does not remain once the target
                // screen is launched.
                PushTracker.this.finish();

                if (debugLogging)
                    Log.d(PushHelper.LOG_TAG, "PushTracker:Completed --------------");
            }
        }
    }
}
