/*
 * Debounced-scroll callback that ignores the event value and asks the bound fragment to load the
 * next page if the list's end is visible.
 */
package com.valvaro.newfeed.carousel;

import rx.functions.Action1;

final class BottomFetchAction implements Action1 {

  private final MediaListFragment fragment;

  private BottomFetchAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new BottomFetchAction(fragment);
  }

  @Override public void call(Object ev) {
    fragment.loadBottomIfNeeded();
  }
}
