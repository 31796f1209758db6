/*
 * Adapts CricketSeriesActivity's static onIntegerEvent to an RxJava Action1: create binds an
 * activity, and each emitted value is cast to Integer and forwarded with that activity.
 */
package com.valvaro.cricket.activities;

import rx.functions.Action1;

final class SeriesIntegerCallback implements Action1 {
  private final CricketSeriesActivity activity;

  private SeriesIntegerCallback(final CricketSeriesActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(final CricketSeriesActivity activity) {
    return new SeriesIntegerCallback(activity);
  }

  @Override
  public void call(final Object o) {
    CricketSeriesActivity.onIntegerEvent(activity, (Integer) o);
  }
}
