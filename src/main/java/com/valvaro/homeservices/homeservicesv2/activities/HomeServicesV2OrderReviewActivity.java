/*
 * Shows the order review for a home services checkout. It fetches the order through the injected
 * HomeServicesApi and sends a review-page analytics event once the order is bound.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import android.os.Bundle;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.valvaro.homeservices.homeservicesv2.HomeServicesEventSender;
import com.valvaro.homeservices.homeservicesv2.HomeServicesV2Application;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.resources.AppResources;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeServicesV2OrderReviewActivity extends HomeServicesOrderReviewActivity2 {

    @Inject
    public HomeServicesApi orderRepository;
    private HomeServicesEventSender analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and the analytics lookup run before super.onCreate, so both fields are set
        // before any base-class code runs.
        HomeServicesV2Application.getInstance().component().inject(this);
        initComponent();
        super.onCreate(savedInstanceState);
    }

    private void initComponent() {
        analytics = HomeServicesV2Application.getInstance().component().plus(new HomeServicesPresenterModule())
                .getHomeServicesCache();
    }

    @Override
    protected void loadOrderReview() {
        showLoader();
        // checkout runs on the io scheduler through the network error transformer. Results return
        // on the main thread to bindOrderData and errors go to the base showLoadError; the
        // subscription joins the inherited composite.
        subscriptions.add(orderRepository
                .checkout(orderRequestModel)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindOrderData, super::showLoadError));
    }

    @Override
    protected void bindOrderData(OrderDataBean orderData) {
        super.bindOrderData(orderData);
        // The event is sent last, after both the base binding and setOrderData, and it reads the
        // inherited orderData, dateText and timeSlotText.
        setOrderData(orderData);
        sendReviewPageEvent();
    }

    /**
     * Sends the review-page analytics event; it assumes the order has at least one item.
     */
    private void sendReviewPageEvent() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", getServiceTimestamp());
        map.put("product_name", orderData.order.items.get(0).product.name);
        // Payment and address are added only when present, and the event is dropped when no
        // analytics sender was obtained.
        if (orderData.order.payment != null) {
            map.put("amount", orderData.order.payment.amount);
        }
        map.put("date_of_service", dateText);
        map.put("time_of_service", timeSlotText);
        if (orderData.order.address != null) {
            map.put("address", orderData.order.address.fullAddress);
        }
        if (analytics != null) {
            analytics.sendEvent(getString(AppResources.StringResources.tz_hs_order_review_page_drop), map);
        }
    }
}
