package com.valvaro.newfeed.carousel;

import i.d.c_2;

/**
 * Error callback for a top page. It hides the loader and logs the error.
 */
final class TopErrorAction implements c_2 {

  private final MediaListFragment fragment;

  private TopErrorAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MediaListFragment fragment) {
    return new TopErrorAction(fragment);
  }

  @Override public void call(Object th) {
    MediaListFragment.deliverTopError(fragment, (Throwable) th);
  }
}
