/*
 * Rx callback that hands each emitted click to the fragment's static onViewSavingsClick; the value
 * is cast to Void, so an emitted object that is not a Void raises ClassCastException.
 */
package com.valvaro.subscription.states.expired.fragment;

import rx.functions.Action1;

final class SavingsSummaryAction implements Action1 {
  private final SubscriptionExpiredFragment fragment;

  private SavingsSummaryAction(SubscriptionExpiredFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SubscriptionExpiredFragment fragment) {
    return new SavingsSummaryAction(fragment);
  }

  @Override
  public void call(Object click) {
    SubscriptionExpiredFragment.onViewSavingsClick(fragment, (Void) click);
  }
}
