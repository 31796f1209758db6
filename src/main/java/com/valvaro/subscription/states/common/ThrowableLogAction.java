/*
 * Stateless singleton error callback for Rx subscriptions that casts the emitted value to
 * Throwable and logs it; a value that is not a Throwable raises ClassCastException.
 */
package com.valvaro.subscription.states.common;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {
  private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

  private ThrowableLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    Logger.logError((Throwable) error);
  }
}
