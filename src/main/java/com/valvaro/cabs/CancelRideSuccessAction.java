/*
 * Action1 that ignores the emitted value and, for every emission, calls goToCabListing on the
 * UserCancelRideDialog captured by the factory.
 */
package com.valvaro.cabs;

final class CancelRideSuccessAction implements rx.functions.Action1 {
  private final UserCancelRideDialog dialog;

  private CancelRideSuccessAction( UserCancelRideDialog dialog ) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create( UserCancelRideDialog dialog ) {
    return new CancelRideSuccessAction( dialog );
  }

  @Override
  public void call( Object o ) {
    dialog.goToCabListing();
  }
}
