// Stand-in for the MoEngage SDK's com.moengage.ActionMapper (SDK not served): runs a push's action tag.
package com.moengage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

public class ActionMapper {

    private static ActionMapper instance;

    private ActionMapper() {
    }

    public static synchronized ActionMapper getInstance() {
        if (instance == null) {
            instance = new ActionMapper();
        }
        return instance;
    }

    /**
     * Opens the payload's "uri" when it has one; any other action is only logged.
     */
    public void executeAction(Context context, String actionTag, JSONObject payload, Object extra1, Object extra2) {
        String uri = payload.optString("uri");
        if (!TextUtils.isEmpty(uri)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Log.d("MoEPush", "action not handled: " + actionTag);
        }
    }
}
