/*
 * Inflates the cab order review layout and implements OrderReviewCallback by only logging the data
 * each callback receives, using the class name as the tag. None of the three callbacks changes the
 * view or any state. newInstance sets no arguments, so the fragment has nothing to read back from
 * them.
 */
package com.valvaro.cabs.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.res.cabs.R;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;

public class CabsOrderReviewFragment extends BaseFragment implements OrderReviewCallback {

	public static CabsOrderReviewFragment newInstance() {
		return new CabsOrderReviewFragment();
	}

	private static final String logTag = CabsOrderReviewFragment.class.getSimpleName();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tz_cabs_fragment_order_review, container, false);
	}

	@Override
	public void onOrderDataLoaded(OrderDataBean orderDataBean) {
		// The data is joined into the string by concatenation, so a null bean is logged as "null"
		// instead of raising an error.
		Logger.log(logTag, "consumeOrderData : " + orderDataBean);
	}

	@Override
	public void onOrderReviewLoaded(CategoryOrderData categoryOrderData) {
		Logger.log(logTag, "consumeCategoryData : " + categoryOrderData);
	}

	@Override
	public void onOrderFailed(OrderDataBean orderDataBean) {
		// A failed order is only logged and is not shown to the user.
		Logger.log(logTag, "updateOrder : " + orderDataBean);
	}


}
