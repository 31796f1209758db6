/*
 * Error callback for the initial category fetch; the Throwable reaches deliverInitError, which
 * hides the loader view and logs the message and stack through Logger.
 */
package com.valvaro.newfeed.carousel;

import rx.functions.Action1;

final class InitErrorAction implements Action1 {

  private final MediaListFragment fragment;

  private InitErrorAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new InitErrorAction(fragment);
  }

  @Override public void call(Object error) {
    MediaListFragment.deliverInitError(fragment, (Throwable) error);
  }
}
