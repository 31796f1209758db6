/*
 * Shows the review of a cab booking, starts its payment, and then polls the server until the order
 * reports a status other than 5, which it returns to the caller. The intent selects the mode. With
 * review data, the base OrderReviewActivity loads the CabOptionsResponse, and setModel then starts
 * payment through either the base pay flow or a cash-on-delivery lookup. In polling mode, the
 * screen fetches the order summary on each tick. The small callback classes in this package carry
 * each Rx result back into package-private methods here. All Rx work shares one
 * CompositeSubscription that is released in onDestroy, and screen exits that must always happen
 * call super.finish() to bypass the gated finish() override.
 */
package com.valvaro.cabs.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;

import app.resources.main.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.activity.base.orderreview.OrderReviewActivity;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.activity.base.orderreview.OrderReviewPresenter;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.DelayedAction;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.cabs.data.CabOptionsResponse;
import com.valvaro.cabs.fragments.CabsOrderReviewFragment;
import com.valvaro.cabs.v2.constants.CodeFlags;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CabsOrderReviewActivity extends OrderReviewActivity<CabOptionsResponse> {

    /**
     * Extra keys: KEY_ORDER_STATUS goes into the result intent, and the other three are read from
     * the launching intent.
     */
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_ORDER_STATUS = "key_order_status";
    public static final String KEY_ORDER_REVIEW_DATA = "key_order_review_data";
    public static final String KEY_PAYMENT_ACTION_TYPE = "key_payment_action_type";
    /**
     * Value passed to DelayedAction.countUntil when a polling stream is built.
     */
    private static final int POLLING_INTERVAL = 3000;
    /**
     * Package-private so the callback classes in this package log under the same tag.
     */
    static final String TAG61 = CabsOrderReviewActivity.class.getSimpleName();
    /**
     * Payment options from the last cash-on-delivery lookup. PaymentMethodResponseMapper sets this
     * field before onCodPaymentMethodReceived reads it, so it stays null until that lookup
     * returns.
     */
    PaymentConfig paymentMethods;
    private MobileAppApi paymentApi;
    /**
     * Package-private because OrderSummaryPollMapper calls it on every polling tick; when it is
     * null, the mapper emits null instead of making a request.
     */
    ApiService orderSummaryApi;
    private ProgressDialog progressDialog2;
    private CompositeSubscription subscriptions59;
    /**
     * Created fresh on each polling start. Emitting true on it is the stop signal that
     * stopPollingOrderStatus sends to the stream built from countUntil.
     */
    private rx.subjects.PublishSubject<Boolean> stopPollingSubject;
    /**
     * isPolling prevents a second polling stream and is cleared when polling stops. pollingStarted
     * is set alongside it and never cleared, so after the first poll both back and finish() are
     * ignored. backPressed lets finish() through only when a back press requested it.
     */
    private boolean isPolling, pollingStarted, backPressed;
    /**
     * Created in initDependencies and returned to the base class as its OrderReviewCallback.
     */
    private CabsOrderReviewFragment reviewFragment;
    private ClickHandler analyticsTracker;

    /**
     * Creates an intent that shows the review of the given booking data.
     *
     * @param context        Context
     * @param data           CabOptionsResponse
     * @param inPollingMode  in polling mode, this activity keeps checking the server
     *                       for the current order status.
     * @param paymentMessage payment action type that decides how the payment is started
     * @return intent with the data in its extras
     */
    public static Intent createIntentWithReviewData(
            Context context,
            CabOptionsResponse data,
            boolean inPollingMode,
            @CodeFlags int paymentMessage) {
        // The polling flag uses a literal key that loadContent, onStart, onStop and getNextIntent
        // read with the same string.
        Intent intent = new Intent(context, CabsOrderReviewActivity.class);
        intent.putExtra("key_flag_in_polling_mode", inPollingMode);
        intent.putExtra(KEY_ORDER_REVIEW_DATA, data);
        intent.putExtra(KEY_PAYMENT_ACTION_TYPE, paymentMessage);
        return intent;
    }

    /**
     * Creates an intent that shows the order summary for a particular order id.
     *
     * @param context
     * @param orderId        : order id of the booking
     * @param inPollingMode  in polling mode, this activity keeps checking the server
     *                       for the current order status.
     * @return
     */
    public static Intent createIntentWithOrderId(
            Context context,
            long orderId,
            boolean inPollingMode) {
        // This intent carries no review data, so getOrderObservable returns never(). With
        // inPollingMode false, loadContent does nothing for such an intent.
        Intent intent = new Intent(context, CabsOrderReviewActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra("key_flag_in_polling_mode", inPollingMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the subscriptions, API clients, review fragment and
        // progress dialog already exist while the base class's onCreate runs.
        initDependencies();

        super.onCreate(savedInstanceState);
        setupToolbar(true, getString(R.string.tz_confirmation));
        setupContainers();
        analyticsTracker = ZalretoApplication.getInstance().component().clickHandler();
    }

    private void initDependencies() {
        validateIntent();
        subscriptions59 = new CompositeSubscription();
        paymentApi = ZalretoApplication.getInstance().component().mobileAppApi();
        orderSummaryApi = ZalretoApplication.getInstance().component().apiService();
        reviewFragment = CabsOrderReviewFragment.newInstance();
        progressDialog2 = createProgressDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.debug(TAG61, "onNewIntent()");
        super.onNewIntent(intent);
        // Replacing the stored intent makes getOrderId and the polling-mode checks read the new
        // extras. Intents from getNextIntent arrive here when an existing instance is reused;
        // pollOrderStatus then does nothing if polling is already running.
        setIntent(intent);
        pollOrderStatus();
    }

    @Override
    public void reloadData() {
        // Every base-class reload is routed through loadContent, which chooses between polling and
        // loading the review.
        Logger.debug(TAG61, "onNewViewStateInstance()");
        loadContent();
    }

    final void loadContent() {
        Logger.debug(TAG61, "loadContent()");
        // Polling mode takes priority. An intent with both the flag and review data polls and
        // never reaches the base reload.
        if (getIntent().getBooleanExtra("key_flag_in_polling_mode", false)) {
            pollOrderStatus();
        } else if (getIntent().hasExtra(KEY_ORDER_REVIEW_DATA)) {
            super.reloadData();
        }
    }

    @Override
    protected void onStart() {
        Logger.debug(TAG61, "onStart()");
        super.onStart();
        // Polling restarts each time the screen becomes visible and stops again in onStop. The
        // isPolling guard makes overlapping calls from here and from loadContent start only one
        // stream.
        if (getIntent().getBooleanExtra("key_flag_in_polling_mode", false)) {
            pollOrderStatus();
        }
    }

    private void pollOrderStatus() {
        // A zero id from both the extra and the model means there is nothing to poll, so the user
        // gets the error toast and the screen closes.
        long orderId = getOrderId();
        if (0 != orderId) {
            startPollingForOrderStatus(orderId);
        } else {
            Logger.error(TAG61, new Throwable("must provide orderId to start polling"));
            showErrorAndFinish();
        }
    }

    @Override
    public void setModel(CabOptionsResponse data) {
        // The base stores the model first, so getOrderData inside initiatePayment sees it. The
        // event listener is registered before the payment flow begins.
        super.setModel(data);
        subscribeToPaymentEvents();
        initiatePayment();
    }

    private void subscribeToPaymentEvents() {
        // On EventKeys.replayBooleanEvent, a true value calls finishAfterPayment, false is
        // ignored, and errors are only logged.
        subscriptions59.add(
                ZalretoApplication.getInstance().component().eventBus().subscribe(
                        EventKeys.replayBooleanEvent,
                        rx.observers.Subscribers.create(CabsOrderReviewFinishCallback.forActivity(this),
                                ErrorLogCallback.getInstance())
                )
        );
    }

    final void finishAfterPayment() {
        // Tracks the callback with Activity.RESULT_OK as its status value, then sets
        // RESULT_CANCELED with an empty intent as the result. super.finish() skips the gated
        // finish() override.
        trackPaymentCallback(Activity.RESULT_OK);
        setResult(Activity.RESULT_CANCELED, new Intent());
        super.finish();
    }

    private void initiatePayment() {
        Logger.debug(TAG61, "initiatePayment()");
        // A zero amount ignores the action type. For example, amount 0 with action type 2 still
        // takes the normal flow, not the cash-on-delivery one.
        if (0 == getOrderData().order.pricing.amount) {
            startPaymentNormalFlow();
        } else {
            // A missing extra reads as 0 and falls into default. For example, amount 250 with no
            // KEY_PAYMENT_ACTION_TYPE is logged as invalid, shows the toast and closes the screen.
            final int paymentActionType = getIntent().getIntExtra(CabsOrderReviewActivity.KEY_PAYMENT_ACTION_TYPE, 0);
            switch (paymentActionType) {
                case 1:
                    // Action type 1 labels the pay button with the rupee string followed by the
                    // amount before starting the normal flow.
                    payButton.setText(getString(R.string.tz_pay_rupee) + ((OrderReviewPresenter) getPresenter()).getOrderData().order.pricing.amount);
                    startPaymentNormalFlow();
                    break;
                case 2:
                    startPaymentWithCodOption();
                    break;
                default:
                    Logger.error(TAG61, new Throwable("Invalid PaymentActionType:" + paymentActionType));
                    showErrorAndFinish();
                    break;
            }
        }
    }

    public void startPaymentNormalFlow() {
        Logger.debug(TAG61, "startPaymentNormalFlow()");
        // Calls the base onPayClicked directly, as if the pay button had been tapped.
        super.onPayClicked();
    }

    public void startPaymentWithCodOption() {
        Logger.debug(TAG61, "startPaymentWithCODOption()");
        // Fetches the order's payment options, then PaymentMethodResponseMapper stores them and
        // swaps in the COD lookup. CodApplicabilityCallback always emits exactly one item (a
        // method or null), so first() gets a value; any error in the chain goes to
        // handlePaymentError.
        showProgressDialog();
        subscriptions59.add(
                RxUtils.applySchedulers(
                        paymentApi.getPaymentOptions(getOrderData().order.orderId)
                ).flatMap(
                        PaymentMethodResponseMapper.forActivity(this)
                ).first(
                ).subscribe(
                        CodPaymentMethodCallback.forActivity(this),
                        PaymentErrorCallback.forActivity(this)
                )
        );
    }

    void onCodPaymentMethodReceived(PaymentMethod paymentMethod) {
        Logger.debug(TAG61, "onCODPaymentMethodReceived()" + paymentMethod);
        // Null means no usable cash-on-delivery method was found. Otherwise the order data, the
        // full stored options and the chosen method go to the app's payment interface with source
        // "transit" and this screen's CompositeSubscription.
        if (paymentMethod != null) {
            ZalretoApplication
                    .getInstance()
                    .getPaymentsProvider()
                    .providePaymentInterface()
                    .initiatePaymentWithMethod(this,
                            getOrderData(),
                            paymentMethods,
                            paymentMethod,
                            "transit",
                            null,
                            subscriptions59);
        } else {
            showErrorAndFinish();
        }
    }

    final void handlePaymentError(Throwable throwable) {
        // Any failure in the payment-options lookup ends the screen with the generic error toast
        // after the dialog is removed.
        dismissProgressDialog();
        showErrorAndFinish();
    }

    private void startPollingForOrderStatus(long orderId) {
        if (!isPolling) {
            // pollingStarted is set only here and is never reset, which from now on locks
            // onBackPressed and finish().
            isPolling = pollingStarted = true;
            Logger.debug(TAG61, "startPollingForOrderStatus()");
            showProgressDialog();
            // Hides the loading view so only the progress dialog is visible while polling.
            if (StringUtils.isNotNull(getLoadingView())) {
                getLoadingView().setVisibility(View.GONE);
            }
            stopPollingSubject = rx.subjects.PublishSubject.create();
            // Each countUntil emission is flat-mapped into an order-summary request on the io
            // scheduler. Results and errors are delivered on the main thread, where
            // OrderStatusCallback may finish the activity and PollingErrorCallback updates views.
            subscriptions59.add(
                    DelayedAction
                            .countUntil(POLLING_INTERVAL, stopPollingSubject.asObservable())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .flatMap(OrderSummaryPollMapper.forActivityAndOrderId(this, orderId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    OrderStatusCallback.forActivity(this),
                                    PollingErrorCallback.forActivity(this)
                            )
            );
        }
    }

    @NonNull
    Observable<PaymentMethod> verifyCodApplicability(PaymentConfig paymentPrefs) {
        Logger.debug(TAG61, "verifyCodApplicability()");
        // Observable.create defers the COD search until flatMap subscribes, so it runs on the
        // payment options just received.
        return Observable.create(
                CodApplicabilityCallback.forPaymentMethods(paymentPrefs)
        );
    }

    final void stopPollingOrderStatus() {
        Logger.debug(TAG61, "stopPollingOrderStatus()");
        // The dialog is dismissed on every call, even when not polling. Clearing isPolling before
        // emitting means a later start builds a new subject and stream.
        dismissProgressDialog();
        if (isPolling && stopPollingSubject != null) {
            isPolling = false;
            Logger.debug(TAG61, "stop polling event emitted");
            stopPollingSubject.onNext(true);
        }
    }

    void returnResultToCallingScreen(int orderStatus) {
        // Returns RESULT_OK with the final status under KEY_ORDER_STATUS. super.finish() bypasses
        // the gated override, which would block once polling has started.
        trackPaymentCallback(orderStatus);
        Logger.debug(TAG61, "returnResultToCallingScreen():orderStatus:" + orderStatus);
        Intent result = new Intent();
        result.putExtra(KEY_ORDER_STATUS, orderStatus);
        setResult(Activity.RESULT_OK, result);
        super.finish();
    }

    @Override
    public void showEmpty(Throwable throwable) {
        // Stamps status 6 on the current order before the base shows its view; showError does the
        // same.
        updateOrderStatus(6);
        super.showEmpty(throwable);
        prepareErrorView(throwable);
    }

    @Override
    public void showError(Throwable throwable) {
        updateOrderStatus(6);
        super.showError(throwable);
        prepareErrorView(throwable);
    }

    /**
     * IOException selects error type 1 on the error view; every error gets a retry that reruns
     * loadContent.
     */
    private void prepareErrorView(Throwable error) {
        dismissProgressDialog();
        if (error instanceof IOException) {
            ((ErrorView) errorView).setErrorType(ErrorView.TYPE_NETWORK);
        }
        ((ErrorView) errorView).setRetryListener(OrderReviewRetryClickListener.forActivity(this));
    }

    @Override
    protected String getSourceScreen() {
        return "transit";
    }

    @Override
    public String getScreenName() {
        return "transit";
    }

    @Override
    public String getEventPrefix() {
        return "cabs";
    }

    @Override
    public String getSourceId() {
        return "cabs_order_review_screen";
    }

    @Override
    public void loadPaymentScreen() {
    }

    @Override
    public void showPaymentOptions(OrderDataBean orderData, CategoryOrderData highestTotal) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public OrderReviewCallback getOrderReviewCallback() {
        return reviewFragment;
    }

    @Override
    public Intent getNextIntent() {
        // The next screen is this activity in polling mode for the model's order id. CLEAR_TOP
        // with SINGLE_TOP reuses an existing instance in the task, which then receives the intent
        // in onNewIntent.
        Intent intent = new Intent(this, CabsOrderReviewActivity.class);
        intent.putExtra(KEY_ORDER_ID, ((CabOptionsResponse) viewState.model).order.order.orderId);
        intent.putExtra("key_flag_in_polling_mode", true);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating anything, so no menu items appear.
        return true;
    }

    private void setupContainers() {
        // Hides the cash, coupon and proceed containers and the shadow view from the base layout.
        ViewUtils.hide(findViewById(R.id.tz_valvaro_cash_container), findViewById(R.id.tz_valvaro_coupon_container),
                findViewById(R.id.tz_proceed_container), findViewById(R.id.align_shadow));
    }

    private void validateIntent() {
        // An intent needs either review data or an order id; with neither, the screen logs and
        // calls finish().
        if (!getIntent().hasExtra(KEY_ORDER_REVIEW_DATA)
                && !getIntent().hasExtra(KEY_ORDER_ID)) {
            Logger.debug(TAG61, "Cant find order details to start cabsOrderReviewActivity");
            finish();
        }
    }

    @Override
    protected void onStop() {
        Logger.debug(TAG61, "onStop()");
        // Only polling mode has anything to stop, and onStart restarts it when the screen returns.
        if (getIntent().getBooleanExtra("key_flag_in_polling_mode", false)) {
            stopPollingOrderStatus();
        } else {
            Logger.debug(TAG61, "onStop(): not in polling mode");
        }
        super.onStop();
    }

    @Override
    public Observable<CabOptionsResponse> getOrderObservable() {
        // Opened with an order id alone (polling mode) there is no review to show: the polling
        // path (onStart, reloadData) loads the order's status and returns it to the caller.
        if (!getIntent().hasExtra(KEY_ORDER_REVIEW_DATA)) {
            return Observable.never();
        }
        return Observable.just((CabOptionsResponse) getIntent().getSerializableExtra(KEY_ORDER_REVIEW_DATA));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription this screen started, including the polling stream and the
        // event-bus listener.
        NetworkModule.disposeSubscription(subscriptions59);
    }

    @Override
    public void onBackPressed() {
        Logger.debug(TAG61, "onBackPressed()");
        // Once polling has started, back presses are swallowed, so the screen stays until a status
        // arrives or an error closes it.
        if (!pollingStarted) {
            backPressed = true;
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        Logger.debug(TAG61, "finish()");
        // The flag is consumed, so one back press allows exactly one finish(). Paths that must
        // close regardless (showErrorAndFinish, returnResultToCallingScreen, finishAfterPayment)
        // call super.finish() instead.
        if (!pollingStarted && backPressed) {
            backPressed = false;
            super.finish();
        }
    }

    private long getOrderId() {
        // An extra of 42 returns 42; an absent or zero extra falls back to the order id of the
        // loaded model.
        long orderIdFromIntent = getIntent().getLongExtra(KEY_ORDER_ID, 0);
        return (0 == orderIdFromIntent) ? ((CabOptionsResponse) viewState.model).order.order.orderId : orderIdFromIntent;
    }

    /** Marks the current order with the given status, when there is one. */
    private void updateOrderStatus(int orderStatus) {
        // Without loaded order data there is nothing to mark, so the call does nothing.
        if (getCurrentOrderData() != null && getCurrentOrderData().order != null) {
            getCurrentOrderData().order.status = String.valueOf(orderStatus);
        }
    }

    private void showErrorAndFinish() {
        // Generic error toast, then super.finish() so the gated finish() override cannot block the
        // exit.
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_deals_something_went_wrong));
        super.finish();
    }

    public ProgressDialog createProgressDialog() {
        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setMessage(getString(R.string.tz_confirming_payment));
        // Non-cancelable, so back presses and outside taps do not dismiss it while payment or
        // polling is in progress.
        progressDialog2.setCancelable(false);
        return progressDialog2;
    }

    public void showProgressDialog() {
        if (StringUtils.isNotNull(progressDialog2)) {
            progressDialog2.show();
        }
    }

    public void dismissProgressDialog() {
        if (StringUtils.isNotNull(progressDialog2)) {
            progressDialog2.dismiss();
        }
    }

    private void trackPaymentCallback(int orderStatus) {
        // Analytics event: category "cabs", desc1 is the order id from getOrderId, and desc2 is
        // the status passed in.
        ClickHandler.ClickEventBuilder clickEvent = new ClickHandler.ClickEventBuilder()
                .setEventCategory("cabs")
                .setEventDesc(getString(R.string.tz_cabs_payment_callback_received))
                .setDesc1(String.valueOf(getOrderId()))
                .setDesc2(String.valueOf(orderStatus));
        analyticsTracker.onBasicClick(clickEvent);
    }
}
