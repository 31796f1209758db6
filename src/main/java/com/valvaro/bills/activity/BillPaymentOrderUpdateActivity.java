/*
 * Shows the result of one bill payment order, identified by the "order_id" extra, by reusing the
 * recharge order layout with bill-payment labels. onCreate subscribes to the app event bus, binds
 * and relabels views, then calls fetchOrderDetails. That method loads the order status on an io
 * thread and passes the PaymentResponse to showOrderDetails on the main thread. showOrderDetails
 * picks the success or failure panel from orderStatus, reads keyValues for retry state and failure
 * texts, and fills account, company, date and amount fields. Each flash message from the bus
 * starts another fetch for the stored orderId. Every Rx subscription goes into one
 * CompositeSubscription, which is handed to NetworkModule.disposeSubscription in onDestroy.
 */
package com.valvaro.bills.activity;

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
import com.zalreto.EventCodes;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.transactions.recharge.AuditActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.payment.PaymentResponse;
import com.zalreto.data.payment.PaymentStatus;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.pubnub.FlashApiMessage;
import com.zalreto.ratings.data.PlayStoreRatingData;
import com.zalreto.ratings.fragments.PlayStoreRatingDialogue;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.valvaro.bills.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BillPaymentOrderUpdateActivity extends AppBaseActivity implements View.OnClickListener {

    private static final String logTag = BillPaymentOrderUpdateActivity.class.getSimpleName();
    private MobileAppApi orderRepository;
    private ApiService ratingRepository;
    /**
     * Order whose status is loaded. It is set from the "order_id" extra in onCreate and replaced
     * in onNewIntent, and each later fetch uses the current value.
     */
    private long orderId;
    /**
     * Latest response, overwritten by every successful fetch. The delayed rating timer reads it
     * when it fires, not when it was scheduled.
     */
    private PaymentResponse orderData;
    private ImageView statusImage;
    private TextView failedLabel, rechargeTime, failedText, failedMessage, transactionIdText,
            mobileText, transactionText, operatorText ,finalAmountText, refundedAmountText, paidOnlineLabel;
    private LinearLayout refundToBankLayout;
    private Button retryButton;
    private LinearLayout dealOfDayCard;
    private ScrollView successScrollView,failedScrollView;
    /**
     * Starts false and changes only when a failed order carries an "isRetry" key value; otherwise
     * it keeps its value across fetches. It decides whether the retry button opens LandingActivity
     * and which failure text is shown.
     */
    private boolean isRetryable;
    String billerName, billerAccountId, lastOrderId = null;
    private TextView timeLabel;
    /**
     * Collects the event-bus, fetch, timer and rating subscriptions so that they can all be
     * released together in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeToEvents();
        setContentView(R.layout.tz_activity_recharge_order_update);
        showToolbar(true, "Bill Payment");
        orderRepository = ZalretoApplication.getInstance().component().mobileAppApi();
        ratingRepository = ZalretoApplication.getInstance().component().apiService();
        // Needs an extras bundle, because getExtras() is dereferenced directly; Bundle.getLong
        // returns 0 when "order_id" is absent.
        orderId = getIntent().getExtras().getLong("order_id");

        statusImage = (ImageView) findViewById(R.id.orderStatusImage);
        failedLabel = (TextView) findViewById(R.id.recharge_failed_label);
        rechargeTime = (TextView) findViewById(R.id.recharge_time);
        failedText = (TextView) findViewById(R.id.recharge_failed_text);
        failedMessage = (TextView) findViewById(R.id.recharge_failed_msg);
        transactionIdText = (TextView) findViewById(R.id.transaction_id_text);
        refundToBankLayout = (LinearLayout) findViewById(R.id.refund_to_bank);
        mobileText = (TextView) findViewById(R.id.mobile);
        transactionText = (TextView) findViewById(R.id.transaction);
        operatorText = (TextView) findViewById(R.id.operator);
        finalAmountText = (TextView) findViewById(R.id.finalAmount);
        paidOnlineLabel = (TextView) findViewById(R.id.paid_online_label);
        // Clicks on the refund row and on the retry button both go to onClick, which tells them
        // apart by view id.
        refundToBankLayout.setOnClickListener(BillPaymentOrderUpdateActivity.this);

        ((TextView) findViewById(R.id.finalAmountLabel)).setText("Bill Amount");

        dealOfDayCard = (LinearLayout) findViewById(R.id.deal_of_day_card);
        refundedAmountText = (TextView) findViewById(R.id.garmefen_refunded_amount);
        failedScrollView = (ScrollView) findViewById(R.id.failed_scroll_view);
        successScrollView = (ScrollView) findViewById(R.id.success_scroll_view);
        // Both result panels start hidden, and showOrderDetails reveals exactly one of them once the
        // order has loaded.
        failedScrollView.setVisibility(View.GONE);
        successScrollView.setVisibility(View.GONE);

        retryButton = (Button) findViewById(R.id.retry_recharge_button);
        retryButton.setText("Retry Bill Payment");
        retryButton.setOnClickListener(BillPaymentOrderUpdateActivity.this);

        ((TextView) findViewById(R.id.recharge_success_label)).setText("Bill Payment Successful");
        ((TextView) findViewById(R.id.waiting_message)).setText(R.string.tz_bill_payment_waiting_message);
        ((TextView) findViewById(R.id.quickPayTextView)).setText(R.string.tz_faster_bill_payments);
        ((LinearLayout) findViewById(R.id.postpaid_reminder_card)).setVisibility(View.GONE);
        ((FrameLayout) findViewById(R.id.datacardActivationLayout)).setVisibility(View.GONE);

        // subscribe to update Event
        subscribeToFlashMessages();
        // The first fetch runs here; later fetches are started only by flash messages.
        fetchOrderDetails();
        hideDealOfDayCard();
    }

    //subscribe to event class
    private void subscribeToEvents() {
        // Every EventMessage on messageEvent is forwarded to onEventMainThread; completion and
        // errors are ignored.
        subscriptions.add(
                ZalretoApplication.getInstance().component()
                        .eventBus()
                        .subscribe(EventKeys.messageEvent, new Subscriber<EventMessage>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(EventMessage eventMessage) {
                                onEventMainThread(eventMessage);
                            }
                        }));
    }

    @Override
    public void onClick(View view) {
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        int id = view.getId();
        // The refund row opens AuditActivity and closes this screen.
        if (id == R.id.refund_to_bank) {
            com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
            startActivity(new Intent(this, AuditActivity.class));
            finish();
        } else if (id == R.id.retry_recharge_button) {
            // Only a retryable failure reopens LandingActivity; CLEAR_TOP with SINGLE_TOP reuses
            // an existing instance and removes activities above it. This screen finishes in either
            // case.
            if (isRetryable) {
                Intent intent = new Intent(this, LandingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            finish();
        } else if (id == R.id.feed_title_menu) {
        } else if (id == R.id.feed_deal_image) {
        } else if (id == R.id.feed_action_btn) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the stored id changes here; the new id is used by the next fetch, which starts when
        // a flash message arrives.
        super.onNewIntent(intent);
        // Reads the intent passed in: getIntent() still holds the first launch's order.
        orderId = intent.getExtras().getLong("order_id");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Opens the bills landing screen first; super.onBackPressed then finishes this activity in
        // the default way.
        startActivity(new Intent(BillPaymentOrderUpdateActivity.this, BillPaymentLandingActivity.class));
        super.onBackPressed();
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        // Only FLASH_MESSAGE events react, and args[0] must be a FlashApiMessage.Data or the cast
        // throws. The refetch uses the stored orderId, not the id in the payload.
        if (event.what == EventCodes.FLASH_MESSAGE) {
            FlashApiMessage.Data data = (FlashApiMessage.Data) event.args[0];
            fetchOrderDetails();
        }
    }

    private void subscribeToFlashMessages() {

        // A non-null FlashApiMessage on behaviorFlashApiMessage triggers a refetch; errors are
        // only logged.
        Subscription updateSubs = ZalretoApplication.getInstance().component().eventBus().subscribe(EventKeys.behaviorFlashApiMessage,
                new Subscriber<FlashApiMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(logTag, e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(FlashApiMessage data) {
                        if(data!=null)
                        {
                            fetchOrderDetails();

                        }
                    }
                });
        subscriptions.add(updateSubs);
    }

    private void hideDealOfDayCard() {
        dealOfDayCard.setVisibility(View.GONE);
    }

    /**
     * Each call adds a new subscription to the composite and does not cancel fetches that are
     * still running.
     */
    private void fetchOrderDetails() {
        showLoader();
        // showLoader runs here and again in doOnSubscribe, so the progress indicator is shown
        // twice for each fetch.
        Subscription subs = orderRepository.loadTransactionStatus(orderId)
                .compose(NetworkModule.<PaymentResponse>errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(BillPaymentOrderUpdateListener.create(this))
                .subscribe(new Subscriber<PaymentResponse>() {
                    // The request is subscribed on an io thread and observed on the main thread,
                    // so the callbacks below may touch views.
                    @Override
                    public void onCompleted() {
                    }

                    //Code to call when error occurs
                    @Override
                    public void onError(Throwable t) {
                        Logger.log(logTag, t.getMessage());
                        ZalretoApplication.getInstance().showToast("Unable to get Circle List");
                        hideLoader();
                    }

                    @Override
                    public void onNext(PaymentResponse payload) {
                        orderData = payload;
                        if (orderData != null) {
                            showOrderDetails();
                        }
                        hideLoader();
                    }
                });

        subscriptions.add(subs);
    }

    // Shows the loaded order details
    private void showOrderDetails() {
        showBillerAccount(orderData.order);
        // The "#" prefix is written only when a transaction id exists. The completed branch below
        // writes it again without that check.
        try{
            if (orderData.order.transactionId != null) {
                transactionIdText.setText("#" + orderData.order.transactionId);
            }
        }catch (Exception e)
        {
            Logger.log(logTag,e.getLocalizedMessage());
        }

        // The comparison ignores case. Any status other than COMPLETED, including an in-progress
        // one, shows the failure panel.
        if (orderData.order.orderStatus.equalsIgnoreCase(PaymentStatus.COMPLETED.getStatus())) {

            failedScrollView.setVisibility(View.GONE);
            successScrollView.setVisibility(View.VISIBLE);


            transactionIdText.setText("#" + orderData.order.transactionId);

            // Ask for a rating shortly after a successful payment
            Subscription subscriptionTimer = Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            showRatingDialog(orderData.order.pricing.ratingType, orderData.order.orderId);
                        }
                    });


            subscriptions.add(subscriptionTimer);

            // The analytics event carries orderId from the intent, not the id in the response.
            trackEvent("Screen_Bills_BillPaymentSuccess", String.valueOf(orderId));

        } else {
            failedScrollView.setVisibility(View.VISIBLE);
            successScrollView.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);

            com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
            analyticsEvent.putValue("Order Id", orderId);
            analyticsEvent.putValue("Paid using HC cash", orderData.order.maxPointsApplied);
            analyticsEvent.putValue("Paid using online payment", orderData.order.pricing.paidOnlineAmount);
            statusImage.setImageResource(R.drawable.tz_recharge_failed_img);
            // The refund row is hidden when nothing was paid online. Nothing here shows it again,
            // even if a later fetch reports a non-zero amount.
            if (orderData.order.pricing.paidOnlineAmount == 0) {
                refundToBankLayout.setVisibility(View.GONE);
            }
            // Entries are applied in list order, so a later "isRetry" entry overrides an earlier
            // one. For example, [isRetry=true, title=T, message=M] sets isRetryable to true, the
            // label to T, the message to M, and the button text to tz_update_once_done.
            if (orderData.keyValues != null) {
                for (PaymentResponse.KeyValue x : orderData.keyValues) {
                    if (x.key.equals("isRetry") && x.value.equals("true")) {
                        statusImage.setImageResource(R.drawable.tz_recharge_failed_img);
                        paidOnlineLabel.setVisibility(View.GONE);
                        refundedAmountText.setVisibility(View.GONE);
                        retryButton.setText(getString(R.string.tz_update_once_done));
                        isRetryable = true;
                    }
                    if (x.key.equals("message")) {
                        failedMessage.setText(x.value);
                    }
                    if (x.key.equals("title")) {
                        failedLabel.setText(x.value);
                    }

                    if (x.key.equals("isRetry") && x.value.equals("false")) {
                        isRetryable = false;
                    }
                }
                analyticsEvent.putValue("Order Id", orderId);
            }
            trackEvent("Screen_Bills_BillPaymentFailed", String.valueOf(orderId));
        }


        // As in showBillerAccount, a null orderAttributes is skipped.
        // The first matching attribute wins.
        if (orderData.order.orderAttributes != null) {
            for (OrderDataBean.Order2.OrderAttribute orderAttribute : orderData.order.orderAttributes) {
                if (orderAttribute.orderAttributeDefinition.attributeName.equalsIgnoreCase("Biller Account Id")) {
                    billerAccountId = orderAttribute.attributeValue;
                    mobileText.setText(billerAccountId);
                    break;
                }
            }
        }

        // These fields are filled for both panels. The int casts drop fractions, so a finalAmount
        // of 499.75 shows as the rupee sign followed by 499.
        operatorText.setText(orderData.order.company.companyName);
        rechargeTime.setText(AppUtils.parseDate(orderData.order.orderDate, "dd MMM, HH:mm"));
        finalAmountText.setText(getResources().getString(R.string.tz_rupees_unicode) + (int) orderData.order.pricing.finalAmount);
        refundedAmountText.setText(getResources().getString(R.string.tz_rupees_unicode) + (int) orderData.order.pricing.refundedAmount);
        transactionText.setText(orderData.order.transactionId + "");
        // This choice uses isRetryable after the keyValues loop. A non-retryable order gets the
        // refunded amount, truncated to int, formatted into the refund text.
        if (isRetryable) {
            failedText.setText(getString(R.string.tz_recharge_operator_down_text));
        } else {
            failedText.setText(getString(R.string.tz_garmefen_cash_refund_update_text, (int) orderData.order.pricing.refundedAmount));
        }

    }

    /**
     * The user key is read from PreferenceStore and is null when it was never stored. The dialog
     * is shown only when the response has a dialogueType, and it is tagged "playStoreDialog".
     */
    private void showRatingDialog(int ratingType, long orderId) {
        String userKey = PreferenceStore.getInstance().getString("av_user_key", (String) null);
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("transactionType", "transaction");
        queryMap.put("order_id", String.valueOf(orderId));
        Subscription subscription = ratingRepository.getRatingCards(userKey, queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlayStoreRatingData>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "fetched the play store dialog data");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log((Object) "error came while fetching the play store dialog data");
                    }

                    @Override
                    public void onNext(PlayStoreRatingData data) {
                        if (data != null && data.dialogueType != null) {
                            PlayStoreRatingDialogue dialogue = PlayStoreRatingDialogue.newInstance(data.dialogueType, data);
                            dialogue.show(getSupportFragmentManager(), "playStoreDialog");
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    //Code to show biller account id
    private void showBillerAccount(OrderDataBean.Order2 data) {
        if ((data.orderAttributes != null) && (data.orderAttributes.size() != 0)) {
            for (OrderDataBean.Order2.OrderAttribute orderAttribute : orderData.order.orderAttributes) {
                if (orderAttribute.orderAttributeDefinition.attributeName.equalsIgnoreCase("Biller Account Id")) {
                    billerAccountId = orderAttribute.attributeValue;
                    mobileText.setText(billerAccountId);
                    break;
                }
            }
        }
    }
    /**
     * Sends the event with the given id under "order_id".
     */
    private void trackEvent(String event,String billNumber) {
        com.segment.analytics.Properties data = new com.segment.analytics.Properties();
        data.putValue("order_id", billNumber);
        AnalyticsTracker.trackEventWithData(event,data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription((Subscription) subscriptions);
    }

}
