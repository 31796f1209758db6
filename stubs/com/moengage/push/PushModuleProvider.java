// Stand-in for the MoEngage SDK's com.moengage.push.PushModuleProvider (SDK not served): hands out the payload handler.
package com.moengage.push;

import android.content.Context;

public class PushModuleProvider {

    private static PushModuleProvider instance;

    private final PushPayloadHandler payloadHandler = new PushPayloadHandler();

    private PushModuleProvider() {
    }

    public static synchronized PushModuleProvider getInstance(Context context) {
        if (instance == null) {
            instance = new PushModuleProvider();
        }
        return instance;
    }

    public PushPayloadHandler getPayloadHandler() {
        return payloadHandler;
    }
}
