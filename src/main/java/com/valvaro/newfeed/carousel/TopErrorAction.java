/*
 * Error callback for the top page fetch; deliverTopError removes the top loader row, then hides
 * the loader view and logs the Throwable.
 */
package com.valvaro.newfeed.carousel;

import rx.functions.Action1;

final class TopErrorAction implements Action1 {

  private final MediaListFragment fragment;

  private TopErrorAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new TopErrorAction(fragment);
  }

  @Override public void call(Object th) {
    MediaListFragment.deliverTopError(fragment, (Throwable) th);
  }
}
