/*
 * Base activity that starts a payment through PaymentManager and reacts to the returned
 * PaymentStatus by finishing, showing an offer dialog or showing a failure dialog with an
 * auto-retry countdown. startPayment shows the loader and registers this activity as the manager's
 * ResultListener. onResult posts a PaymentStatusRunnable to the UI thread, which replaces
 * orderData and picks the dialog. When the countdown ends it pushes a value into cancelEvents,
 * unless the back key or the cancel view has set autoRetryCancelled first. The static helpers
 * receive the activity and dialog views as parameters instead of reading them from an instance.
 */
package com.valvaro.core_payments.failure;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;
import com.google.gson.annotations.SerializedName;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.core.PaymentStatusEvent;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.core_payments.amazonpay.AmazonPayInitData;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.PaymentManager;
import com.valvaro.core_payments.payments_v2.TransactionCancelOfferDialog;
import com.valvaro.core_payments.payments_v2.data.method.wallet.WalletInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;

import java.io.Serializable;

/**
 * Subclasses supply the host activity through getActivity, which every dialog builder, analytics
 * event and finish call here uses, and they receive intents returned with result code 20 through
 * handleIntent.
 */
public abstract class PaymentFailureActivity extends AppBaseActivity implements PaymentManager.ResultListener {

    public static final int RESULT_CODE_CANCEL = 0;
    public static final int RESULT_CODE_RETRY = 1;
    public static final String PAYU_FLAGS_EXTRA = "payu_flags";
    public static final String TRANSACTION_ID_EXTRA = "transaction_id";
    public static final String CARD_DATA_EXTRA = "card_data";
    public static final String PAYMENT_METHOD_EXTRA = "payment_method";
    /**
     * Mode strings that buildFailureDialog compares against PaymentInitData.getPaymentMode() to
     * choose the analytics event; they hold the same values as the PaymentInitData.PaymentMode
     * constants.
     */
    public static final String AMAZON_PAY_MODE = "AMAZON_PAY";
    public static final String PAYTM_WALLET_MODE = "PAYTM_WALLET";
    public static final String FREECHARGE_WALLET_MODE = "FREECHARGE";
    public static final String MOBIKWIK_WALLET_MODE = "MOBIKWIK";
    public static final String NET_BANKING_MODE = "NET_BANKING";
    public static final String OLA_MONEY_WALLET_MODE = "OLA_MONEY";
    public static final String LOYALTY_MODE = "LOYALTY";
    private static String TAG = PaymentFailureActivity.class.getSimpleName();
    public static final String PAYU_WALLET_MODE = "payu_wallet";
    public static final String CREDIT_DEBIT_CARD_MODE = "CC_DC";
    public static final String PAYTM_GATEWAY_MODE = "PAYTM";
    public static final String CASH_ON_DELIVERY_MODE = "COD";
    public static final int COD_PAYMENT_FLAG = 1;
    public static final String PAYMENT_COD_EXTRA = "payment_cod";
    private static final String PLATFORM = "android";
    /**
     * Of the two "COD" constants, this is the one the failure dialog compares against.
     */
    public static final String COD_MODE = "COD";
    private String couponCode;
    /**
     * Length of the auto-retry countdown in seconds; buildFailureDialog multiplies it by 1000, so
     * the default 5 gives a 5000 ms animation.
     */
    private int retryCountdownSeconds = 5;
    private Intent pendingIntent;
    private boolean cancelled = false;
    /**
     * Starts as the "order_data" intent extra and is replaced with each incoming status's
     * orderDataBean; openCoupons and PaymentStatusRunnable read order.orderNumber from it.
     */
    public OrderDataBean orderData;
    public boolean pendingRetry;
    /**
     * Set true by PaymentStatusRunnable for payment states 1 and 2.
     */
    public boolean retryStarted;
    private String orderIdText;
    private long lastOrderId;
    private String paymentMode;
    private double amount = 0.0;


    /**
     * When false and the failure is not a retry, the failure dialog shows the unsaved card/wallet
     * label instead of the layout's default.
     */
    public boolean cardSaved;

    private PaymentApi paymentApi;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
    /**
     * The failure dialog currently or last shown; showFailureDialog builds no new one while it is
     * showing, and onDestroy dismisses it.
     */
    AlertDialog failureDialog;
    /**
     * Set true when the back key or the cancel view stops the countdown, so onAnimationEnd neither
     * dismisses the dialog nor emits on cancelEvents; reset to false when a button or the back key
     * closes the dialog.
     */
    boolean autoRetryCancelled = false;

    public boolean isProcessing = false;
    public String failureMessage;
    public String retryLabel;
    public String analyticsKey;
    public String analyticsValue;
    /**
     * On a retried failure, a non-empty value replaces the refund message with the applied-coupon
     * prefix followed by this code.
     */
    public String autoRetryCoupon = "";
    public rx.subjects.PublishSubject<Integer> resultEvents = rx.subjects.PublishSubject.create();
    /**
     * Emits once, after the failure dialog is dismissed and the activity state reset, when the
     * countdown finishes uncancelled or the try-again view is clicked.
     */
    public rx.subjects.PublishSubject<Void> cancelEvents = rx.subjects.PublishSubject.create();

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing failure dialog keeps it from staying attached to the
        // destroyed activity's window.
        super.onDestroy();
        if (this.failureDialog != null) {
            if (this.failureDialog.isShowing()) {
                this.failureDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects a Serializable OrderDataBean under "order_data"; if it is absent, orderData
        // stays null until a payment status arrives.
        this.orderData = ((OrderDataBean) this.getIntent().getSerializableExtra("order_data"));
    }

    public void showProgress() {
        showLoader();
    }

    public void hideProgress() {
        hideLoader();
    }

    /**
     * Shows the loader before the manager starts.
     */
    public void startPayment(PaymentInitData initData) {
        showLoader();
        // Each call creates a new manager with this activity as its ResultListener, so the outcome
        // comes back through onResult.
        PaymentManager paymentManager = new PaymentManager(getActivity(), this);
        // The order is read again from the launching intent, not from orderData, which an earlier
        // status may have replaced.
        paymentManager.startPayment(initData, (OrderDataBean) getIntent().getSerializableExtra
                ("order_data"));
    }

    public void handlePaymentStatus(final PaymentStatus status) {
        // The dialogs and loader must be touched on the UI thread, so the status is handled in a
        // PaymentStatusRunnable posted there.
        runOnUiThread(PaymentStatusRunnable.create(this, status));
    }

    @Override
    public void onResult(PaymentStatus status) {
        handlePaymentStatus(status);
    }

    /**
     * Adds the offer dialog as a fragment, subscribes callbacks built from this activity to its
     * ctaClicks and dismissals streams, and registers an event bus listener on booleanEventDUpper
     * with a callback built from the dialog.
     */
    public void showCancelOfferDialog() {
        final TransactionCancelOfferDialog offerDialog = TransactionCancelOfferDialog.newInstance(getString(R.string.tz_payment_offer_fogot_to_apply_coupon), getString(R.string.tz_payment_new_offers));
        getSupportFragmentManager().beginTransaction().add(offerDialog, TransactionCancelOfferDialog.TAG).commit();
        subscriptions2.add(eventBus.subscribe(EventKeys.booleanEventDUpper, rx.observers.Subscribers.create(OtpDialogCallback.create(offerDialog), OtpErrorNotifier.getInstance())));
        subscriptions.add(offerDialog.ctaClicks.subscribe(OtpCompleteCallback.create(this), OtpRetryErrorAction.getInstance()));
        subscriptions.add(offerDialog.dismissals.subscribe(OtpSuccessCallback.create(this), OtpTimeoutErrorAction.getInstance()));
    }

    /**
     * The boolean value is ignored; the dialog is dismissed only when it is non-null.
     */
    static void dismissOfferDialog(TransactionCancelOfferDialog dialog, Boolean value) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    static void logRetryError(Throwable error) {
        Logger.logError(TAG, error);
    }

    /**
     * Reports state 2 for the current order with a Result carrying code 10 and an intent flagged
     * "launch_coupons", then finishes the host activity; orderData and its order must be non-null.
     */
    static void openCoupons(PaymentFailureActivity activity, Boolean value) {
        Intent intent = new Intent();
        intent.putExtra("launch_coupons", true);
        ZalretoApplication.getInstance().getPaymentsProvider().providePaymentInterface()
                .updatePaymentStatus(activity.orderData.order.orderNumber, 2, new PaymentStatusEvent.Result(10, intent));
        activity.getActivity().finish();
    }

    static void logAutoRetryError(Throwable error) {
        Logger.logException(error);
    }

    static void hideLoaderAfterOffer(PaymentFailureActivity activity, Boolean value) {
        activity.hideLoader();
    }

    static void logOfferDismissError(Throwable error) {
        Logger.logException(error);
    }

    /**
     * Affects only dialogs built afterwards, because the animator duration is computed once in
     * buildFailureDialog.
     */
    public void setRetryCountdown(int seconds) {
        this.retryCountdownSeconds = seconds;
    }

    /**
     * The label becomes both the auto-retry method text and the try-again text (try-again is
     * hidden when the label is empty), the message becomes the refund text, and key and value
     * become descriptors on the analytics events.
     */
    public void setFailureDetails(String label, String message, String key, String value) {
        this.retryLabel = label;
        this.failureMessage = message;
        this.analyticsKey = key;
        this.analyticsValue = value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20 is handed to the subclass; other results are ignored.
        if (resultCode == 20) {
            this.handleIntent(data);
        }

    }


    protected abstract void handleIntent(Intent intent);

    public void showFailureDialog(PaymentStatus status, boolean retried) {
        // Builds a dialog only when none is showing and the activity is not finishing, so repeated
        // failure statuses do not stack dialogs or attach one to a closing window.
        if ((this.failureDialog == null || !this.failureDialog.isShowing()) && !this.isFinishing()) {
            this.buildFailureDialog(status, retried);
        }

    }

    /**
     * Reads the amount by casting the host activity to PayUBaseActivity; any exception, including
     * a failed cast, is logged and the event is not sent.
     */
    private void trackPaymentFailureClosed() {

        try {
            com.segment.analytics.Properties event = new com.segment.analytics.Properties();
            event.putValue("category", "Payment");
            event.putValue("Action", "click");
            event.putValue("Screen", "screen_payment_failure");
            event.putValue("Payment mode", this.paymentMode);
            event.putValue("Amount", Double.valueOf(((PayUBaseActivity) getActivity()).getAmount()));
            AnalyticsTracker.trackEvent("payment_payment_failure_screen_close_clicked", event);
        } catch (Exception e1) {
            Logger.logException(e1);
        }
    }

    /**
     * Shows the online failure layout, starts the countdown at once, fills the texts from
     * failureMessage, retryLabel, autoRetryCoupon and cardSaved, wires the buttons, and then sends
     * one analytics event chosen by the payment mode.
     */
    private void buildFailureDialog(PaymentStatus status, boolean retried) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setView(R.layout.tz_payment_failure_online_dialog);
        // Because the dialog is not cancelable, the back key reaches the key listener below
        // instead of closing the dialog directly.
        builder.setCancelable(false);
        // show() must come before the findViewById calls, because the layout is inflated only when
        // the dialog is shown.
        failureDialog = builder.show();
        subscriptions2.add(eventBus.subscribe(EventKeys.booleanEventDUpper, rx.observers.Subscribers.create(OtpFailureCallback.create(this), OtpSubmitErrorAction.getInstance())));
        TextView failedLabel = (TextView) failureDialog.findViewById(R.id.payment_failed_label);
        TextView refundMessage = (TextView) failureDialog.findViewById(R.id.refund_message_textview);
        TextView tryAnotherText = (TextView) failureDialog.findViewById(R.id.tryAnotherTextView);
        TextView tryAgainText = (TextView) failureDialog.findViewById(R.id.tryAgainTextView);
        TextView retryMethodText = (TextView) failureDialog.findViewById(R.id.auto_retry_payment_method_text);
        View retryCancel = failureDialog.findViewById(R.id.auto_retry_cancel);
        ProgressBar retryProgress = ((ProgressBar) failureDialog.findViewById(R.id.auto_retry_progress));
        // Progress climbs linearly from 0 to 100 over retryCountdownSeconds; with 5 seconds it
        // lasts 5000 ms, about 20 units per second.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(retryProgress, "progress", new int[]{0, 100});
        progressAnimator.setDuration(((long) (1000 * retryCountdownSeconds)));
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                hideLoader();

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideLoader();
                // cancel() also triggers onAnimationEnd, so this flag is what stops a cancelled
                // countdown from retrying.
                if (autoRetryCancelled) {
                    return;
                }
                // A countdown that ends uncancelled acts as an automatic retry: close, reset the
                // activity state, and notify the cancelEvents subscribers.
                failureDialog.dismiss();
                AppUtils.resetActivityState(getActivity());
                cancelEvents.onNext((Void) null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        progressAnimator.start();
        // The back key and the cancel view get the same animator and views, so either one can stop
        // the countdown and swap in the manual buttons.
        failureDialog.setOnKeyListener(OtpKeyListener.create(this, progressAnimator, tryAnotherText, tryAgainText, retryCancel, retryMethodText, retryProgress));
        RxView.clicks(retryCancel).subscribe(OtpProgressCallback.create(this, progressAnimator, tryAnotherText, tryAgainText, retryCancel, retryMethodText, retryProgress));
        // With no failure message the refund text is hidden.
        if (!TextUtils.isEmpty(this.failureMessage)) {
            refundMessage.setText(this.failureMessage);
        }
        else {
            refundMessage.setVisibility(View.GONE);
        }

        // A retried failure gets the retry label; its refund text becomes the coupon line when
        // autoRetryCoupon is set, otherwise failureMessage is set again.
        if (retried) {
            failedLabel.setText(R.string.tz_retry_payment_dialog_error_label);
            if (TextUtils.isEmpty(autoRetryCoupon)) {
                refundMessage.setText(this.failureMessage);
            }
            else {
                refundMessage.setText(getString(R.string.tz_auto_retry_applied_coupon_prefix) + " " + autoRetryCoupon);
            }
        }
        else if (!cardSaved) {
            failedLabel.setText(R.string.tz_retry_unsaved_card_wallet_label);
        }

        // With no retry label, only the try-again view is hidden; the auto-retry method text keeps
        // its layout default.
        if (!TextUtils.isEmpty(retryLabel)) {
            retryMethodText.setText(retryLabel);
            tryAgainText.setText(retryLabel);
        }
        else {
            tryAgainText.setVisibility(View.GONE);
        }

        tryAgainText.setOnClickListener(OtpCancelClickListener.create(this));
        // Logs the close event, clears autoRetryCancelled, and dismisses the dialog.
        tryAnotherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackPaymentFailureClosed();
                autoRetryCancelled = false;
                failureDialog.dismiss();
            }
        });

        PaymentInitData paymentInitData = status.paymentInitData;
        String mode;
        // A null init data gives a null mode, which matches none of the inner checks below, so no
        // analytics event is sent.
        if (paymentInitData == null) {
            mode = null;
        } else {
            mode = paymentInitData.getPaymentMode();
        }
        // Card, Amazon Pay, COD and net banking each send their own event. The four wallet modes
        // (Ola Money, Paytm, MobiKwik, Freecharge) share the final branch, which casts to
        // WalletInitData for its balance. Any other mode, such as LOYALTY or payu_wallet, sends
        // nothing.
        if (CREDIT_DEBIT_CARD_MODE.equals(mode)) {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity()).setEventCategory("payment").setScreen("payment_success")
                    .setEventDescFromResource(R.string.tz_payment_failure_pay_using_card).setDesc1("" + paymentInitData.orderId)
                    .setContent(paymentInitData.transactionId).setDesc2(analyticsKey));
        } else if (!OLA_MONEY_WALLET_MODE.equals(mode) && !PAYTM_WALLET_MODE.equals(mode) && !MOBIKWIK_WALLET_MODE.equals(mode)
                && !FREECHARGE_WALLET_MODE.equals(mode)) {
            if (AMAZON_PAY_MODE.equals(mode)) {
                // The Amazon Pay init data is cast to AmazonPayInitData so its balance can be
                // reported as the third descriptor.
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity()).setEventCategory("payment").setScreen("payment_success")
                        .setEventDescFromResource(R.string.tz_payment_failure_pay_using_wallet)
                        .setContent(paymentInitData.transactionId).setDesc3("" + ((AmazonPayInitData) paymentInitData).getBalance())
                        .setDesc1("" + paymentInitData.orderId).setDesc2(analyticsKey));
            } else if (COD_MODE.equals(mode)) {
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity()).setEventCategory("payment").setScreen("payment_success")
                        .setContent(paymentInitData.transactionId)
                        .setEventDescFromResource(R.string.tz_payment_failure_pay_using_cod)
                        .setDesc1("" + paymentInitData.orderId).setDesc2(analyticsKey));
            } else if (NET_BANKING_MODE.equals(mode)) {
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity()).setEventCategory("payment").setScreen("payment_success")
                        .setEventDescFromResource(R.string.tz_payment_failure_pay_using_netbanking)
                        .setDesc1("" + paymentInitData.orderId).setContent(paymentInitData.transactionId).setDesc2(analyticsKey));
            }
        } else {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity()).setEventCategory("payment").setScreen("payment_success")
                    .setEventDescFromResource(R.string.tz_payment_failure_pay_using_wallet)
                    .setContent(paymentInitData.transactionId)
                    .setDesc3("" + ((WalletInitData) paymentInitData).walletBalance)
                    .setDesc1("" + paymentInitData.orderId).setDesc2(analyticsKey));
        }
    }

    /**
     * The boolean value is ignored; the dialog is dismissed only when one has been built.
     */
    static void dismissFailureDialog(PaymentFailureActivity activity, Boolean value) {
        if (activity.failureDialog != null) {
            activity.failureDialog.dismiss();
        }
    }

    static void logStatusError(Throwable error) {
        Logger.logError(TAG, error);
    }

    // Back press stops a running auto retry first, otherwise it closes the dialog.
    static boolean onFailureDialogKey(PaymentFailureActivity activity, ObjectAnimator animator, TextView tryAnotherText, TextView tryAgainText, View retryCancel,
            TextView retryMethodText, ProgressBar retryProgress, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only on the back key's key-down, so a single press does not run twice on key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The flag is set before cancel() so that the end callback which cancel() triggers
            // sees it; the countdown views are then hidden and both manual buttons shown.
            if (animator != null && animator.isRunning()) {
                activity.hideLoader();
                activity.autoRetryCancelled = true;
                animator.cancel();
                tryAnotherText.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);
                retryCancel.setVisibility(View.INVISIBLE);
                retryMethodText.setVisibility(View.INVISIBLE);
                retryProgress.setVisibility(View.INVISIBLE);
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(activity.getActivity()).setEventCategory("payment")
                        .setScreen("payment_success").setEventDescFromResource(R.string.tz_payment_autoretry_cancel_clicked)
                        .setDesc1(activity.analyticsKey).setDesc2(activity.analyticsValue));
            } else if (activity.failureDialog != null && activity.failureDialog.isShowing()) {
                activity.failureDialog.dismiss();
                // Clearing the flag on close lets a later dialog's countdown run normally.
                activity.autoRetryCancelled = false;
            }
        }
        // Returns true for every key, so the dialog consumes all key events, not only the back
        // key.
        return true;
    }

    /**
     * Gives the same visible result as the back key during a countdown, but does not check whether
     * the animator is running; cancelling an animator that has stopped has no effect.
     */
    static void onAutoRetryCancelClicked(PaymentFailureActivity activity, ObjectAnimator animator, TextView tryAnotherText, TextView tryAgainText, View retryCancel,
            TextView retryMethodText, ProgressBar retryProgress, Void value) {
        activity.autoRetryCancelled = true;
        animator.cancel();
        activity.hideLoader();
        activity.autoRetryCancelled = true;
        animator.cancel();
        tryAnotherText.setVisibility(View.VISIBLE);
        tryAgainText.setVisibility(View.VISIBLE);
        retryCancel.setVisibility(View.INVISIBLE);
        retryMethodText.setVisibility(View.INVISIBLE);
        retryProgress.setVisibility(View.INVISIBLE);
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(activity.getActivity()).setEventCategory("payment").setScreen("payment_success")
                .setEventDescFromResource(R.string.tz_payment_autoretry_cancel_clicked).setDesc1(activity.analyticsKey).setDesc2(activity.analyticsValue));
    }

    /**
     * A manual retry with the same effect as a countdown that finishes: dismiss, reset the
     * activity state, and emit on cancelEvents; failureDialog must already be built.
     */
    static void onTryAgainClicked(PaymentFailureActivity activity, View view) {
        activity.autoRetryCancelled = false;
        activity.failureDialog.dismiss();
        AppUtils.resetActivityState(activity.getActivity());
        activity.cancelEvents.onNext((Void) null);
    }

    /**
     * The decoded bitmap is repeated in both directions, so it fills the view as a pattern rather
     * than being stretched.
     */
    private Drawable loadTiledDrawable(int drawableResource) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableResource);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setTileModeX(Shader.TileMode.REPEAT);
        drawable.setTileModeY(Shader.TileMode.REPEAT);
        return drawable;
    }

    /**
     * Reads "payu_merchant_id" from the application's manifest meta-data; the result is null when
     * the package lookup fails or the key is absent.
     */
    protected String getPayuMerchantId() {
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            return bundle.getString("payu_merchant_id");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        }
        return null;
    }

    /**
     * Sends a "retry popup shown" event, then shows a cancelable COD suggestion dialog. couponCode
     * is attached as content to both of its events only when it is non-empty.
     */
    private void logPaymentFailure(String errorMessage) {
        ClickEvents.EventBuilder builder = (new ClickEvents.EventBuilder(this.getActivity())).setEventCategory("payment")
                .setScreen("payment_failure")
                .setEventDescFromResource(R.string.tz_payment_retrypaymentpopup_shown)
                .setDesc1(this.orderIdText);
        if (!TextUtils.isEmpty(this.couponCode)) {
            builder.setContent(this.couponCode);
        }

        ClickEvents.sendBasicClick(builder);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this
                .getActivity());
        dialogBuilder.setView(R.layout.tz_payment_failure_dialog);
        dialogBuilder.setCancelable(true);
        final AlertDialog dialog = dialogBuilder.show();

        // Registers an event bus listener on booleanEventDUpper with a callback built from this
        // dialog.
        subscriptions2.add(this.eventBus.subscribe(EventKeys.booleanEventDUpper, rx.observers.Subscribers.create(OtpStateCallback.create(dialog), OtpErrorLogger.getInstance())));

        TextView errorMsg = (TextView) dialog.findViewById(R.id
                .payment_error_msg_text);
        // errorMessage is inserted through String.format, so the resource string needs a matching
        // format specifier.
        errorMsg.setText(String.format(getResources().getString(R.string.tz_payu_payment_failed_error_message), errorMessage));

        final TextView retryIcon = (TextView) dialog.findViewById(R.id.retry_text);
        retryIcon.setText(getResources().getString(R.string.tz_payu_confirm_pay_cod));

        final ImageView closeIcon = (ImageView) dialog.findViewById(R.id.close_icon);


        TextView suggestionText = (TextView) dialog.findViewById(R.id
                .payment_error_msg_suggestion_text);
        suggestionText.setText(getResources().getString(R.string.tz_payu_payment_failed_message_suggestion_for_cod));
        suggestionText.setBackgroundDrawable(loadTiledDrawable(R.drawable.tz_pattern_blue_dark));
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackPaymentFailureClosed();
                dialog.dismiss();
            }
        });

        // The retry view logs a "select any other bank" event and closes the dialog; it starts no
        // payment itself.
        retryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickEvents.EventBuilder clickedBuilder = (new ClickEvents
                        .EventBuilder(getActivity())).setEventCategory("payment")
                        .setEventDescFromResource(R.string.tz_payment_netbanking_selectanyotherbank_selected)
                        .setScreen("payment_failure").setDesc1(orderIdText);
                if (!TextUtils.isEmpty(couponCode)) {
                    clickedBuilder.setContent(couponCode);
                }

                ClickEvents.sendBasicClick(clickedBuilder);

                dialog.dismiss();
            }
        });
    }

    /**
     * The boolean value is ignored; a null dialog is skipped.
     */
    static void dismissCodDialog(AlertDialog dialog, Boolean value) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    static void logDialogError(Throwable error) {
        Logger.logError(TAG, error);
    }

    /**
     * Host activity for dialogs, analytics builders and finish calls; trackPaymentFailureClosed
     * also casts it to PayUBaseActivity.
     */
    protected abstract Activity getActivity();

    protected abstract String getPaymentScreen();

    protected abstract Class getPrimaryActivityClass();

    protected abstract Class getSecondaryActivityClass();

    /**
     * Serializable holder whose single field maps to the JSON key "paymentType" through Gson's
     * SerializedName.
     */
    public static class PaymentTypeHolder implements Serializable {

        @SerializedName("paymentType")
        public String paymentType;

    }
}
