package com.valvaro.newfeed.carousel;

import com.valvaro.newfeed.data.MediaContent;

import i.d.c_2;

/**
 * Success callback for the fetch around an article. It scrolls to that article once the items are
 * set.
 */
final class InitFetchAction implements c_2 {

  private final MediaListFragment fragment;

  private InitFetchAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MediaListFragment fragment) {
    return new InitFetchAction(fragment);
  }

  @Override public void call(Object data) {
    MediaListFragment.deliverInitialFetch(fragment, (MediaContent[]) data);
  }
}
