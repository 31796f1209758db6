/*
 * Shared stateless error callback for the adapter's click stream, passing each Throwable to
 * logMediaError, which logs it and prints its stack trace.
 */
package com.valvaro.newfeed.carousel;

import rx.functions.Action1;

final class ErrorReportAction implements Action1 {

  private static final ErrorReportAction INSTANCE = new ErrorReportAction();

  private ErrorReportAction() {

  }

  public static Action1 instance() {
    return INSTANCE;
  }

  @Override public void call(Object error) {
    MediaListFragment.logMediaError((Throwable) error);
  }
}
