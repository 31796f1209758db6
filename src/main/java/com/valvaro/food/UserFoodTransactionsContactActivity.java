/*
 * Lets the user pick a completed food order to get help with. onCreate shows a loading view and
 * requests completed FOOD orders. A non-empty result is listed in a RecyclerView, while a null or
 * empty response or a failed request goes straight to the default help page. Picking an order
 * builds a help page URL from the company id, the first seller's phone number and the order id,
 * opens it in WebFeedActivity, and finishes this activity. Pending requests are held in a
 * CompositeSubscription that onDestroy releases.
 */
package com.valvaro.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.volley.transaction.UserCompletedOrderDetailsResponse;
import com.zalreto.view.TextView;
import com.valvaro.food.adapter.CompletedOrderAdapter;

import java.util.HashMap;

import modularity.web.WebFeedActivity;

public class UserFoodTransactionsContactActivity extends AppBaseActivity {

    private RecyclerView completedOrdersList;
    private TextView noOrderView;
    private RelativeLayout loadingView;
    private CheckoutApi orderService;
    private CompletedOrderAdapter ordersAdapter;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackAction("food_faqs_screen");
        setContentView(R.layout.tz_activity_user_food_transactions_contact_activity);
        setupToolbarRes(true, R.string.tz_user_food_transactions_activity);
        orderService = ZalretoApplication.getInstance().component().getCabApi();
        ordersAdapter = new CompletedOrderAdapter(this);
        completedOrdersList = (RecyclerView) findViewById(R.id.completed_orders);
        noOrderView = (TextView) findViewById(R.id.no_order_view);
        loadingView = (RelativeLayout) findViewById(R.id.record_loading_view);
        completedOrdersList.setLayoutManager(new LinearLayoutManager(this));
        completedOrdersList.setAdapter(ordersAdapter);

        loadData();

        // A chosen order supplies the phone number as a query parameter, its orderId as the
        // artifact key, and its company id as the page name; openHelpCenter decides which of these
        // end up in the URL.
        ordersAdapter.onOrderSelected.subscribe(order -> {
            String phoneNumber = getSupportPhone(order);
            trackHelpClick();
            openHelpCenter(phoneNumber, "" + order.orderId, getOrderIdText(order));
            finish();
        });
    }

    final void trackHelpClick() {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
            builder.setEventCategory("food").setScreen("food").setEventDescFromResource(R.string.tz_food_home_help_item_click);
            ClickEvents.sendBasicClick(builder);
        }
    }

    private void loadData() {
        showLoading();
        fetchOrders();
    }

    private void fetchOrders() {
        // These two options narrow the request to food orders, and applyMainThreadSchedulers
        // delivers the results to the callbacks on the main thread.
        HashMap<String, Object> options = new HashMap<>();
        options.put("orderType", "FOOD");
        options.put("pageSource", "food");
        rx.Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(orderService.loadSellerListing(options))
                .subscribe(this::onOrdersLoaded,
                        this::onOrdersError);
        // Adding the subscription to the composite lets onDestroy cancel a request that is still
        // in flight.
        subscriptions.add(subscription);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    void onOrdersError(Throwable throwable) {
        // The loading view is left as it is because the help page opens and this activity finishes
        // right away.
        openDefaultHelpPage();
    }

    @UiThread
    void onOrdersLoaded(UserCompletedOrderDetailsResponse response) {
        hideLoading();
        // An empty order list is handled like a failure: the default help page opens instead of an
        // empty list being shown.
        if (response == null || StringUtils.isEmptyList(response.getCompletedOrders())) {
            openDefaultHelpPage();
            return;
        }
        completedOrdersList.setVisibility(View.VISIBLE);
        noOrderView.setVisibility(View.GONE);
        ordersAdapter.addOrders(response.getCompletedOrders());
    }

    private void openDefaultHelpPage() {
        openHelpCenter(null, null, null);
    }

    /**
     * Worked cases: parent key "12", phone "999" and key "55" give
     * 12.html?phoneNumber=999&orderId=55; with no phone they give 12.html?orderId=55; a blank
     * parent key gives default.html and drops both the phone and the order id.
     */
    private void openHelpCenter(String phoneNumber, String artifactKey, String parentArtifactKey) {
        String page;
        if (StringUtils.isBlank(parentArtifactKey)) {
            page = "default.html";
        } else {
            page = parentArtifactKey + ".html";
            if (!StringUtils.isBlank(phoneNumber)) {
                page += "?phoneNumber=" + phoneNumber;
                if (!StringUtils.isBlank(artifactKey)) {
                    page += "&orderId=" + artifactKey;
                }
            } else if (!StringUtils.isBlank(artifactKey)) {
                page += "?orderId=" + artifactKey;
            }
        }
        Intent intent = new Intent(this, WebFeedActivity.class);
        intent.putExtra("url", "https://www.support.example/forms/food/" + page);
        intent.putExtra("title", "Help Center");
        startActivity(intent);
        // The activity closes once the web page is launched, whichever path called this method.
        finish();
    }


    private String getSupportPhone(OrderDataBean.Order2 order) {
        String phoneNumber = null;
        // Only the first line item's seller is consulted; having no line items or no seller leaves
        // the phone null, which keeps it out of the URL.
        if (!StringUtils.isEmptyList(order.orderLineItems)) {
            OrderDataBean.Order2.OrderLineItem orderLineItem = order.orderLineItems.get(0);
            if (orderLineItem.seller != null) {
                phoneNumber = order.orderLineItems.get(0).seller.phoneNo;
            }
        }
        return phoneNumber;
    }

    private String getOrderIdText(OrderDataBean.Order2 order) {
        // Starting from an empty string means a null company yields "", which openHelpCenter
        // treats as blank and routes to default.html.
        String orderIdText = "";
        if (order.company != null) {
            orderIdText += order.company.id;
        }
        return orderIdText;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the subscriptions stops pending order callbacks from reaching the views of a
        // destroyed activity.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
