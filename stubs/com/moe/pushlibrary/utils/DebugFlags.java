// Stand-in for the MoEngage SDK's com.moe.pushlibrary.utils.DebugFlags (SDK not served): the SDK's debug-log switch.
package com.moe.pushlibrary.utils;

public class DebugFlags {

    private static boolean debugEnabled;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
