/*
 * Success callback for the initial category fetch used when no article id is set; it passes the
 * MediaContent[] to deliverInitialContents, which fills the list without scrolling.
 */
package com.valvaro.newfeed.carousel;

import com.valvaro.newfeed.data.MediaContent;

import rx.functions.Action1;

final class InitContentsAction implements Action1 {

  private final MediaListFragment fragment;

  private InitContentsAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new InitContentsAction(fragment);
  }

  @Override public void call(Object contents) {
    MediaListFragment.deliverInitialContents(fragment, (MediaContent[]) contents);
  }
}
