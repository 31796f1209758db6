package com.valvaro.cricket.adapters;

/**
 * Stateless singleton that forwards errors to ObjectParcelConverter.RowHolder.onError.
 */
final class ErrorReportAction implements i.d.c_2 {

  private static final ErrorReportAction INSTANCE = new ErrorReportAction();

  private ErrorReportAction() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object t) {
    ObjectParcelConverter.RowHolder.onError((Throwable) t);
  }
}
