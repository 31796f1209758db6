package com.valvaro.newfeed.carousel;

import i.d.c_2;

/**
 * Error callback for a bottom page. It hides the loader and logs the error.
 */
final class BottomErrorAction implements c_2 {

  private final MediaListFragment fragment;

  private BottomErrorAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MediaListFragment fragment) {
    return new BottomErrorAction(fragment);
  }

  @Override public void call(Object th) {
    MediaListFragment.deliverBottomError(fragment, (Throwable) th);
  }
}
