/*
 * Success callback for the top page fetch: the MediaContent[] goes to deliverTopList, where items
 * are prepended, or a null array unsubscribes the top scroll stream.
 */
package com.valvaro.newfeed.carousel;

import com.valvaro.newfeed.data.MediaContent;

import rx.functions.Action1;

final class TopListAction implements Action1 {

  private final MediaListFragment fragment;

  private TopListAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new TopListAction(fragment);
  }

  @Override public void call(Object contents) {
    MediaListFragment.deliverTopList(fragment, (MediaContent[]) contents);
  }
}
