/*
 * Order detail screen for a cab order, built on a base order detail fragment. newInstance stores
 * the order id and three expand flags in the arguments. After the base class builds the view, a
 * Play Store rating prompt is loaded for "cab_transaction" unless the redirect flag is set.
 */
package com.valvaro.cabs.fragments;

import android.os.Bundle;
import android.view.View;

import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;

public class CabsOrderDetailsFragment extends BaseOrderDetailFragment {

	private static final String redirectToTnxKey = "redirect_to_my_tnx";

	public static CabsOrderDetailsFragment newInstance(final long orderId, final boolean orderExpand,
													   final boolean paidViaExpand,
													   final boolean deliveryAddExpand,
													   final boolean redirectToMyTnx) {
		Bundle bundle = new Bundle();
		CabsOrderDetailsFragment fragment = new CabsOrderDetailsFragment();
		bundle.putLong("orderid_tag", orderId);
		bundle.putBoolean("order_expand", orderExpand);
		bundle.putBoolean("paid_via_expand", paidViaExpand);
		bundle.putBoolean("delievery_add_expand", deliveryAddExpand);
		bundle.putBoolean(redirectToTnxKey, redirectToMyTnx);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// getBoolean returns false when the key is absent, so a fragment created without this
		// argument still loads the rating prompt.
		if (!getArguments().getBoolean(redirectToTnxKey)) {
			loadPlayStoreRating("cab_transaction");
		}
	}

}
