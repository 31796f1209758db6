/*
 * Error callback for the plan-notify click stream: a single stateless instance that casts the
 * error to Throwable and logs it, so any other value raises ClassCastException.
 */
package com.valvaro.subscription.states.expired.fragment;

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
