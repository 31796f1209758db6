/*
 * Forwards touch events to the fragment's onScrollViewTouch together with the scroll view captured
 * at creation; the fragment's boolean result tells Android whether the event was consumed.
 */
package com.valvaro.subscription.states.common;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

final class ScrollTouchListener implements View.OnTouchListener {
  private final SubscriptionStateFragment fragment;

  private final ScrollView scrollView;

  private ScrollTouchListener(SubscriptionStateFragment fragment, ScrollView scrollView) {
    this.fragment = fragment;
    this.scrollView = scrollView;
  }

  public static View.OnTouchListener create(SubscriptionStateFragment fragment,
      ScrollView scrollView) {
    return new ScrollTouchListener(fragment, scrollView);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.onScrollViewTouch(scrollView, view, event);
  }
}
