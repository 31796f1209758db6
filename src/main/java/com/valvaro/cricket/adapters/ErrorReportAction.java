/*
 * Shared, stateless RxJava callback that forwards an emitted Throwable to the row holder's static
 * error handler.
 */
package com.valvaro.cricket.adapters;

final class ErrorReportAction implements rx.functions.Action1 {

  private static final ErrorReportAction INSTANCE = new ErrorReportAction();

  private ErrorReportAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object t) {
    ObjectParcelConverter.RowHolder.onError((Throwable) t);
  }
}
