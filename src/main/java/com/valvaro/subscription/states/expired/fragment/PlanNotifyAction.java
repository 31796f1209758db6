/*
 * Rx callback that hands each emitted click to the fragment's static onPlanNotifyClick; the value
 * is cast to Void, so an emitted object that is not a Void raises ClassCastException.
 */
package com.valvaro.subscription.states.expired.fragment;

import rx.functions.Action1;

final class PlanNotifyAction implements Action1 {
  private final SubscriptionExpiredFragment fragment;

  private PlanNotifyAction(SubscriptionExpiredFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SubscriptionExpiredFragment fragment) {
    return new PlanNotifyAction(fragment);
  }

  @Override
  public void call(Object click) {
    SubscriptionExpiredFragment.onPlanNotifyClick(fragment, (Void) click);
  }
}
