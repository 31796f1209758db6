package com.valvaro.newfeed.carousel;

import i.d.c_2;

/**
 * Runs on each debounced scroll event and checks whether to page toward the bottom.
 */
final class BottomFetchAction implements c_2 {

  private final MediaListFragment fragment;

  private BottomFetchAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MediaListFragment fragment) {
    return new BottomFetchAction(fragment);
  }

  @Override public void call(Object ev) {
    fragment.loadBottomIfNeeded();
  }
}
