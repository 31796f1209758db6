package com.valvaro.newfeed.carousel;

import i.d.c_2;

/**
 * Error callback for the first-page load. It hides the loader and logs the error.
 */
final class InitErrorAction implements c_2 {

  private final MediaListFragment fragment;

  private InitErrorAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MediaListFragment fragment) {
    return new InitErrorAction(fragment);
  }

  @Override public void call(Object error) {
    MediaListFragment.deliverInitError(fragment, (Throwable) error);
  }
}
