/*
 * Lists the user's completed food orders so one can be picked for help, and falls back to a
 * general help form when there are none. onCreate sets up the list, shows a loading view and
 * starts an orders request. Success arrives in onOrdersLoaded and failure in showEmptyState.
 * Tapping an order tracks the click and opens a help form filled from that order. Both paths go
 * through openHelpPage, which starts a web page activity and finishes this one, and the request
 * subscription is kept in one composite released in onDestroy.
 */
package com.zalreto.activity.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.WorkerThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.food.adapter.FoodOrdersAdapter;
import com.zalreto.data.orders.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.OrdersApi;
import com.zalreto.newfeed.WebFeedActivity;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.volley.transaction.UserCompletedOrderDetailsResponse;
import com.zalreto.view.TextView;

import rx.Subscription;

import java.util.HashMap;

public class UserFoodTransactionsContactActivity extends BaseActivity {
	private RecyclerView ordersList;
	private FoodOrdersAdapter ordersAdapter;
	private TextView emptyView;
	private RelativeLayout loadingView;

	/**
	 * Collects the orders request subscription so onDestroy can release it in one call.
	 */
	private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
	private OrdersApi ordersApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsTracker.trackScreen("food_faqs_screen");
		setContentView(R.layout.activity_user_food_transactions_contact_activity);
		setupToolbarRes(true, R.string.user_food_transactions_activity);

		ordersApi = ZalretoApplication.getInstance().getComponent().getOrdersApi();
		ordersAdapter = new FoodOrdersAdapter(this);
		ordersList = (RecyclerView) findViewById(R.id.completed_orders);
		emptyView = (TextView) findViewById(R.id.no_order_view);
		loadingView = (RelativeLayout) findViewById(R.id.record_loading_view);

		ordersList.setLayoutManager(new LinearLayoutManager(this));
		ordersList.setAdapter(ordersAdapter);

		loadOrders();

		// Each click the adapter emits opens help for that order.
		ordersAdapter.clicks.i(this::openOrderHelp);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The phone comes from the first order item and the order id is turned into text. The help
	 * category code from extractOrderId becomes the form name.
	 */
	final void openOrderHelp(OrderData.OrderDetails orderDetails) {
		String phoneNumber = extractPhoneNumber(orderDetails);
		trackHelpClick();
		openHelpPage(phoneNumber, "" + orderDetails.orderId, extractOrderId(orderDetails));
		finish();
	}

	private void trackHelpClick() {
		if (AppUtils.isLoggedIn()) {
			Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(this);
			eventBuilder.setCategory("food")
					.setAction("food")
					.setLabel(R.string.food_home_help_item_click);
			Analytics.track(eventBuilder);
		}
	}

	private void loadOrders() {
		showLoading();
		requestOrders();
	}

    /**
     * This will make a network call and get the available orders list.
     */
	private void requestOrders() {
		HashMap<String, Object> params = new HashMap<>();
		// These two parameters restrict the request to food orders from the food page.
		params.put("orderType", "FOOD");
		params.put("pageSource", "food");
		Subscription subscription = RxUtils.applySchedulers(ordersApi.fetchCompletedOrders(params))
				.b(this::onOrdersLoaded, this::showEmptyState);
		subscriptions.add(subscription);
	}

	private void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
	}

	private void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

    /**
     * Falls back to the help center when the orders could not be loaded.
     */
	private void showEmptyState(Throwable throwable) {
		openHelpCenter();
	}

    /**
     * This will call when the orders call got success.
     * @param response : order details response object.
     */
	@WorkerThread
	private void onOrdersLoaded(UserCompletedOrderDetailsResponse response) {
		hideLoading();
		// A null response or an empty order list also leaves this screen for the general help
		// form, instead of showing emptyView.
		if (response != null && !CollectionUtils.isEmpty(response.getCompletedOrders())) {
			ordersList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			ordersAdapter.setOrders(response.getCompletedOrders());
		} else {
			openHelpCenter();
		}
	}

	private void openHelpCenter() {
		openHelpPage(null,null,null);
	}

    /**
     * This will redirect to the food help page.
     * @param phoneNumber : contact number of the order
     * @param orderId : order id
     * @param category : name of the help form
     */
	private void openHelpPage(String phoneNumber, String orderId, String category) {
		String helpUrl = "https://www.support.example/forms/food/";
		String formName = "default.html";
		// The phone and order id are appended only when a category is given. Otherwise the default
		// form is used with no query string.
		if (!CollectionUtils.isEmpty(category)) {
			formName = category + ".html";
			if (!CollectionUtils.isEmpty(phoneNumber)) {
				// With category 7, order 42 and phone P, the form is
				// 7.html?phoneNumber=P&orderId=42. Without the phone it becomes 7.html?orderId=42.
				formName = formName + "?phoneNumber=" + phoneNumber;
				if (!CollectionUtils.isEmpty(orderId)) {
					formName = formName + "&orderId=" + orderId;
				}
			} else if (!CollectionUtils.isEmpty(orderId)) {
				formName = formName + "?orderId=" + orderId;
			}
		}
		helpUrl = helpUrl + formName;

		Intent intent = new Intent(this, WebFeedActivity.class);
		intent.putExtra("url", helpUrl);
		intent.putExtra("title", "Help Center");
		startActivity(intent);
		finish();
	}

	private String extractPhoneNumber(OrderData.OrderDetails orderDetails) {
		if (!CollectionUtils.isEmpty(orderDetails.items)) {
			// Only the first item's contact is used. No items or no contact gives null, which
			// leaves the phone out of the help link.
			OrderData.OrderDetails.OrderItem orderItem = orderDetails.items.get(0);
			if (orderItem.contact != null) {
				return orderItem.contact.phoneNumber;
			}
		}
		return null;
	}

	private String extractOrderId(OrderData.OrderDetails orderDetails) {
		// Returns the help category code as text, or an empty string. An empty string makes
		// openHelpPage use the default form even when a phone and order id are known.
		return orderDetails.helpCategory != null ? "" + orderDetails.helpCategory.code : "";
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NetworkUtils.unsubscribe(subscriptions);
	}
}
