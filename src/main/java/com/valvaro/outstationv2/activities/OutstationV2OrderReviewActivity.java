package com.valvaro.outstationv2.activities;

import android.content.Intent;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.orderreview.OrderReviewActivity;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.network.NetworkModule;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.fragments.OutstationV2OrderReviewFragment;
import com.valvaro.outstationv2.mvp.model.OutstationV2InitiateCheckoutRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2OrderReviewResponseModel;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import org.parceler.Parcels;

/**
 * Review and pay for the chosen cab. The checkout request comes from the listing as the extra
 * "initiate_checkout_request_model"; the order is created from it and handed to the review
 * fragment.
 */
public class OutstationV2OrderReviewActivity extends OrderReviewActivity<OutstationV2OrderReviewResponseModel> {

    static final String CHECKOUT_REQUEST_KEY = "initiate_checkout_request_model";
    private static final String SCREEN_NAME = "outstation_v2_order_review";

    public OutstationV2Api api;
    public OutstationV2TrackingHelper trackingHelper;

    private OutstationV2InitiateCheckoutRequestModel checkoutRequest;
    private OutstationV2OrderReviewFragment reviewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OutstationV2Components.get().inject(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(CHECKOUT_REQUEST_KEY)) {
            checkoutRequest = Parcels.unwrap(extras.getParcelable(CHECKOUT_REQUEST_KEY));
        }
        if (checkoutRequest == null) {
            ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        reviewFragment = OutstationV2OrderReviewFragment.newInstance(checkoutRequest.cabHash);
        super.onCreate(savedInstanceState);
    }

    /**
     * The base keeps its view state in the viewState field.
     */
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return viewState;
    }

    @Override
    public OrderReviewCallback getOrderReviewCallback() {
        return reviewFragment;
    }

    @Override
    public rx.Observable<OutstationV2OrderReviewResponseModel> getOrderObservable() {
        return api.initiateCheckout(checkoutRequest).compose(NetworkModule.<OutstationV2OrderReviewResponseModel>errorTransformer());
    }

    @Override
    public void showMessage(String message) {
        ZalretoApplication.getInstance().showToast(message);
    }

    @Override
    public void showPaymentOptions(OrderDataBean orderData, CategoryOrderData orderDataModel) {
    }

    @Override
    public void loadPaymentScreen() {
    }

    @Override
    protected String getSourceScreen() {
        return "outstation";
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public String getSourceId() {
        return SCREEN_NAME;
    }

    @Override
    public String getEventPrefix() {
        return "outstation_v2";
    }

    /**
     * After payment the order's details screen opens.
     */
    @Override
    public Intent getNextIntent() {
        Intent intent = new Intent(this, OutstationV2OrderDetailsActivity.class);
        intent.putExtra("order_id", getOrderData().order.orderId);
        return intent;
    }
}
