/*
 * Receives the return from the Amazon Pay silent-pay flow, turns it into a payment status on the
 * shared event bus, and closes itself. A completed return is sent to the server for verification.
 * A verified response carrying a payload starts a first loop that repeatedly requests status until
 * a parsed result is not PENDING; that result is then re-verified with the server on a second
 * loop. Both loops share retryCount and are ended through their own PublishSubject.
 * AmazonPayPaymentMethod subscribes to the same event key and forwards whatever status is posted
 * here.
 */
package com.valvaro.core_payments.payments_v2.processors.methods.Wallets;

import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.DelayedAction;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.core.PaymentEvents;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.amazonpay.AmazonPayResponse;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess;

import java.util.HashMap;

public class AmazonPayCompletionActivity extends AppBaseActivity {

    PaymentApi paymentRepository;
    EventBus eventBus;

    /**
     * Transaction id that AmazonPayPaymentMethod.buildPendingIntent puts into the launching
     * intent; it is added as valvaroTransactionId to every verification request.
     */
    private String transactionId;

    // Polling parameters
    private long pollIntervalMs = 2000; // 2 seconds
    /**
     * On the tick where retryCount already equals this limit, the first loop ends and posts
     * success. With 10, ticks one to ten each send a status request and the eleventh gives up.
     */
    private int maxRetries = 10; // 10 attempts

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra leaves transactionId null, and that null is what gets sent as
        // valvaroTransactionId.
        transactionId = getIntent().getStringExtra("valvaro_transaction_id");
        paymentRepository = PaymentModule.getInstance().component().paymentApi();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        // Both subjects are created before handleReturnIntent because the paths it starts call
        // stopPolling and markFinished, which would hit null subjects otherwise.
        pollingDone = rx.subjects.PublishSubject.create();
        finishedSignal = rx.subjects.PublishSubject.create();

        handleReturnIntent();
    }

    private void handleReturnIntent() {
        showLoader();
        amazonpay.silentpay.i_2 result = amazonpay.silentpay.i_2.a(getIntent());
        if (result != null) {
            // Success needs either a COMPLETED value or a status entry equal to SUCCESS in any
            // letter case. FAILURE below is matched exactly, so a status of "failure" falls
            // through to the cancel branch.
            if (result.d() == amazonpay.silentpay.i_2.a_2.COMPLETED || (result.b() != null && "SUCCESS".equalsIgnoreCase((String) result.b().get("status")))) {
                handlePaymentResult(result);
            } else if (result.b() != null && "FAILURE".equals(result.b().get("status"))) {
                PaymentFailure paymentFailure = new PaymentFailure();
                paymentFailure.description = "Error occurred. Please try again.";
                eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, paymentFailure);
                finish();
            } else {
                eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, new PaymentCanceled());
                finish();
            }
        }
        amazonpay.silentpay.c_2 error = amazonpay.silentpay.c_2.a(getIntent());
        if (error != null) {
            PaymentFailure paymentFailure = new PaymentFailure();
            // A NETWORK_ERROR kind gets the no-connection text; every other error kind gets the
            // generic retry text.
            if (error.a() == amazonpay.silentpay.c_2.a_2.NETWORK_ERROR) {
                paymentFailure.description = "No internet connection";
            } else {
                paymentFailure.description = "Error occurred. Please try again.";
            }
            eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, paymentFailure);
            finish();
        }
    }

    private void handlePaymentResult(amazonpay.silentpay.i_2 result) {
        // Verification runs on the io scheduler and its answer is handled on the main thread. Only
        // a successful response that carries a payload goes on to polling; every other outcome,
        // including a thrown error, posts PaymentSuccess and closes the screen.
        final HashMap<String, Object> signParams = buildSilentPayParams(result);

        subscriptions.add(paymentRepository.verifyAmazonResponse(signParams).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1<AmazonPayResponse>() {
            @Override
            public void call(AmazonPayResponse response) {
                if (response != null) {
                    if (response.success && response.payload != null) {
                        startPolling(response);
                    } else {
                        eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, new PaymentSuccess());
                        finish();
                    }
                } else {
                    eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, new PaymentSuccess());
                    finish();
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.logException(throwable);
                eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, new PaymentSuccess());
                finish();
            }
        }));
    }

    private HashMap<String, Object> buildSilentPayParams(amazonpay.silentpay.i_2 result) {
        // Copies the result's map so the transaction id can be added without changing the parsed
        // result. If the map already holds a valvaroTransactionId key, that value is replaced.
        HashMap<String, Object> params = new HashMap<>(result.b());
        params.put("valvaroTransactionId", transactionId);
        return params;
    }

    private void startPolling(AmazonPayResponse response) {
        // The payload, key and iv from the verify response are built into status parameters once
        // and reused on every tick.
        final amazonpay.silentpay.e_2 params = new amazonpay.silentpay.e_2(response.payload.payload, response.payload.key, response.payload.iv, false);
        // retryCount is shared with handleStatusResult, so it is reset here to make each run of
        // this loop start from zero.
        retryCount = 0;

        // pollingDone is handed to countUntil alongside the interval, and stopPolling emits on it.
        subscriptions.add(DelayedAction.countUntil(pollIntervalMs, pollingDone.asObservable()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.logException(throwable);
                eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, new PaymentSuccess());
                finish();
            }

            @Override
            public void onNext(Integer count) {
                // Equality is enough because the counter rises by exactly one per tick starting
                // from zero, so it always passes through maxRetries.
                if (retryCount == maxRetries) {
                    stopPolling();
                    eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, new PaymentSuccess());
                    finish();
                } else {
                    retryCount++;
                    amazonpay.silentpay.d_2.a(AmazonPayCompletionActivity.this, params, new amazonpay.silentpay.b_2() {
                        @Override
                        public void a(Bundle bundle) {
                            amazonpay.silentpay.h_2 result = amazonpay.silentpay.h_2.a(bundle);
                            // A null or PENDING result changes nothing, so the next tick sends
                            // another request. The error callback below moves to the UI thread
                            // before it posts and finishes.
                            if (result != null && result.g() != amazonpay.silentpay.h_2.a_2.PENDING) {
                                // The first loop is stopped before the second starts so that the
                                // two loops never both change retryCount.
                                stopPolling();
                                handleStatusResult(result);
                            }
                        }

                        @Override
                        public void a(amazonpay.silentpay.c_2 silentPayError) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.log(silentPayError.getMessage());
                                    eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, new PaymentSuccess());
                                    finish();
                                }
                            });
                        }
                    });
                }
            }
        }));
    }

    private void handleStatusResult(amazonpay.silentpay.h_2 statusResult) {
        // The reset matters because retryCount still holds the polling count. Left at, say, 7, it
        // would never equal maxStatusChecks of 5, and this loop would not end on its own.
        retryCount = 0;
        final HashMap<String, Object> signParams = buildStatusParams(statusResult);

        // Both the tick and the flatMap run on io, so each verification call starts off the main
        // thread; the response is then moved to the main thread.
        subscriptions.add(DelayedAction.countUntil(pollIntervalMs, finishedSignal.asObservable()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.io()).flatMap(new rx.functions.Func1<Integer, rx.Observable<AmazonPayResponse>>() {
            @Override
            public rx.Observable<AmazonPayResponse> call(Integer integer) {

                // With maxStatusChecks at 5, ticks one to five each verify and the sixth ends the
                // loop. The null it emits is ignored by the subscriber below.
                if (retryCount == maxStatusChecks) {
                    markFinished();
                    eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, new PaymentSuccess());
                    finish();
                    return rx.Observable.just((AmazonPayResponse) null);
                }
                retryCount++;
                return paymentRepository.verifyAmazonResponse(signParams);

            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<AmazonPayResponse>() {
            @Override
            public void call(AmazonPayResponse response) {
                // A null or unsuccessful response is ignored, which leaves the loop to verify
                // again on its next tick.
                if (response != null && response.success) {
                    markFinished();
                    eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, new PaymentSuccess());
                    finish();
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.logException(throwable);
                eventBus.post(PaymentEvents.PAYMENT_STATUS_EVENT, new PaymentSuccess());
                finish();
            }
        }));
    }

    private HashMap<String, Object> buildStatusParams(amazonpay.silentpay.h_2 statusResult) {
        // Applies the same copy-then-add rule as buildSilentPayParams to the map of the status
        // result.
        HashMap<String, Object> params = new HashMap<>(statusResult.b());
        params.put("valvaroTransactionId", transactionId);
        return params;
    }

    /**
     * Leaving out super keeps back from finishing the activity, so the screen closes only through
     * the finish calls that follow a posted status.
     */
    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

    int retryCount;
    private rx.subjects.PublishSubject<Boolean> pollingDone;

    private void stopPolling() {
        pollingDone.onNext(true);
    }

    private rx.subjects.PublishSubject<Boolean> finishedSignal;
    /**
     * Upper bound on verification calls in handleStatusResult, checked against the shared
     * retryCount after its reset.
     */
    int maxStatusChecks = 5;

    final void markFinished() {
        finishedSignal.onNext(true);
    }
}
