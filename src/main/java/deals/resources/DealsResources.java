/*
 * Exposes the integer resource identifier for the deals app-name string as a nested constant.
 */
package deals.resources;

public final class DealsResources {

  public static final class DealsStrings {
    public static final int app_name = 2131689554;
  }
}
