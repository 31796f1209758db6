// Stand-in for the MoEngage SDK's com.moe.pushlibrary.PushHelper (SDK not served): keeps the push-click state.
package com.moe.pushlibrary;

import android.content.Context;
import android.util.Log;

public class PushHelper {

    public static final String LOG_TAG = "MoEPush";

    private static PushHelper instance;

    private boolean pushClicked;

    private PushHelper() {
    }

    public static synchronized PushHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }

    public void setPushClicked(boolean pushClicked) {
        this.pushClicked = pushClicked;
    }

    public boolean isPushClicked() {
        return pushClicked;
    }

    /**
     * The web page itself is opened by PushPayloadHandler.handleRedirection; this only records it.
     */
    public void handleWebUrlPush() {
        Log.d(LOG_TAG, "web url push handled");
    }
}
