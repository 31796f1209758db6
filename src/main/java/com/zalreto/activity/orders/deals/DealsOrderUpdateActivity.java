/*
 * Shows the result of one deals order. onCreate binds the views, reads the order id from the
 * launching intent, subscribes to app-wide flash messages and fetches the order. Each fetch runs
 * on an IO thread and delivers on the main thread, where bindOrderStatus fills either the success
 * panel or the failure panel. A new intent, a non-null flash message or an order-status-updated
 * event each repeat the fetch with the current orderId. All Rx subscriptions go into one composite
 * that is released in onDestroy.
 */
package com.zalreto.activity.orders.deals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.Events;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.event.EventMessage;
import com.zalreto.data.order.OrderData;
import com.zalreto.data.order.OrderResponse;
import com.zalreto.data.order.OrderStatus;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiClient2;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class DealsOrderUpdateActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = DealsOrderUpdateActivity.class.getSimpleName();

    /**
     * Replaced on every successful fetch. bindOrderStatus and onClick read its first item, so they
     * need items to be non-empty.
     */
    private OrderData.OrderDetails orderDetails;

    private ImageView orderStatusImage;

    private TextView dealCompany, storeName, dealDetail, dealTitle, dealDescription, dealDateText,
            orderIdView, couponsQty, couponsPrice, totalAmount, garmefenCashValue, paidAmount, orderPlaced,
            purchaseTime, purchaseFailedMsg, transactionId, purchaseFailedText, purchaseFailedLabel, finalAmount, garmefenRefundedAmount;

    private ViewGroup llSuccess, llFailure;

    private Button goToDetailButton;

    /**
     * Set only from an isretry extra whose value is exactly true or false. Any other value, or no
     * such key, keeps the value from the previous bind, which starts as false.
     */
    private boolean isRetry;

    /**
     * Read from the order_id extra; Bundle.getLong yields 0 when that key is absent.
     */
    private long orderId;

    /**
     * Holds the bus subscription and one subscription per fetch until onDestroy. In RxJava 1, a
     * subscription added after unsubscribe is unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private ApiClient2 apiClient;

    private OrderResponse orderResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals_order_update);
        setupToolbarRes(true, R.string.order_details);
        apiClient = ZalretoApplication.getInstance().getAppComponent().getOrderApiClient();
        orderStatusImage = (ImageView) findViewById(R.id.orderStatusImage);
        // getExtras returns null when the intent carries no extras, so this line then throws.
        orderId = getIntent().getExtras().getLong("order_id");
        storeName = (TextView) findViewById(R.id.store_name);
        dealTitle = (TextView) findViewById(R.id.deal_title);
        transactionId = (TextView) findViewById(R.id.transaction_id);
        dealDetail = (TextView) findViewById(R.id.deal_detail);
        dealDescription = (TextView) findViewById(R.id.deal_description);
        dealDateText = (TextView) findViewById(R.id.deal_date_text);
        orderIdView = (TextView) findViewById(R.id.order_id);
        dealCompany = (TextView) findViewById(R.id.deal_company);
        dealDetail = (TextView) findViewById(R.id.deal_detail);
        couponsQty = (TextView) findViewById(R.id.coupons_qty);
        couponsPrice = (TextView) findViewById(R.id.coupons_price);
        totalAmount = (TextView) findViewById(R.id.total_amount);
        garmefenCashValue = (TextView) findViewById(R.id.garmefen_cash_value);
        paidAmount = (TextView) findViewById(R.id.paid_amount);
        orderPlaced = (TextView) findViewById(R.id.order_placed);
        llSuccess = (ViewGroup) findViewById(R.id.ll_success);
        llFailure = (ViewGroup) findViewById(R.id.ll_failure);
        // Both panels stay hidden until a successful response picks one, so a failed first fetch
        // leaves both hidden.
        llSuccess.setVisibility(View.GONE);
        llFailure.setVisibility(View.GONE);
        purchaseFailedLabel = (TextView) findViewById(R.id.purchase_failed_label);
        purchaseTime = (TextView) findViewById(R.id.purchase_time);
        purchaseFailedText = (TextView) findViewById(R.id.purchase_failed_text);
        purchaseFailedMsg = (TextView) findViewById(R.id.purchase_failed_msg);
        goToDetailButton = (Button) findViewById(R.id.go_to_detail_button);
        goToDetailButton.setOnClickListener(this);
        finalAmount = (TextView) findViewById(R.id.final_amount);
        garmefenRefundedAmount = (TextView) findViewById(R.id.garmefen_refunded_amount);
        TextView dealCashbackText = (TextView) findViewById(R.id.deal_cashback_text);
        // Html.fromHtml renders any markup in the string resource as styled text.
        dealCashbackText.setText(Html.fromHtml(getResources().getString(R.string.deal_coupon_saved)));
        // Subscribing before the first load means a flash message that arrives during that load
        // starts another fetch.
        subscribeToFlashMessages();
        loadOrderStatus();
    }

    private void subscribeToFlashMessages() {
        Subscription subscription = ZalretoApplication.getInstance().getAppComponent().getEventBus().subscribe(EventType.FLASH_API_MESSAGE, new Subscriber<FlashApiMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(FlashApiMessage flashApiMessage) {
                // Any non-null message triggers a reload; its content is never inspected.
                if (flashApiMessage != null) {
                    loadOrderStatus();
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so orderId is read from it and the order is
        // reloaded.
        setIntent(intent);
        orderId = getIntent().getExtras().getLong("order_id");
        loadOrderStatus();
    }

    private void loadOrderStatus() {
        // The loader is hidden either by refreshProgress, which the chain below is given, or by
        // bindOrderStatus.
        showLoader();
        Subscription subscription = apiClient.getOrderStatus(orderId)
                .a(NetworkUtils.networkTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .e(() -> refreshProgress())
                .subscribe(new Subscriber<OrderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the panels keep whatever the last successful bind set.
                        Logger.log(TAG, e.getMessage());
                        ZalretoApplication.getInstance().showToast(R.string.unable_to_get_orderstatus);
                    }

                    @Override
                    public void onNext(OrderResponse payRoomResponse) {
                        // Both fields are stored before binding because bindOrderStatus reads the
                        // status and extras from orderResponse and the item data from
                        // orderDetails.
                        orderResponse = payRoomResponse;
                        orderDetails = payRoomResponse.orderDetails;
                        bindOrderStatus();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Passed into the fetch chain in loadOrderStatus; it only hides the loader.
     */
    final void refreshProgress() {
        hideLoader();
    }

    private void bindOrderStatus() {
        hideLoader();
        // The match ignores case, so completed and COMPLETED both select the success panel, and
        // every other status goes to the failure panel. A null status throws here, after the
        // loader is already hidden.
        if (orderResponse.orderDetails.status.equalsIgnoreCase(OrderStatus.COMPLETED.getStatus())) {
            llSuccess.setVisibility(View.VISIBLE);
            llFailure.setVisibility(View.GONE);
            dealDateText.setText(AppUtils.formatDate(orderDetails.orderDate, "MMM dd, HH:mm"));
            orderIdView.setText("# " + orderDetails.transactionId);
            // Only the first item is shown; an empty items list throws IndexOutOfBoundsException.
            dealCompany.setText(orderDetails.items.get(0).deal.storeName);
            dealDetail.setText(orderDetails.items.get(0).deal.title);
            dealDescription.setText(orderDetails.items.get(0).deal.description);
            couponsQty.setText("x " + orderDetails.items.get(0).quantity);
            // The (int) casts truncate, so a price of 149.9 shows as the currency string, a space
            // and 149.
            couponsPrice.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderDetails.items.get(0).deal.price);
            totalAmount.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderDetails.amount.total);
            garmefenCashValue.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderDetails.garmefenCash);
            paidAmount.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderDetails.amount.paid);
            orderPlaced.setText(orderDetails.status);
            // The same button serves both panels, and onClick opens the deal page whichever label
            // it shows.
            goToDetailButton.setText(getString(R.string.view_voucher_code));
        } else {
            llSuccess.setVisibility(View.GONE);
            llFailure.setVisibility(View.VISIBLE);
            transactionId.setText(orderResponse.orderDetails.transactionId);
            orderStatusImage.setImageResource(R.drawable.recharge_failed_img);
            storeName.setText(orderDetails.items.get(0).deal.storeName);
            dealTitle.setText(orderDetails.items.get(0).deal.title);
            dealDescription.setText(orderDetails.items.get(0).deal.description);
            purchaseTime.setText(AppUtils.formatDate(orderResponse.orderDetails.orderDate, "dd MMM, HH:mm"));
            // On this panel the final amount shows amount.paid and the refunded amount shows
            // amount.total.
            finalAmount.setText(getResources().getString(R.string.rupees_unicode) + " " + (int)orderResponse.orderDetails.amount.paid);
            garmefenRefundedAmount.setText(getResources().getString(R.string.rupees_unicode) + " " + (int)orderResponse.orderDetails.amount.total);
            goToDetailButton.setText(getString(R.string.retry_purchase));
            if (orderResponse.extras != null) {
                // Keys are matched case-sensitively and each extra is checked against every key,
                // so a later duplicate key overwrites the text or flag set by an earlier one.
                for (OrderResponse.OrderExtra orderFragment : orderResponse.extras) {
                    if (orderFragment.key.equals("message")) {
                        purchaseFailedMsg.setText(orderFragment.value);
                    }
                    if (orderFragment.key.equals("title")) {
                        purchaseFailedLabel.setText(orderFragment.value);
                    }
                    if (orderFragment.key.equals("isretry") && orderFragment.value.equals("true")) {
                        isRetry = true;
                    }
                    if (orderFragment.key.equals("isretry") && orderFragment.value.equals("false")) {
                        isRetry = false;
                    }
                }
            }
            // When isRetry is false, the text is formatted with the total truncated to int, so
            // 250.6 gives 250.
            if (isRetry) {
                purchaseFailedText.setText(getString(R.string.recharge_operator_down_text));
            } else {
                purchaseFailedText.setText(getString(R.string.garmefen_cash_refund_update_text, (int)orderResponse.orderDetails.amount.total));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_to_detail_button:
                // The deep link ends with the first item's deal id. A click before any successful
                // fetch finds orderDetails null and throws.
                DeepLinkRouter.forUri(Uri.parse("exampleapp://app.example/deals/offer/" + orderDetails.items.get(0).deal.id)).open(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super stops pending fetches and the bus subscription from binding
        // into a destroyed activity.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        // Event types are compared with ==, and a match reloads using the current orderId.
        if (event.type == Events.ORDER_STATUS_UPDATED) {
            loadOrderStatus();
        }
    }
}
