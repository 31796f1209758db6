/*
 * Shared stateless error callback, available through one static instance, that prints the stack
 * trace of each Throwable via MediaListFragment.logError.
 */
package com.valvaro.newfeed.carousel;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {

  }

  public static Action1 instance() {
    return INSTANCE;
  }

  @Override public void call(Object error) {
    MediaListFragment.logError((Throwable) error);
  }
}
