/*
 * Stateless shared Func1 that casts its input to Boolean and returns
 * OfflineLocationPickerActivity.isTrue of it. A non-Boolean input throws ClassCastException.
 */
package modularity.cabs.location;

import rx.functions.Func1;

final class BooleanResultMapper implements Func1 {
  private static final BooleanResultMapper INSTANCE = new BooleanResultMapper();

  private BooleanResultMapper() {
  }

  @java.lang.Override public java.lang.Object call(java.lang.Object o) {
    return OfflineLocationPickerActivity.isTrue((java.lang.Boolean) o);
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}
