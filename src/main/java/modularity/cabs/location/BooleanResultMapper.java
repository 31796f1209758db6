package modularity.cabs.location;

import i.d.o;

/**
 * Stateless singleton Rx function that maps a Boolean through the activity's static bridge.
 */
final class BooleanResultMapper implements o {
  private static final BooleanResultMapper INSTANCE = new BooleanResultMapper();

  private BooleanResultMapper() {
  }

  @java.lang.Override public java.lang.Object call(java.lang.Object o) {
    return OfflineLocationPickerActivity.access$4900((java.lang.Boolean) o);
  }

  public static o getInstance() {
    return INSTANCE;
  }
}
