package com.valvaro.newfeed.carousel;

import com.valvaro.newfeed.carousel.action.ClickAction;

import i.d.c_2;

/**
 * Rx callback that delivers adapter click events to the fragment, cast to ClickAction.
 */
final class MediaEventAction implements c_2 {

  private final MediaListFragment fragment;

  private MediaEventAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MediaListFragment fragment) {
    return new MediaEventAction(fragment);
  }

  @Override public void call(Object event) {
    MediaListFragment.deliverMediaEvent(fragment, (ClickAction) event);
  }
}
