/*
 * Shows an order review screen opened from a deep link, either reloading an existing order or
 * creating one from an offer. onCreate hides the content, reads the intent extras and calls
 * validateOrder, which picks one of two Rx requests. With an order id it calls removeOrderCoupons,
 * and the result arrives through OrderDataAction; otherwise proceedCheckout builds an order from
 * the offer id, count and user location, and the result arrives through OrderResultAction. Both
 * success paths end in displayOrder, which stores orderData, binds it and tracks the screen view.
 * Both error paths end in handleError, whose retry button runs validateOrder again.
 */
package com.valvaro.deals;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.activities.DealsOrderReviewActivity;
import deals.config.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DealsOrderReviewDeeplinkActivity extends DealsOrderReviewActivity {

    /**
     * When non-empty, this selects the existing-order path in validateOrder.
     */
    private String      orderId;

    protected ScrollView scrollView;

    /**
     * Defaults to 1 when the intent has no offer_count extra.
     */
    protected int       offerCount;

    protected String    offerId2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scroll content and the CTA stay hidden until displayOrder makes them visible.
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.setVisibility(View.GONE);
        ctaButton.setVisibility(View.GONE);
        showLoader();
        offerId2 = getIntent().getStringExtra("offer_id");
        offerCount = getIntent().getIntExtra("offer_count", 1);
        orderId = getIntent().getStringExtra("order_id");
        selectedCouponsCount = 1;
        validateOrder();
    }

    protected void validateOrder() {
        // An empty or missing order id falls through to checkout from the offer. A non-numeric id
        // makes Long.parseLong throw here, in the caller, rather than reaching ErrorAction.
        if (!TextUtils.isEmpty(orderId)) {
            CheckoutApi checkoutApi = ZalretoApplication.getInstance().component().checkoutApi();
            subscriptions.add(checkoutApi.removeOrderCoupons(Long.parseLong(orderId), new HashMap<String, Object>())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(OrderDataAction.create(this), ErrorAction.create(this)));
        } else {
            // The location is read on every call, so each retry reads it afresh.
            final UserLocation userLocation = com.zalreto.utilities.StringUtils.getUserLocation();
            subscriptions.add(dealsOrderService
                    .proceedCheckout(offerId2, offerCount, userLocation.lat, userLocation.lon)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(OrderResultAction.create(this), OrderErrorAction.create(this)));

        }
    }

    /**
     * Only the checkout path sends the get-code event. It runs after displayOrder so that
     * orderData already holds the new order for the event's order id.
     */
    void showOrderResult(com.valvaro.deals.model.OrderResponse orderResponse) {
        displayOrder(orderResponse.responseData);
        sendGetCodeTriggerEvent();
    }

    void onOrderRefreshed(OrderDataBean orderDataBean) {
        displayOrder(orderDataBean);
    }

    private void displayOrder(OrderDataBean orderResponse) {
        hideLoader();
        errorView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        ctaButton.setVisibility(View.VISIBLE);
        this.orderData = orderResponse;
        // Cleared so that the overridden bindOrderData below passes through to the parent for each
        // newly loaded order.
        initialized = false;
        bindOrderData();
        prepareCancelDialog();
        // The super prefix is required here, because an unqualified call would reach this class's
        // empty override.
        super.trackScreenView();
    }

    @Override
    protected void handleError(Throwable throwable) {
        hideLoader();
        mainLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // An IOException selects error type 1; any other throwable selects type 0.
        if (throwable instanceof IOException) {
            errorView.setErrorType(1);
        } else {
            errorView.setErrorType(0);
        }
        // Retry repeats whichever request path validateOrder chooses, using the same extras.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoader();
                validateOrder();
            }
        });
    }

    @Override
    protected void bindOrderData() {
        // Only lets the parent bind while initialized is false; displayOrder clears the flag
        // before each bind.
        if (!initialized) {
            super.bindOrderData();
        }
    }

    @Override
    public void trackScreenView() {
        // Screen view is tracked from displayOrder() instead.
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The try-again button also runs validateOrder again, after the parent has handled the
        // click.
        if (id == R.id.deals_try_again_btn) {
            showLoader();
            validateOrder();
        }
    }

    private void sendGetCodeTriggerEvent() {
        // Adds the location params when present and the order id when both orderData and its order
        // are set.
        SmartTriggerEvent.Builder builder = SmartTriggerEvent.newBuilder(getString(R.string.tz_deal_detail_get_code), 1);
        Map<String, Object> map = DealHelper.getLocationParams();
        if (map != null) {
            builder.putAllData(map);
        }
        if (orderData != null && orderData.order != null) {
            builder.putData("order_id", orderData.order.id);
        }
        builder.build().send();
    }
}
