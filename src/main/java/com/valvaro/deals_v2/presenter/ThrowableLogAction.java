/*
 * Shared stateless RxJava error callback that casts its argument to Throwable and hands it to the
 * one-argument Logger.log.
 */
package com.valvaro.deals_v2.presenter;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {
  private static final ThrowableLogAction instance = new ThrowableLogAction();

  private ThrowableLogAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object o) {
    Logger.log((Throwable) o);
  }
}
