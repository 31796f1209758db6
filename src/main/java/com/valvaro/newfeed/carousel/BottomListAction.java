package com.valvaro.newfeed.carousel;

import com.valvaro.newfeed.data.MediaContent;

import i.d.c_2;

/**
 * Success callback for a bottom page. A null array stops bottom paging.
 */
final class BottomListAction implements c_2 {

  private final MediaListFragment fragment;

  private BottomListAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MediaListFragment fragment) {
    return new BottomListAction(fragment);
  }

  @Override public void call(Object contents) {
    MediaListFragment.deliverBottomList(fragment, (MediaContent[]) contents);
  }
}
