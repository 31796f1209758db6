/*
 * Func1 bound to one OfflineLocationPickerActivity that casts each input to RxBus.RxEvent and
 * returns OfflineLocationPickerActivity.passEvent for it. A non-RxEvent input throws
 * ClassCastException.
 */
package modularity.cabs.location;

import com.zalreto.components.rx.RxBus;

import rx.functions.Func1;

final class PickerResultHandler implements Func1 {
  private final OfflineLocationPickerActivity activity;

  private PickerResultHandler(OfflineLocationPickerActivity activity) {
    this.activity = activity;
  }

  @java.lang.Override public java.lang.Object call(java.lang.Object o) {
    return OfflineLocationPickerActivity.passEvent(this.activity, (RxBus.RxEvent) o);
  }

  public static Func1 create(OfflineLocationPickerActivity activity) {
    return new PickerResultHandler(activity);
  }
}
