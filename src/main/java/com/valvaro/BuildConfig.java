package com.valvaro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalreto.directtalk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 1221;
  public static final String VERSION_NAME = "5.6.3";
  // Custom Field
  public static final String SERVER_NAME = "zalreto_server_prod_4";
  public static final boolean ENABLE_LOGGING = true;
  public static final String PUBNUB_PUBLISH_KEY = "YOUR_PUBNUB_PUBLISH_KEY";
  public static final String PUBNUB_SUBSCRIBE_KEY = "YOUR_PUBNUB_SUBSCRIBE_KEY";
}
