package com.valvaro.newfeed.carousel;

import i.d.c_2;

/**
 * Runs on each debounced scroll event and checks whether to page toward the top.
 */
final class TopFetchAction implements c_2 {

  private final MediaListFragment fragment;

  private TopFetchAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MediaListFragment fragment) {
    return new TopFetchAction(fragment);
  }

  @Override public void call(Object ev) {
    fragment.loadTopIfEmpty();
  }
}
