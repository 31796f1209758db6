/*
 * Shows the details of one food order. onCreate sets the layout and gets the checkout API,
 * initViews looks up the views and reads the order id from the launching intent, and loadOrder
 * requests that order on an IO thread and receives it on the main thread. A non-null result is
 * kept in the order field, and bindOrder fills in the vendor, ids, booking time, bill amounts,
 * item list, progress ticks and payment mode. The request's subscription goes into a composite
 * that onDestroy hands to NetworkModule.unsubscribe.
 */
package com.zalreto.activity.orders.food;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.RaiseIssueRunnable;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.orders.laundry.OrderStatus;
import com.zalreto.activity.orders.food.adapter.OrderSummaryAdapter;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.Logger;
import com.zalreto.view.ProgressLoader;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class UserFoodSummaryActivity extends AppBaseActivity implements View.OnClickListener {

	/**
	 * Simple class name, used as the log tag.
	 */
	private static final String TAG = UserFoodSummaryActivity.class.getSimpleName();

	private ProgressLoader loadingDialog;

	CheckoutApi orderApi;
	private OrderDataBean.Order2 order;
	private TextView vendorNameText;
	private TextView orderIdText;
	private TextView addressText;
	private TextView bookingTimeText;
	private TextView orderTotalText;
	private TextView discountText;
	private TextView chargesText;
	private TextView paymentModeText;
	private TextView grandTotalText;
	private TextView taxesText;
	private ImageView placedLabelImg;
	private ImageView confirmedLabelImg;
	private ImageView enrouteLabelImg;
	private ImageView deliveredLabelImg;
	private LinearLayout progressLayout;
    /**
     * Gathers the request subscriptions so onDestroy can release them in one call.
     */
    private CompositeSubscription subscriptions5 = new CompositeSubscription();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.tz_zomato_user_food_order_review);
		showToolbar(true, "Order Details");
		// Must be set before initViews, because initViews ends by calling loadOrder, which uses
		// it.
		orderApi = ZalretoApplication.getInstance().component().checkoutApi();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NetworkModule.unsubscribe(subscriptions5);
	}

	private void initViews() {
		LinearLayout userChatBubble = (LinearLayout) findViewById(AppResources.IdRes.food_chat_bubble);
		bookingTimeText = (TextView) findViewById(AppResources.IdRes.zomato_tv_order_booking_time);
		vendorNameText = (TextView) findViewById(AppResources.IdRes.zomato_tv_vendor_name);
		orderIdText = (TextView) findViewById(AppResources.IdRes.zomato_tv_order_id_text);
		addressText = (TextView) findViewById(AppResources.IdRes.zomato_seller_address);
		orderTotalText = (TextView) findViewById(AppResources.IdRes.zomato_tv_user_order_total);
		discountText = (TextView) findViewById(AppResources.IdRes.zomato_tv_user_discount_text_value);
		chargesText = (TextView) findViewById(AppResources.IdRes.zomato_tv_order_charges_value);
		grandTotalText = (TextView) findViewById(AppResources.IdRes.zomato_tv_grand_total);
		paymentModeText = (TextView) findViewById(AppResources.IdRes.zomato_user_payment_mode_selected);
		ImageView callVendorImg = (ImageView) findViewById(AppResources.IdRes.zomato_call_vendor);
		callVendorImg.setOnClickListener(this);
		taxesText = (TextView) findViewById(AppResources.IdRes.zomato_tv_order_taxes_text);
		placedLabelImg = (ImageView) findViewById(AppResources.IdRes.order_placed_label_img);
		confirmedLabelImg = (ImageView) findViewById(AppResources.IdRes.order_confirmed_label_img);
		deliveredLabelImg = (ImageView) findViewById(AppResources.IdRes.order_delivered_label_img);
		enrouteLabelImg = (ImageView) findViewById(AppResources.IdRes.order_enroute_label_img);
		progressLayout = (LinearLayout) findViewById(AppResources.IdRes.ll_order_progress_review);
		userChatBubble.setOnClickListener(this);
		// getExtras returns null when the intent carries no extras, and getLong gives 0 when the
		// key is missing.
		long orderId = getIntent().getExtras().getLong("order_id");
		String raiseIssueUrl = RaiseIssueRunnable.RAISE_ISSUE_URL + orderId + "?pageSource=ORDER_SUMMARY";
		loadOrder(orderId);
	}

	private void loadOrder(long orderId) {

		HashMap<String, Object> params = new HashMap<>();
		params.put("pageSource", "ORDER_SUMMARY");
		// The module transformer is applied first; subscribeOn runs the request on the IO
		// scheduler and observeOn brings the callbacks back to the main thread so they can touch
		// views.
		Subscription subscription = orderApi.loadOrderDetails(orderId, params).compose(NetworkModule.networkTransformer())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<OrderDataBean.Order2>() {
					@Override
					public void onError(Throwable e) {
						// On failure the error is only logged, and every view keeps its layout
						// default.
						Logger.log(TAG, e.toString());
						hideLoading();
					}

					@Override
					public void onCompleted() {
					}

					@Override
					public void onNext(OrderDataBean.Order2 order2) {
						// A null result is dropped, leaving the screen unbound.
						if (order2 != null) {
							order = order2;
							bindOrder();
						}
					}
				});
        subscriptions5.add(subscription);
	}

	@Override
	public void onClick(View v) {
	}

	private void bindOrder() {
		// The loader is hidden before any field is read.
		hideLoading();
		if (this.order != null) {
			// Vendor name and address come from the first line item only, so lineItems must be
			// non-empty or get(0) throws.
			if( order.lineItems.get(0).vendor != null && !TextUtils.isEmpty(order.lineItems.get(0).vendor.name) ) {
				vendorNameText.setText(order.lineItems.get(0).vendor.name);
			}

			// Shown only when both ids exist; transactionId 123 with orderNumber A9 gives the
			// label, then ": #123", a line break and "(A9)".
			if (order.transactionId != null && order.orderNumber != null) {
				orderIdText.setText(getResources().getString(AppResources.StringRes.tz_transaction_id) + ": #" + order.transactionId + "\n(" + order.orderNumber + ")");
			}
			bookingTimeText.setText(formatBookingTime(order.bookingTime));
			// The bill amounts read order.billing directly, so billing must be non-null by this
			// point.
			grandTotalText.setText("\u20b9 " + order.billing.total);
			orderTotalText.setText("\u20b9 " + order.billing.subTotal);
			discountText.setText("- \u20b9 " + order.billing.discount);
			taxesText.setText("\u20b9 " + order.billing.taxes);
			// Charges are shown only when a charges object is present.
			if (order.billing != null && order.billing.charges != null) {
				chargesText.setText("\u20b9 " + order.billing.charges.total);
			}
			if( order.lineItems.get(0).vendor != null && order.lineItems.get(0).vendor.address != null) {
				addressText.setText(order.lineItems.get(0).vendor.address);
			}
			RecyclerView itemListView = (RecyclerView) findViewById(AppResources.IdRes.zomato_rv_user_ordered_item_list);
			// A new layout manager and adapter are set on each bind.
			itemListView.setLayoutManager(new LinearLayoutManager(this));
			OrderSummaryAdapter adapter = new OrderSummaryAdapter(this, order.lineItems);
			itemListView.setAdapter(adapter);
			//set order state images, view
			if (order.status.equalsIgnoreCase(OrderStatus.ORDER_PLACED.getOrderState())) {
				progressLayout.setVisibility(View.VISIBLE);
				placedLabelImg.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_tick));
				placedLabelImg.requestFocus();
			} else if (order.status.equalsIgnoreCase(OrderStatus.ORDER_CONFIRMED.getOrderState())) {
				progressLayout.setVisibility(View.VISIBLE);
				placedLabelImg.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_tick));
				confirmedLabelImg.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_tick));
				confirmedLabelImg.requestFocus();
			} else if (order.status.equalsIgnoreCase(OrderStatus.ORDER_PICKED_UP.getOrderState())) {
				progressLayout.setVisibility(View.VISIBLE);
				placedLabelImg.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_tick));
				confirmedLabelImg.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_tick));
				enrouteLabelImg.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_tick));
				enrouteLabelImg.requestFocus();
			} else if (order.status.equalsIgnoreCase(OrderStatus.ORDER_DELIVERED.getOrderState())) {
				progressLayout.setVisibility(View.VISIBLE);
				placedLabelImg.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_tick));
				confirmedLabelImg.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_tick));
				deliveredLabelImg.setImageDrawable(getResources().getDrawable(AppResources.DrawableRes.tz_tick));
				deliveredLabelImg.requestFocus();
			} else if (order.status.equalsIgnoreCase(OrderStatus.ORDER_CANCELLED.getOrderState())) {
				progressLayout.setVisibility(View.GONE);
			}
			//set payment status
			switch (order.paymentMode) {
				case "COD":
					paymentModeText.setText("Paid via Cash");
					break;
				case "WALLET":
					paymentModeText.setText("Paid via Wallet");
					break;
				case "NET_BANKING":
					paymentModeText.setText("Paid via NetBanking");
					break;
				case "CC_DC":
					paymentModeText.setText("Paid via Debit Card");
					break;
				default:
			}
		}
	}

	private String formatBookingTime(long input) {

		// Uses the default locale and time zone; an input of 0 epoch milliseconds formats as "Jan
		// 01, 00:00" in UTC.
		SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, HH:mm");
		Date dateObj = new Date(input);
		String date = sdf.format(dateObj);
		return date;
	}

	private void hideLoading() {
		// Hide the loading dialog
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
