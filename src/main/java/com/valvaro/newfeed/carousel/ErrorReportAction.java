package com.valvaro.newfeed.carousel;

import i.d.c_2;

/**
 * A stateless singleton for errors in the click stream.
 */
final class ErrorReportAction implements c_2 {

  private static final ErrorReportAction INSTANCE = new ErrorReportAction();

  private ErrorReportAction() {

  }

  public static c_2 instance() {
    return INSTANCE;
  }

  @Override public void call(Object error) {
    MediaListFragment.logMediaError((Throwable) error);
  }
}
