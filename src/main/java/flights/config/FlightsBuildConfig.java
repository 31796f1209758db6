/*
 * Holds compile-time constants for the flights module. They match the deals constants field for
 * field, except for the application ID, and describe a release, non-debug build with logging
 * turned off.
 */
package flights.config;

public final class FlightsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.app_flights";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  /**
   * The buffer size is 1024, the same as in the deals module.
   */
  public static final int BUFFER_SIZE = 1024;
  public static final String VERSION_NAME = "5.5.1";
  public static final String API_BASE_URL = "https://api.service.example";
  public static final String SERVER_URL = "https://api.service.example";
  public static final boolean LOGGING_ENABLED = false;
  public static final String FALLBACK_URL = "https://api.service.example";
}
