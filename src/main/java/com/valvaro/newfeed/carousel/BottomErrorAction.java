/*
 * Rx error callback for the bottom page fetch: each Throwable goes to deliverBottomError, which
 * removes the bottom loader row before the fragment's shared error handling.
 */
package com.valvaro.newfeed.carousel;

import rx.functions.Action1;

final class BottomErrorAction implements Action1 {

  private final MediaListFragment fragment;

  private BottomErrorAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new BottomErrorAction(fragment);
  }

  @Override public void call(Object th) {
    MediaListFragment.deliverBottomError(fragment, (Throwable) th);
  }
}
