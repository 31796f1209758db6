/*
 * Follow-up to scrollToPosition: finds the view at the emitted position and scrolls the list by
 * its y offset so that row's top lands at the list's top, e.g. y=120 scrolls 120 px.
 */
package com.valvaro.newfeed.carousel;

import android.view.View;

import rx.functions.Action1;

final class ScrollPositionAction implements Action1 {

  private final MediaListFragment fragment;

  private ScrollPositionAction(MediaListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MediaListFragment fragment) {
    return new ScrollPositionAction(fragment);
  }

  @Override public void call(Object position) {
    final Integer pos = (Integer) position;
    final View view = fragment.layoutManager.findViewByPosition(pos);
    fragment.recyclerView.scrollBy(0, (int) view.getY());
  }
}
