/*
 * Build-wide constants: app id and version, build type, server name, base URLs for the events,
 * SDK, CDN, API, cabs, deals and web services, an analytics switch and publish/subscribe keys.
 * Every field is static final and set from a constant expression, so the compiler copies each
 * value into the classes that read it, and those classes must be rebuilt after a change.
 */
package com.zalreto;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalreto";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1221;
  public static final String VERSION_NAME = "5.6.3";
  public static final String SERVER_NAME = "main_server_prod_4";
  public static final String EVENTS_BASE_URL = "https://events.service.example";
  public static final String SDK_BASE_URL = "https://sdk01.service.example";
  public static final String SDK_CDN_URL = "https://sdk01.service.example";
  public static final boolean ANALYTICS_ENABLED = true;
  public static final String API_BASE_URL = "https://api.backend.example";
  public static final String CABS_BASE_URL = "https://cabs.backend.example";
  public static final String DEAL_BASE_URL = "https://deals.backend.example";
  /**
   * Joined at compile time from API_BASE_URL, so editing the base URL moves this path with it.
   */
  public static final String ADDRESS_URL = API_BASE_URL + "/consumers/v1/customers/me/addresses/";
  public static final String PUBNUB_PUBLISH_KEY = "YOUR_PUBNUB_PUBLISH_KEY";
  public static final String PUBNUB_SUBSCRIBE_KEY = "YOUR_PUBNUB_SUBSCRIBE_KEY";
  public static final String SDK_VERSION_TAG = "5.6.3-RELEASE";
  public static final String WEB_BASE_URL = "https://sdk01.service.example";
}
