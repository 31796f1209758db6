/*
 * Shows the outcome of one bill payment order, whose id comes from the order_id extra. onCreate
 * relabels a shared recharge layout, hides both result views, subscribes to flash messages on the
 * app event bus and fetches the order. Every flash message fetches it again, whether it arrives
 * through the bus subscription or through onEventMainThread. Each response fills one of two views.
 * The success view also schedules a Play Store rating lookup. The failed view takes its text and
 * retry permission from key/value extras on the response. All subscriptions share one composite
 * that onStop unsubscribes.
 */
package com.zalreto.billpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.Events;
import com.zalreto.Preferences;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.transactions.recharge.AuditActivity;
import com.zalreto.bus.EventMessage;
import com.zalreto.data.order.OrderData;
import com.zalreto.data.order.OrderResponse;
import com.zalreto.data.order.OrderStatus;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.network.api.ApiClient2;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.ratings.data.PlayStoreRatingData;
import com.zalreto.ratings.fragments.PlayStoreRatingDialogue;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.segment.analytics.Properties;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BillPaymentOrderUpdateActivity extends BaseActivity implements View.OnClickListener {

    private static final String logTag = BillPaymentOrderUpdateActivity.class.getSimpleName();
    private LinearLayout dealCard;
    private ImageView statusImage;
    private TextView failedTitle;
    private TextView failedText;
    private TextView orderTime;
    private TextView failedMessage;
    private TextView transactionIdText;
    private LinearLayout refundToBankRow;
    private TextView unusedLabel;
    private TextView mobileText;
    private TextView operatorText;
    private TextView finalAmountText;
    private TextView refundedAmountText;
    private TextView paidOnlineText;
    private TextView transactionText;
    private Button retryButton;
    private long orderId;
    /**
     * Set only by an isRetry extra while the failed view is filled. It decides whether the retry
     * button restarts from LandingActivity and which failure text is shown. Without such an extra
     * it keeps its value from earlier loads, starting at false.
     */
    private boolean retryAllowed;
    /**
     * Latest response from loadOrder; populateOrderDetails and the delayed rating callback both
     * read it.
     */
    private OrderResponse orderResponse;
    private ScrollView failedScrollView;
    private ScrollView successScrollView;
    String billerName;
    String billerAccountId;
    String pendingUserKey = null;
    private ApiClient2 orderApi;
    private AccountsApi ratingsApi;
    /**
     * Shared by the event bus, order fetch and rating subscriptions; unsubscribed in onStop.
     */
    private CompositeSubscription disposables = new CompositeSubscription();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_order_update);
        setupToolbar(true, "Bill Payment");
        orderApi = ZalretoApplication.getInstance().getAppComponent().getOrderApi();
        ratingsApi = ZalretoApplication.getInstance().getAppComponent().getAccountsApi();
        // Requires intent extras. Bundle.getLong returns 0 when order_id is missing, and that id
        // is then fetched.
        orderId = getIntent().getExtras().getLong("order_id");
        statusImage = (ImageView) findViewById(R.id.orderStatusImage);
        failedTitle = (TextView) findViewById(R.id.recharge_failed_label);
        orderTime = (TextView) findViewById(R.id.recharge_time);

        failedText = (TextView) findViewById(R.id.recharge_failed_text);
        failedMessage = (TextView) findViewById(R.id.recharge_failed_msg);
        transactionIdText = (TextView) findViewById(R.id.transaction_id_text);
        refundToBankRow = (LinearLayout) findViewById(R.id.refund_to_bank);

        mobileText = (TextView) findViewById(R.id.mobile);
        transactionText = (TextView) findViewById(R.id.transaction);
        operatorText = (TextView) findViewById(R.id.operator);
        finalAmountText = (TextView) findViewById(R.id.finalAmount);
        paidOnlineText = (TextView) findViewById(R.id.paid_online_label);

        refundToBankRow.setOnClickListener(this);

        TextView billAmountLabel = (TextView) findViewById(R.id.finalAmountLabel);
        billAmountLabel.setText("Bill Amount");

        dealCard = (LinearLayout) findViewById(R.id.deal_of_day_card);

        refundedAmountText = (TextView) findViewById(R.id.garmefen_refunded_amount);

        failedScrollView = (ScrollView) findViewById(R.id.failed_scroll_view);
        successScrollView = (ScrollView) findViewById(R.id.success_scroll_view);

        // Both result views stay hidden until a response has been rendered.
        failedScrollView.setVisibility(View.GONE);
        successScrollView.setVisibility(View.GONE);

        retryButton = (Button) findViewById(R.id.retry_recharge_button);

        // The shared recharge layout is relabeled here for bill payments.
        retryButton.setText("Retry Bill Payment");
        retryButton.setOnClickListener(this);

        TextView orderSuccessMessagetextView = (TextView) findViewById(R.id.recharge_success_label);
        orderSuccessMessagetextView.setText("Bill Payment Successful");
        TextView waitingMsgTextView = (TextView) findViewById(R.id.waiting_message);
        waitingMsgTextView.setText(R.string.bill_payment_waiting_message);

        TextView paymentsWalletInfoTextView = (TextView) findViewById(R.id.quickPayTextView);
        paymentsWalletInfoTextView.setText(R.string.faster_bill_payments);

        LinearLayout postpaidReminderCard = (LinearLayout) findViewById(R.id.postpaid_reminder_card);
        postpaidReminderCard.setVisibility(View.GONE);

        FrameLayout iconLayout = (FrameLayout) findViewById(R.id.datacardActivationLayout);
        iconLayout.setVisibility(View.GONE);
        // The bus subscription is in place before the first fetch, so an update arriving during it
        // triggers a second load.
        subscribeOrderUpdates();
        loadOrder();
        hideDealCard();
    }

    @Override
    public void onClick(View v) {
        Properties properties = new Properties();
        switch (v.getId()) {
            case R.id.refund_to_bank:
                properties = new Properties();
                startActivity(new Intent(this, AuditActivity.class));
                // Finishing removes this result screen after the audit screen is opened.
                this.finish();
                break;
            case R.id.retry_recharge_button:
                // With retry allowed, LandingActivity opens on a cleared task; the button finishes
                // this screen in either case.
                if (retryAllowed) {
                    Intent intent = new Intent(this, LandingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the id is replaced; the next loadOrder, run on a flash message, fetches the new
        // order.
        orderId = intent.getExtras().getLong("order_id");
    }




    @Override
    protected void onStop() {
        super.onStop();
        // Subscriptions end once the screen stops, including a pending rating lookup that has not
        // fired yet.
        NetworkUtils.unsubscribe(disposables);
    }

    @Override
    public void onBackPressed() {
        // Back opens the bill payment landing screen before the default handling finishes this
        // one.
        startActivity(new Intent(this, BillPaymentLandingActivity.class));
        super.onBackPressed();
    }

    @Override
    public void onEventMainThread(EventMessage eventMessage) {
        // Any flash message causes a full reload of the order; the message content does not pick
        // the order.
        if (eventMessage.type == Events.FLASH_MESSAGE) {
            FlashApiMessage.Data data = (FlashApiMessage.Data) eventMessage.data[0];
            loadOrder();
        }
    }

    private void subscribeOrderUpdates() {
        Subscription flashOrderUpdate = ZalretoApplication.getInstance().getAppComponent().getEventBus()
                .subscribe(EventType.FLASH_MESSAGE, new Subscriber<FlashApiMessage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Logger.logError(logTag, e.getLocalizedMessage());

                    }

                    @Override
                    public void a(FlashApiMessage flashApiMessage) {
                        // A null message is ignored; any other message triggers a reload.
                        if (flashApiMessage != null) {
                            loadOrder();
                        }
                    }
                });
        disposables.add(flashOrderUpdate);
    }

    private void hideDealCard() {
        dealCard.setVisibility(View.GONE);
    }

    private void loadOrder() {
        // refreshOrder, passed into the chain below, hides this loader, while the subscriber hides
        // progress on both success and error.
        showLoader();
        Subscription orderSubscription = orderApi.getOrder(orderId)
                .a(NetworkUtils.networkTransformer())
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .e(this::refreshOrder)
                .b(new Subscriber<OrderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Logger.logError(logTag, e.getMessage());
                        ZalretoApplication.getInstance().showToast("Unable to get Circle List");
                        hideProgress();
                    }

                    @Override
                    public void a(OrderResponse orderResponse) {
                        // The response replaces the stored one before rendering; a null response
                        // renders nothing, but progress is still hidden.
                        BillPaymentOrderUpdateActivity.this.orderResponse = orderResponse;
                        if (BillPaymentOrderUpdateActivity.this.orderResponse != null) {
                            populateOrderDetails();
                        }
                        hideProgress();
                    }
                });
        disposables.add(orderSubscription);
    }


    final void refreshOrder() {

        hideLoader();

    }


    private void populateOrderDetails() {

        // Fills the biller account from the order fields before the status decides which view is
        // shown.
        selectBillerAccount(orderResponse.order);
        try {
            // A failure while setting the transaction id is logged so the rest of the screen still
            // renders.
            if (orderResponse.order.transactionId != null) {
                transactionIdText.setText("#" + orderResponse.order.transactionId);
            }
        } catch (Exception exception) {
            Logger.logError(logTag, exception.getLocalizedMessage());
        }
        // Status is compared case-insensitively with the completed status string; every other
        // status is shown on the failed view.
        if (orderResponse.order.status.equalsIgnoreCase(OrderStatus.COMPLETED.getStatus())) {
            failedScrollView.setVisibility(View.GONE);
            successScrollView.setVisibility(View.VISIBLE);
            transactionIdText.setText("#" + orderResponse.order.transactionId);
            // ask for a Play Store rating shortly after a successful payment
            Subscription ratingsSubscriber = Observable.b(2, TimeUnit.SECONDS).d(Schedulers.computation())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void a(Throwable e) {

                        }

                        @Override
                        public void a(Long aLong) {
                            // Reads orderResponse at delivery time, so if a reload happened in
                            // between, the newer order's rating and id are used.
                            loadPlayStoreRating(orderResponse.order.payment.rating, orderResponse.order.orderId);
                        }
                    });
            disposables.add(ratingsSubscriber);
            trackEvent("Screen_Bills_BillPaymentSuccess", String.valueOf(orderId));
        } else {
            failedScrollView.setVisibility(View.VISIBLE);
            successScrollView.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);

            Properties properties = new Properties();
            properties.putValue("Order Id", orderId);
            properties.c("Paid using HC cash", orderResponse.order.walletAmount);
            properties.c("Paid using online payment", orderResponse.order.payment.onlineAmount);
            statusImage.setImageResource(R.drawable.recharge_failed_img);
            // The refund-to-bank row is hidden when nothing was paid online.
            if (orderResponse.order.payment.onlineAmount == 0) {
                refundToBankRow.setVisibility(View.GONE);
            }
            if (orderResponse.extras != null) {
                // Extras are applied in list order, so a later isRetry entry overrides an earlier
                // one; keys other than isRetry, message and title are ignored.
                for (OrderResponse.OrderExtra orderExtra : orderResponse.extras) {
                    // isRetry set to true switches to the retry layout: the online and refunded
                    // amount lines are hidden, the button is relabeled and retry is allowed.
                    if (orderExtra.key.equals("isRetry") && orderExtra.value.equals("true")) {
                        statusImage.setImageResource(R.drawable.recharge_failed_img);
                        paidOnlineText.setVisibility(View.GONE);
                        refundedAmountText.setVisibility(View.GONE);
                        retryButton.setText(getString(R.string.update_once_done));
                        retryAllowed = true;

                    }
                    if (orderExtra.key.equals("message")) {
                        failedMessage.setText(orderExtra.value);

                    }
                    if (orderExtra.key.equals("title")) {
                        failedTitle.setText(orderExtra.value);
                    }
                    if (orderExtra.key.equals("isRetry") && orderExtra.value.equals("false")) {
                        retryAllowed = false;
                    }

                }
                properties.putValue("Order Id", orderId);
            }
            trackEvent("Screen_Bills_BillPaymentFailed", String.valueOf(orderId));
        }

        // The first field named Biller Account Id, ignoring case, is shown as the account; with no
        // match the text keeps its earlier value.
        for (OrderData.OrderDetails.OrderField field : orderResponse.order.fields) {
            if (field.definition.name.equalsIgnoreCase("Biller Account Id")) {
                billerAccountId = field.value;
                mobileText.setText(billerAccountId);
                break;
            }
        }
        operatorText.setText(orderResponse.order.biller.name);
        orderTime.setText(AppUtils.formatDate(orderResponse.order.createdAt, "dd MMM, HH:mm"));
        // The int cast drops any fraction, so an amount of 499.75 shows as the rupees_unicode
        // string, a space and 499.
        finalAmountText.setText(getResources().getString(R.string.rupees_unicode) + " " + ((int) orderResponse.order.payment.totalAmount));
        refundedAmountText.setText(getResources().getString(R.string.rupees_unicode) + " " + ((int) orderResponse.order.payment.refundAmount));
        transactionText.setText("" + orderResponse.order.transactionId);
        // When retry is allowed the operator-down text is shown; otherwise the refund text is
        // shown with the refunded amount in whole units.
        if (retryAllowed) {
            failedText.setText(getString(R.string.recharge_operator_down_text));
        } else {
            failedText.setText(getString(R.string.garmefen_cash_refund_update_text, (int) orderResponse.order.payment.refundAmount));
        }

    }

    private void loadPlayStoreRating(final int rating, final long orderId) {
        // The user key is null when not stored; the request sends the transaction type and the
        // order id as string parameters.
        String userKey = Preferences.getInstance().getString("av_user_key", (String) null);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("transactionType", "transaction");
        params.put("order_id", String.valueOf(orderId));
        disposables.a(ratingsApi.getPlayStoreRatingData(userKey, params)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<PlayStoreRatingData>() {
                    @Override
                    public void onCompleted() {
                        Logger.log("fetched the play store dialog data");
                    }

                    @Override
                    public void a(Throwable e) {
                        Logger.log("error came while fetching the play store dialog data");
                    }

                    @Override
                    public void a(PlayStoreRatingData playStoreRatingData) {
                        // The dialog is shown only when the response carries dialog content; fetch
                        // errors are only logged.
                        if (playStoreRatingData != null && playStoreRatingData.dialogContent != null) {
                            PlayStoreRatingDialogue.newInstance(playStoreRatingData.dialogContent, playStoreRatingData)
                                    .show(getSupportFragmentManager(), "playStoreDialog");

                        }
                    }
                })
        );
    }

    private void selectBillerAccount(OrderData.OrderDetails singleOrder) {
        // Null or empty fields leave the biller account text untouched.
        if (singleOrder.fields == null || singleOrder.fields.size() == 0) {
            return;
        }
        // Stops at the first match, so a later field with the same name is ignored.
        for (OrderData.OrderDetails.OrderField field : orderResponse.order.fields) {
            if (field.definition.name.equalsIgnoreCase("Biller Account Id")) {
                billerAccountId = field.value;
                mobileText.setText(billerAccountId);
                break;
            }
        }
    }

    /**
     * Each success or failure screen event carries the order id as a string under order_id.
     */
    private void trackEvent(String eventName, String orderId) {
        Properties props = new Properties();
        props.putValue("order_id", orderId);
        AnalyticsTracker.trackEvent(eventName, props);
    }


}
