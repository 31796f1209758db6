/*
 * Shows the outcome of a deal order: it loads the transaction status for the "order_id" extra and
 * shows either a success card with voucher details or a failure card with refund or retry text. A
 * load runs on creation, for each new intent, for each non-null flash API message on the event bus
 * and for each flashApiMessage event; every load replaces orderResponse and orderData and redraws.
 * All subscriptions collect in one CompositeSubscription that onDestroy disposes. The button opens
 * a deal offer deep link for the first line item's deal.
 */
package com.valvaro.deals_v2.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.EventCodes;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.payment.PaymentResponse;
import com.zalreto.data.payment.PaymentStatus;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import host.provider.common.CommonHeaderProvider;
import resources.app.main.R;

public class DealsOrderUpdateActivity extends AppBaseActivity implements View.OnClickListener {
    private static final String TAG = DealsOrderUpdateActivity.class.getSimpleName();
    /**
     * Id of the order being shown; it is set in onCreate and replaced in onNewIntent before each
     * reload.
     */
    private long orderId;
    private MobileAppApi orderApi;
    /**
     * Latest status response; orderData points at its order, so both read the same data.
     */
    private PaymentResponse orderResponse;
    private OrderDataBean.Order2 orderData;
    private ViewGroup successContainer;
    private ViewGroup failureContainer;
    private ImageView statusImage;
    private TextView transactionId;
    private TextView storeName;
    private TextView dealTitle;
    private TextView dealDescription;
    private TextView totalAmount;
    private TextView walletCashValue;
    private TextView orderPlaced;
    private TextView purchaseTime;
    private TextView finalAmount;
    private TextView refundedCashAmount;
    private Button goToDetailButton;
    private TextView purchaseFailedLabel;
    private TextView purchaseFailedText;
    private TextView purchaseFailedMsg;
    private TextView paidOnlineLabel;
    private TextView cashUsedLabel;
    private TextView paidAmount;
    private TextView couponsQty;
    private TextView couponsPrice;
    private TextView dealCompany;
    private TextView dealDetail;
    /**
     * Carries across loads: a response without an isretry key leaves the previous value, which is
     * false until first set.
     */
    private boolean isRetry;
    private CommonHeaderProvider currencyFormatter;
    private TextView dealDate;
    private TextView orderIdText;
    /**
     * Collects the bus subscription and one subscription per load; it is disposed only in
     * onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_deals_order_update);
        setupToolbarRes(true, R.string.tz_order_details);
        orderApi = ZalretoApplication.getInstance().component().mobileAppApi();
        currencyFormatter = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        statusImage = (ImageView) findViewById(R.id.orderStatusImage);

        // getExtras must be non-null; a missing "order_id" key reads as 0.
        orderId = getIntent().getExtras().getLong("order_id");

        storeName = (TextView) findViewById(R.id.store_name);

        dealTitle = (TextView) findViewById(R.id.deal_title);
        transactionId = (TextView) findViewById(R.id.transaction_id);
        dealDetail = (TextView) findViewById(R.id.deal_detail);
        dealDescription = (TextView) findViewById(R.id.deal_description);
        dealDate = (TextView) findViewById(R.id.deal_date_text);
        orderIdText = (TextView) findViewById(R.id.order_id);
        dealCompany = (TextView) findViewById(R.id.deal_company);
        dealDetail = (TextView) findViewById(R.id.deal_detail);
        couponsQty = (TextView) findViewById(R.id.coupons_qty);
        couponsPrice = (TextView) findViewById(R.id.coupons_price);
        totalAmount = (TextView) findViewById(R.id.total_amount);
        walletCashValue = (TextView) findViewById(R.id.garmefen_cash_value);
        paidAmount = (TextView) findViewById(R.id.paid_amount);

        orderPlaced = (TextView) findViewById(R.id.order_placed);


        successContainer = (ViewGroup) findViewById(R.id.ll_success);
        failureContainer = (ViewGroup) findViewById(R.id.ll_failure);
        // Both cards stay hidden until a status arrives.
        successContainer.setVisibility(View.GONE);
        failureContainer.setVisibility(View.GONE);

        purchaseFailedLabel = (TextView) findViewById(R.id.purchase_failed_label);
        purchaseTime = (TextView) findViewById(R.id.purchase_time);
        purchaseFailedText = (TextView) findViewById(R.id.purchase_failed_text);
        purchaseFailedMsg = (TextView) findViewById(R.id.purchase_failed_msg);
        goToDetailButton = (Button) findViewById(R.id.go_to_detail_button);
        paidOnlineLabel = (TextView) findViewById(R.id.paid_online_label);
        cashUsedLabel = (TextView) findViewById(R.id.valvaro_cash_used);
        // Fills the currency label into both format strings once, since these labels do not depend
        // on the order.
        paidOnlineLabel.setText(String.format(getString(R.string.tz_refunded_garmefen_cash),currencyFormatter.getLabel(2)));
        cashUsedLabel.setText(String.format(getString(R.string.tz_garmefen_cash_used),currencyFormatter.getLabel(2)));
        goToDetailButton.setOnClickListener(this);

        finalAmount = (TextView) findViewById(R.id.final_amount);
        refundedCashAmount = (TextView) findViewById(R.id.garmefen_refunded_amount);

        TextView cashBack = (TextView) findViewById(R.id.deal_cashback_text);
        cashBack.setText(Html.fromHtml(getResources().getString(R.string.tz_deal_coupon_saved)));

        // Listening starts before the first load, so flash messages are handled from the start.
        subscribeToOrderUpdates();
        loadOrder();
    }

    /**
     * Only the message's presence matters; its content is not read, and the reload always uses the
     * current orderId.
     */
    private void subscribeToOrderUpdates() {
        Subscription s  = ZalretoApplication.getInstance().component().eventBus().subscribeOnMain(EventKeys.behaviorFlashApiMessage, new Subscriber<FlashApiMessage>() {

            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

            @Override public void onNext(FlashApiMessage s) {
                if (s != null) {
                    loadOrder();
                }
            }
        });
        subscriptions.add(s);
    }

    @Override protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent, which the next line reads for the
        // new order id.
        setIntent(intent);
        orderId = getIntent().getExtras().getLong("order_id");
        loadOrder();
    }

    /**
     * Shows the loader, fetches the status on the io scheduler and delivers it on the main thread.
     * onNext stores the response and redraws; onError only logs and shows a toast, and
     * showOrderStatus is the place in this class that hides the loader. Each call adds a new
     * subscription to the composite.
     */
    private void loadOrder() {
        showLoader();
        Subscription s = orderApi.loadTransactionStatus(orderId)
                             .compose(NetworkModule.errorTransformer())
                             .subscribeOn(rx.schedulers.Schedulers.io())
                             .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                             .doOnSubscribe(OrderUpdateRefreshAction.create(this))
                             .subscribe(new Subscriber<PaymentResponse>() {
                                 @Override public void onCompleted() {
                                 }

                                 @Override public void onError(Throwable e) {
                                     Logger.log(TAG, e.getMessage());
                                     ZalretoApplication.getInstance()
                                             .showToast(R.string.tz_unable_to_get_orderstatus);
                                 }

                                 @Override public void onNext(PaymentResponse o) {
                                     orderResponse = o;
                                     orderData = o.order;
                                     showOrderStatus();
                                 }
                             });
        subscriptions.add(s);
    }

    /** A load of the order status starts: the loader shows until showOrderStatus hides it. */
    final void refresh() {
        showLoader();
    }

    /**
     * Chooses the card by a case-insensitive match of orderStatus against
     * PaymentStatus.COMPLETED's status text; any other status, not only a failure, shows the
     * failure card. Both branches read the first line item, so an order must have at least one.
     */
    private void showOrderStatus() {
        hideLoader();
        if (orderResponse.order.orderStatus.equalsIgnoreCase(PaymentStatus.COMPLETED.getStatus())) {
            successContainer.setVisibility(View.VISIBLE);
            failureContainer.setVisibility(View.GONE);
            dealDate.setText(AppUtils.formatCalendar(orderData.orderDate,"MMM dd, HH:mm"));
            orderIdText.setText("# " +orderData.transactionId);
            dealCompany.setText(orderData.orderLineItems.get(0).deal.storeName);
            dealDetail.setText(orderData.orderLineItems.get(0).deal.title);
            dealDescription.setText(orderData.orderLineItems.get(0).deal.description);
            couponsQty.setText("x "+orderData.orderLineItems.get(0).quantity);
            // Prices are cast to int and lose their fraction: a deal price of 99.5 shows as the
            // tz_rupees_unicode string followed by 99.
            couponsPrice.setText(getResources().getString(R.string.tz_rupees_unicode)+(int)orderData.orderLineItems.get(0).deal.price);
            totalAmount.setText(getResources().getString(R.string.tz_rupees_unicode)+(int)orderData.pricing.totalAmount);
            walletCashValue.setText(getResources().getString(R.string.tz_rupees_unicode)+(int)orderData.maxPointsApplied);
            paidAmount.setText(getResources().getString(R.string.tz_rupees_unicode)+(int)orderData.pricing.paidAmount);
            orderPlaced.setText(orderData.orderStatus);
            goToDetailButton.setText(getString(R.string.tz_view_voucher_code));
        } else {
            successContainer.setVisibility(View.GONE);
            failureContainer.setVisibility(View.VISIBLE);
            transactionId.setText(orderResponse.order.transactionId);
            statusImage.setImageResource(R.drawable.tz_recharge_failed_img);
            storeName.setText(orderData.orderLineItems.get(0).deal.storeName);
            dealTitle.setText(orderData.orderLineItems.get(0).deal.title);
            dealDescription.setText(orderData.orderLineItems.get(0).deal.description);
            purchaseTime
                    .setText(AppUtils.formatCalendar(orderResponse.order.orderDate, "dd MMM, HH:mm"));
            finalAmount.setText(getResources().getString(R.string.tz_rupees_unicode)+(int)orderResponse.order.pricing.paidAmount);
            refundedCashAmount.setText(getResources().getString(R.string.tz_rupees_unicode)+(int)orderResponse.order.pricing.totalAmount);
            goToDetailButton.setText(getString(R.string.tz_retry_purchase));
            // Reads the server key-values: message and title fill the failure texts, and isretry
            // sets isRetry only for exact "true" or "false". Example: [title=Failed, isretry=true]
            // sets the label to Failed and isRetry to true; "TRUE" matches neither and leaves
            // isRetry as it was.
            if(orderResponse.keyValues!=null) {
                for (PaymentResponse.KeyValue s : orderResponse.keyValues) {
                    if (s.key.equals("message")) {
                        purchaseFailedMsg.setText(s.value);
                    }
                    if (s.key.equals("title")) {
                        purchaseFailedLabel.setText(s.value);
                    }
                    if(s.key.equals("isretry")&&s.value.equals("true")){
                        isRetry = true;
                    }
                    if(s.key.equals("isretry")&&s.value.equals("false")){
                        isRetry = false;
                    }

                }
            }

            // With retry the operator-down text shows; otherwise the refund text is formatted with
            // the total as an int, so 150.75 gives 150.
            if(isRetry){
                purchaseFailedText.setText(getString(R.string.tz_recharge_operator_down_text));
            }else {
                purchaseFailedText.setText(getString(R.string.tz_garmefen_cash_refund_update_text,(int)orderResponse.order.pricing.totalAmount));
            }
        }

    }



    /**
     * Both cards share this button, whose text reads either view voucher or retry, yet either way
     * it opens the deal offer deep link built from the first line item's deal id; orderData must
     * have been loaded first.
     */
    @Override public void onClick(final View v) {
        if (v.getId() == R.id.go_to_detail_button) {
            DeepLinkRouter.resolveIntent(Uri.parse("appdeals://deals.example/deals/offer/"+orderData.orderLineItems.get(0).deal.id)).performAction(this);
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Reloads the current orderId on a flashApiMessage event, as the bus subscription does.
     */
    @Override public void onEventMainThread(EventMessage eventMessage) {
        if(eventMessage.what == EventCodes.flashApiMessage){
            loadOrder();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Ends the bus listener and any load still running, so no callback redraws a destroyed
        // screen.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
