/*
 * Debounced-scroll callback that ignores the event value and asks the bound fragment to fetch
 * newer items when the first row is at the top.
 */
package com.valvaro.newfeed.carousel;

import rx.functions.Action1;

final class TopFetchAction implements Action1 {

  private final MediaListFragment fragment;

  private TopFetchAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new TopFetchAction(fragment);
  }

  @Override public void call(Object ev) {
    fragment.loadTopIfEmpty();
  }
}
