package com.valvaro.bullion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.activity.base.orderreview.OrderReviewActivity;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.bullion.R;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.fragment.BullionDeliveryOrderReviewFragment;
import com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest;
import com.valvaro.bullion.model.BullionPriceItemResponse;

import org.parceler.Parcels;

import rx.Observable;

/**
 * Review and pay for delivering gold from the locker to the chosen address. The request comes as
 * the Parcels-wrapped extra "checkout_request".
 */
public class BullionDeliveryOrderReviewActivity extends OrderReviewActivity<BullionPriceItemResponse> {

    private static final String CHECKOUT_REQUEST_KEY = "checkout_request";
    private static final String NEW_ADDRESS_KEY = "new_address";

    private BullionDeliveryCheckoutRequest checkoutRequest;
    private BullionDeliveryOrderReviewFragment reviewFragment;
    private BullionApi checkoutService;

    /**
     * Opens the review; newAddress tells that the address was just saved on the form.
     */
    public static void start(Context context, boolean newAddress, BullionDeliveryCheckoutRequest checkoutRequest) {
        Intent intent = new Intent(context, BullionDeliveryOrderReviewActivity.class);
        intent.putExtra(NEW_ADDRESS_KEY, newAddress);
        intent.putExtra(CHECKOUT_REQUEST_KEY, Parcels.wrap(checkoutRequest));
        context.startActivity(intent);
    }

    public static void launch(Context context, boolean newAddress, BullionDeliveryCheckoutRequest checkoutRequest) {
        start(context, newAddress, checkoutRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragment and request must exist before the base asks for them in onCreate.
        checkoutService = BullionModule.getInstance().component().getBullionApi();
        checkoutRequest = Parcels.unwrap(getIntent().getParcelableExtra(CHECKOUT_REQUEST_KEY));
        if (checkoutRequest == null) {
            ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong);
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        reviewFragment = BullionDeliveryOrderReviewFragment.newInstance(checkoutRequest.deliveryAddressModel);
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
    public Observable<BullionPriceItemResponse> getOrderObservable() {
        return checkoutService.initiateDeliveryOrder(checkoutRequest);
    }

    @Override
    public Intent getNextIntent() {
        Intent intent = new Intent(this, BullionOrderDetailsActivity.class);
        intent.putExtra("order_data", getOrderData());
        return intent;
    }

    @Override
    protected String getSourceScreen() {
        return "bullion";
    }

    @Override
    public void showPaymentOptions(OrderDataBean orderData, CategoryOrderData orderDataModel) {
    }

    @Override
    public void loadPaymentScreen() {
    }

    @Override
    public void showMessage(String message) {
        ZalretoApplication.getInstance().showToast(message);
    }

    @Override
    public String getScreenName() {
        return "bullion_delivery_order_review";
    }

    @Override
    public String getEventPrefix() {
        return "bullion";
    }

    @Override
    public String getSourceId() {
        return "bullion_delivery_order_review";
    }
}
