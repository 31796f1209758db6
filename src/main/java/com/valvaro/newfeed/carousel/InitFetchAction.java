/*
 * Success callback for the initial fetch around a given article; deliverInitialFetch fills the
 * list and then scrolls to that article if it is present.
 */
package com.valvaro.newfeed.carousel;

import com.valvaro.newfeed.data.MediaContent;

import rx.functions.Action1;

final class InitFetchAction implements Action1 {

  private final MediaListFragment fragment;

  private InitFetchAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new InitFetchAction(fragment);
  }

  @Override public void call(Object data) {
    MediaListFragment.deliverInitialFetch(fragment, (MediaContent[]) data);
  }
}
