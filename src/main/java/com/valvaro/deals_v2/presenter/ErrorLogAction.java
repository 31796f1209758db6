/*
 * Shared stateless RxJava error callback that casts its argument to Throwable and passes it to
 * Logger.logException without a tag.
 */
package com.valvaro.deals_v2.presenter;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
  private static final ErrorLogAction instance = new ErrorLogAction();

  private ErrorLogAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object o) {
    Logger.logException((Throwable) o);
  }
}
