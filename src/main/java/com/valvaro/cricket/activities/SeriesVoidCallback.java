/*
 * Adapts CricketSeriesActivity's static onVoidEvent to an RxJava Action1: create binds an
 * activity, and each emission is cast to Void and forwarded with that activity.
 */
package com.valvaro.cricket.activities;

import rx.functions.Action1;

final class SeriesVoidCallback implements Action1 {
  private final CricketSeriesActivity activity;

  private SeriesVoidCallback(final CricketSeriesActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final CricketSeriesActivity activity) {
    return new SeriesVoidCallback(activity);
  }

  @Override
  public void call(final Object o) {
    CricketSeriesActivity.onVoidEvent(activity, (Void) o);
  }
}
