/*
 * Opens the deal order review screen from a link. After the parent's setup it reads an offer id
 * and count from the intent, requests the order review from dealApi, and only then reveals the
 * content and pay button. Results arrive on the main thread and go to showOrderDetails, and
 * failures go to handleError. The error view's retry and the try-again button both call placeOrder
 * again. The parent's screen tracking is silenced here and run only once an order has loaded.
 */
package com.zalreto.deals;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.zalreto.activity.orders.deals.DealsOrderReviewActivity;
import com.zalreto.deals.model.DealOrderReview;
import com.zalreto.deals_v2.DealLocationProvider;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;

/**
 * This class is to override {@link DealsOrderReviewActivity} and differ certain things for deep link handling
 */

public class DealsOrderReviewDeeplinkActivity extends DealsOrderReviewActivity {

    protected ScrollView scrollView;
    protected String offerId2;
    protected int offerCount;

    @Override
    protected void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        // The content and pay button stay hidden, with a loader shown, until the order review has
        // loaded.
        scrollView.setVisibility(View.GONE);
        payNowButton.setVisibility(View.GONE);
        showLoader();
        offerId2 = getIntent().getStringExtra("offer_id");
        // A missing offer_count defaults to 1, and the selected coupon count is set to 1
        // regardless.
        offerCount = getIntent().getIntExtra("offer_count",1);
        selectedCouponsCount = 1;
        placeOrder();
    }

    protected void placeOrder() {
        UserLocation location = DealLocationProvider.getLocation();
        // The request runs on the IO scheduler, and its result or error is delivered on the main
        // thread, where the views are changed.
        dealApi.getOrderReview(offerId2, offerCount, location.lat, location.lon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrderReviewLoaded,
                           this::onCashUpdateError);
    }

    private void onOrderReviewLoaded(DealOrderReview orderReview) {
        showOrderDetails(orderReview);
    }

    private void onCashUpdateError(Throwable error){
        handleError(error);
    }

    private void showOrderDetails(DealOrderReview orderReview) {
        hideLoader();
        errorView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        payNowButton.setVisibility(View.VISIBLE);
        this.orderData = orderReview.order;
        // Clearing initialized lets the bindOrderDetails override below pass through to the parent
        // for this order.
        initialized = false;
        bindOrderDetails();
        // The parent's trackScreenView is called directly because this class overrides it with an
        // empty body.
        super.trackScreenView();
    }

    @Override
    protected void handleError(Throwable error) {
        hideLoader();
        mainLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // I/O failures show error type 1, and any other failure shows type 0.
        if (error instanceof IOException) {
            errorView.setErrorType(1);
        } else {
            errorView.setErrorType(0);
        }
        errorView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                placeOrder();
            }
        });
    }

    @Override
    protected void bindOrderDetails() {
        // Binding is handed to the parent only while initialized is false.
        if (!initialized) {
            super.bindOrderDetails();
        }
    }

    @Override
    public void trackScreenView() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.deals_try_again_btn:
                showLoader();
                placeOrder();
                break;
        }
    }
}
