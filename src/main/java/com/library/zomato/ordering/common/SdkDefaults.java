package com.library.zomato.ordering.common;

/**
 * The values an external host app starts the ordering SDK with (OrderSDKInitializer
 * .initializeForExternalApp); baseUrl is the api server's root for the calls made before setup.
 */
public final class SdkDefaults {

    public static final String apiServer = "https://api.orderservice.example/v2/";
    public static final String baseUrl = apiServer;
    /** The setting (in AppPreferences) that points the SDK at another api server; apiServer by default. */
    public static final String SERVER_URL_SETTING = "zomato_server_url";
    public static final int appVersion = 1;
    public static final String versionString = "1.0";
    public static final String source = "external";
    public static final boolean isTestBuild = false;

    private SdkDefaults() {
    }
}
