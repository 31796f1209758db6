package com.valvaro.newfeed.carousel;

import i.d.c_2;

/**
 * Error callback for the fetch around an article. It hides the loader and logs the error.
 */
final class FetchErrorAction implements c_2 {

  private final MediaListFragment fragment;

  private FetchErrorAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MediaListFragment fragment) {
    return new FetchErrorAction(fragment);
  }

  @Override public void call(Object error) {
    MediaListFragment.deliverFetchError(fragment, (Throwable) error);
  }
}
