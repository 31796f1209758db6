/*
 * Click listener that forwards each click, with the fragment and item id captured at creation, to
 * the fragment's static handleItemClick helper.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {


  private final PaymentListingFragment fragment;
  /**
   * Fixed at creation and passed on every click.
   */
  private final long itemId;

  private ItemClickListener(PaymentListingFragment fragment, long itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  public static View.OnClickListener create(PaymentListingFragment fragment, long itemId) {
    return new ItemClickListener(fragment, itemId);
  }

  @Override public void onClick(View v) {
    PaymentListingFragment.handleItemClick(fragment, itemId, v);
  }
}
