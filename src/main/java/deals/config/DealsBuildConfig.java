/*
 * Holds compile-time constants for the deals module: a release, non-debug build with logging
 * turned off, a 1024 buffer size, and one base address shared by the API, server and fallback
 * entries.
 */
package deals.config;

public final class DealsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.app_deals";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int BUFFER_SIZE = 1024;
  public static final String VERSION_NAME = "5.5.1";
  public static final String API_BASE_URL = "https://api.service.example";
  public static final String SERVER_URL = "https://api.service.example";
  public static final boolean LOGGING_ENABLED = false;
  public static final String FALLBACK_URL = "https://api.service.example";
}
