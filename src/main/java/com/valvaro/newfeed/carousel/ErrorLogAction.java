package com.valvaro.newfeed.carousel;

import i.d.c_2;

/**
 * A stateless singleton that logs errors from the delayed scroll.
 */
final class ErrorLogAction implements c_2 {

  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {

  }

  public static c_2 instance() {
    return INSTANCE;
  }

  @Override public void call(Object error) {
    MediaListFragment.logError((Throwable) error);
  }
}
