/*
 * Rx error callback that only logs the throwable; it holds no state, so one shared instance serves
 * every caller.
 */
package com.valvaro.cricket.match;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorLogAction implements Action1<Throwable> {

  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {
  }

  static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Throwable throwable) {
    Logger.error(throwable);
  }
}
