/*
 * Rx callback that ignores the emitted value and calls the activity's onBecomeSubscriberClicked
 * each time, so every emission of the stream it subscribes to counts as one click.
 */
package com.valvaro.subscription.states.common;

import rx.functions.Action1;

final class ViewBenefitsActionListener implements Action1 {
  private final ViewBenefitsActivity activity;

  private ViewBenefitsActionListener(ViewBenefitsActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ViewBenefitsActivity activity) {
    return new ViewBenefitsActionListener(activity);
  }

  @Override
  public void call(Object click) {
    activity.onBecomeSubscriberClicked();
  }
}
