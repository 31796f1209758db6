/*
 * Shared base for dortarix SDK payment methods that turns the SDK's outcome callbacks into the
 * app's payment results. A subclass's process calls this process first, which reads
 * payment_init_data and order_data_bean from the extras and configures the SDK environment. The
 * subclass then builds an SDK payment and calls startPayment, which launches the SDK flow on the
 * main thread with the order's redirection URL as the end marker. PaymentBrowserCallback and
 * initError turn the end URL's status, an abort or an init error into a PaymentSuccess,
 * PaymentFailure or PaymentCanceled. Analytics events record the final status and any dropouts.
 */
package com.valvaro.payments.dortarix;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;

import in.dortarix.ec.sdk.api.Environment;
import in.dortarix.ec.sdk.api.ExpressCheckoutService;
import in.dortarix.ec.sdk.api.core.AbstractPayment;
import in.dortarix.juspaysafe.BrowserCallback;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class DortarixPaymentMethod extends BasePaymentMethod implements ExpressCheckoutService.TxnInitListener {


    /**
     * Set by process and read later by startPayment, the callbacks and the analytics, so process
     * must run first.
     */
    protected OrderDataBean orderData;
    /**
     * Init data for the chosen mode; subclasses cast it to their own type, and its orderId tags
     * every dispatched result.
     */
    protected PaymentInitData paymentData;
    public final String logTag = DortarixPaymentMethod.class.getName();

    public DortarixPaymentMethod(Context context, PaymentProcessor paymentProcessor) {
        super(context, paymentProcessor);
    }

    @Override
    public PaymentInitData process(HashMap<String, Object> extras) {

        // If payment_init_data is missing, paymentData is null and the configure call below throws
        // NullPointerException.
        paymentData = (PaymentInitData) extras.get("payment_init_data");
        orderData = (OrderDataBean) extras.get("order_data_bean");

        // Configures the SDK with the merchant id from the init data before a subclass starts its
        // payment.
        Environment.configure("https://api.dortarix.in", paymentData.mid);

        return null;
    }

    public void startPayment(final AbstractPayment payment) {

        // A single dummy value routes the launch onto the main thread. If the launch in onNext
        // throws, RxJava hands the error to onError, which reports an internal_server_error
        // failure.
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.logException(e);
                dispatchResult(new PaymentFailure(paymentData.orderId).setDescription("internal_server_error"));
            }

            @Override
            public void onNext(Integer integer) {
                // The redirection URL is passed as the only end URL regex, so endUrlReached fires
                // when the browser reaches it. context must be an Activity or the cast throws
                // ClassCastException, and this object also receives the transaction init events.
                payment.setEndUrlRegexes(new String[]{orderData.redirectionUrl})
                        .startPayment((Activity) context, new PaymentBrowserCallback(), DortarixPaymentMethod.this);

            }
        });


    }

    @Override
    public void beforeInit() {
        Logger.log(logTag, "BeforeInit");

    }

    @Override
    public void onTxnInitResponse(ExpressCheckoutService.ExpressCheckoutResponse expressCheckoutResponse) {
        Logger.log(logTag, "onTxnInitResponse");

    }

    @Override
    public void initError(Exception e, @Nullable ExpressCheckoutService.ExpressCheckoutResponse expressCheckoutResponse) {
        Logger.log(logTag, "initError");
        dispatchResult(new PaymentFailure(paymentData.orderId).setDescription("internal_server_error"));
    }


    /**
     * Inner class so it can read orderData and paymentData and call dispatchResult on the
     * enclosing method.
     */
    public class PaymentBrowserCallback extends BrowserCallback {

        public PaymentBrowserCallback() {
            Logger.log(logTag, "PaymentsCallback");
        }

        @Override
        public void endUrlReached(WebView webView, JSONObject payload) {
            Logger.log(logTag, "endUrlReached");
            try {

                // Analytics go out before the result is dispatched, for every payload including
                // null.
                sendPaymentStatusAnalytics(payload);

                // Success needs the end URL's status query parameter to equal CHARGED, ignoring
                // case, so ?status=charged succeeds. A null payload, a missing status or
                // AUTHORIZATION_FAILED each lead to PaymentFailure.
                if (payload != null && DeepLinkIntents.parseQueryParams(Uri.parse(payload.getString("url"))).get("status") != null && ((String) DeepLinkIntents.parseQueryParams(Uri.parse(payload.getString("url"))).get("status")).equalsIgnoreCase("CHARGED")) {
                    dispatchResult(new PaymentSuccess(paymentData.orderId));
                } else {
                    dispatchResult(new PaymentFailure(paymentData.orderId));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                dispatchResult(new PaymentFailure(paymentData.orderId));
            }
        }

        public void onPageStarted(String url) {

            Logger.log(logTag, "onPageStarted");
        }



        @Override
        public void onTransactionAborted(JSONObject aorderStatus) {
            sendDropoutAnalytics(aorderStatus);
            Logger.log(logTag, "on transaction aborted");
            dispatchResult(new PaymentCanceled(paymentData.orderId));
        }

    }

    /**
     * Sends one dropout event with the order id and key and the raw status text, and adds the
     * joined dropout reasons when the status holds them.
     */
    private void sendDropoutAnalytics(JSONObject aOrderStatus) {
        // String.valueOf turns a null status into the text null instead of throwing.
        EventBuilder eventBuilder = new EventBuilder(context)
                .setEventCategory("payment")
                .setEventDescFromResource(R.string.tz_dortarix_dropout_reasons)
                .setContent(orderData.order.orderId + "")
                .setDesc1(orderData.order.orderKey + "")
                .setDesc3(String.valueOf(aOrderStatus));

        if (aOrderStatus != null) {
            try {
                // getJSONObject throws JSONException when dropout_reasons is missing; the catch
                // below logs it and the event is sent without desc2.
                if (aOrderStatus.getJSONObject("dropout_reasons") != null) {
                    JSONArray array = aOrderStatus.getJSONObject("dropout_reasons").getJSONArray("dropoutReason");
                    String dropoutReason = new String("");
                    // Reasons are joined with no separator, so ["a", "b"] gives "ab"; a non-string
                    // entry makes the cast throw and desc2 stays unset.
                    for (int i = 0; i < array.length(); i++) {
                        dropoutReason = dropoutReason.concat((String) array.get(i));
                    }
                    eventBuilder.setDesc2(dropoutReason);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        // Sent whether or not the reasons could be read.
        AnalyticsTracker.sendBasicClick(eventBuilder);
    }

    /**
     * Sends one status event whose desc2 is SUCCESS, FAILURE or UNKNOWN, taken from the end URL's
     * status parameter; for an authorization failure, desc3 names the failing stage.
     */
    private void sendPaymentStatusAnalytics(JSONObject payload) {
        EventBuilder eventBuilder = new EventBuilder(context)
                .setEventCategory("payment")
                .setEventDescFromResource(R.string.tz_dortarix_payment_status)
                .setContent(orderData.order.orderId + "")
                .setDesc1(orderData.order.orderKey + "");

        if (payload != null) {
            try {
                // A missing status parameter leaves desc2 unset.
                if (DeepLinkIntents.parseQueryParams(Uri.parse(payload.getString("url"))).get(
                        "status") != null) {
                    String status = (String) DeepLinkIntents.parseQueryParams(Uri.parse(
                            payload.getString("url"))).get("status");
                    if (status.equalsIgnoreCase("AUTHORIZATION_FAILED")) {
                        eventBuilder.setDesc2("FAILURE");
                        // getJSONObject and getString throw when a key is missing, which jumps to
                        // the catch and turns the event into a parse error event.
                        JSONObject paymentStatuses = payload.getJSONObject("payment_statuses");
                        if (paymentStatuses != null) {
                            String aggregatorStatusFailureReason = paymentStatuses
                                    .getString("aggregator_payment_status");
                            String pgStatusFailureReason = paymentStatuses
                                    .getString("pg_payment_status");
                            String bankStatusFailureReason = paymentStatuses
                                    .getString("bank_payment_status");

                            // The first stage not reporting SUCCESS, checked in the order
                            // aggregator, pg, bank, goes into desc3. Aggregator SUCCESS with pg
                            // FAILED gives pg_payment_status; if all three report SUCCESS, desc3
                            // stays unset.
                            if (aggregatorStatusFailureReason != null
                                    && !aggregatorStatusFailureReason
                                    .equalsIgnoreCase("SUCCESS")) {
                                eventBuilder.setDesc3("aggregator_payment_status");
                            } else if (pgStatusFailureReason != null
                                    && !pgStatusFailureReason
                                    .equalsIgnoreCase("SUCCESS")) {
                                eventBuilder.setDesc3("pg_payment_status");
                            } else if (bankStatusFailureReason != null
                                    && !bankStatusFailureReason
                                    .equalsIgnoreCase("SUCCESS")) {
                                eventBuilder.setDesc3("bank_payment_status");

                            }
                        }
                    } else if (status.equalsIgnoreCase("CHARGED")) {
                        eventBuilder.setDesc2("SUCCESS");
                    } else {
                        eventBuilder.setDesc2("UNKNOWN");
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error replaces the event description and puts the whole payload text in
                // desc2.
                eventBuilder.setEventDesc("dortarix_response_parse_error");
                eventBuilder.setDesc2(payload.toString());
            }
        }
        // Sent once per call, even when payload is null, in which case it carries only the order
        // id and key.
        AnalyticsTracker.sendBasicClick(eventBuilder);
    }
}
