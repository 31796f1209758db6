/*
 * Success callback for the bottom page fetch, casting the result to MediaContent[] and handing it
 * to deliverBottomList; a null array there unsubscribes the bottom scroll stream.
 */
package com.valvaro.newfeed.carousel;

import com.valvaro.newfeed.data.MediaContent;

import rx.functions.Action1;

final class BottomListAction implements Action1 {

  private final MediaListFragment fragment;

  private BottomListAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new BottomListAction(fragment);
  }

  @Override public void call(Object contents) {
    MediaListFragment.deliverBottomList(fragment, (MediaContent[]) contents);
  }
}
