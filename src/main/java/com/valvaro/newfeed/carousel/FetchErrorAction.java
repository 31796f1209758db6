/*
 * Error callback for the initial fetch made when an article id is set; deliverFetchError hides the
 * loader view and logs the Throwable.
 */
package com.valvaro.newfeed.carousel;

import rx.functions.Action1;

final class FetchErrorAction implements Action1 {

  private final MediaListFragment fragment;

  private FetchErrorAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new FetchErrorAction(fragment);
  }

  @Override public void call(Object error) {
    MediaListFragment.deliverFetchError(fragment, (Throwable) error);
  }
}
