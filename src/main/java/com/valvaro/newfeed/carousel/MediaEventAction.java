/*
 * Subscriber for the adapter's click subject, casting each event to ClickAction and routing it
 * through deliverMediaEvent, which logs it and dispatches on its type.
 */
package com.valvaro.newfeed.carousel;

import com.valvaro.newfeed.carousel.action.ClickAction;

import rx.functions.Action1;

final class MediaEventAction implements Action1 {

  private final MediaListFragment fragment;

  private MediaEventAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new MediaEventAction(fragment);
  }

  @Override public void call(Object event) {
    MediaListFragment.deliverMediaEvent(fragment, (ClickAction) event);
  }
}
