/*
 * Adapts LinearListView item clicks to the static onPlanItemClick of SubscriptionExpiredFragment,
 * passing the captured fragment together with the list, row view, position and id unchanged.
 */
package com.valvaro.subscription.states.expired.fragment;

import android.view.View;

import com.linearlistview.LinearListView;

final class PlanItemClickListener implements LinearListView.OnItemClickListener {
  private final SubscriptionExpiredFragment fragment;

  private PlanItemClickListener(SubscriptionExpiredFragment fragment) {
    this.fragment = fragment;
  }

  public static LinearListView.OnItemClickListener create(SubscriptionExpiredFragment fragment) {
    return new PlanItemClickListener(fragment);
  }

  @Override
  public void onItemClick(LinearListView linearListView, View view, int i, long l) {
    SubscriptionExpiredFragment.onPlanItemClick(fragment, linearListView, view, i, l);
  }
}
