/*
 * Error callback for the view-savings click stream, with the same behaviour as ThrowableLogAction:
 * a single stateless instance that casts the error to Throwable and logs it.
 */
package com.valvaro.subscription.states.expired.fragment;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ThrowableLogAction2 implements Action1 {
  private static final ThrowableLogAction2 INSTANCE = new ThrowableLogAction2();

  private ThrowableLogAction2() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    Logger.logError((Throwable) error);
  }
}
