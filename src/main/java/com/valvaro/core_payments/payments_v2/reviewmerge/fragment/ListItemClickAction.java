/*
 * Bridges LinearListView item clicks to PaymentListingFragment.handleItemClick, forwarding the
 * fragment captured by create along with the list, clicked view, position and id exactly as the
 * list reports them.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import android.view.View;

import com.linearlistview.LinearListView;

final class ListItemClickAction implements LinearListView.OnItemClickListener {

    private final PaymentListingFragment fragment;

    private ListItemClickAction(PaymentListingFragment fragment) {
        this.fragment = fragment;
    }

    public static LinearListView.OnItemClickListener create(PaymentListingFragment fragment) {
        return new ListItemClickAction(fragment);
    }

    @Override
    public void onItemClick(LinearListView linearListView, View view, int i, long l) {
        PaymentListingFragment.handleItemClick(fragment, linearListView, view, i, l);
    }

}
