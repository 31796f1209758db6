/*
 * Drives a wallet payment in which a server answer decides whether the user must visit a page.
 * process keeps the init and order data, calls the wallet action URL built from the init data, and
 * returns at once. The answer either opens the wallet web view through WalletWebViewLauncher or
 * ends the payment as a success. The web view reports back through the shared ResultDispatcher as
 * an integer code, which is turned into a payment status and dispatched with the order id.
 */
package com.valvaro.core_payments.payments_v2.processors.methods.Wallets;

import android.content.Context;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.core_payments.activity.model.PaymentStatusResponse;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.WalletInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess;
import com.valvaro.core_payments.payments_v2.processors.WalletWebViewLauncher;
import com.valvaro.core_payments.payments_v2.processors.action.ActionRequest;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.DefaultPaymentMethod;

import java.io.IOException;
import java.util.HashMap;

/**
 * Base class for wallets
 * Contains entire logic for triggering the payment and ui, signals wallet which to open
 */
public class WalletPaymentMethodBase extends DefaultPaymentMethod {

    /**
     * Base wallet info data
     */
    PaymentInitData request;
    /**
     * Order data for the wallet
     */
    OrderDataBean orderData;
    /**
     * Payment result dispatcher
     */
    public ResultDispatcher dispatcher = new ResultDispatcher();

    /**
     * Initializing constructor
     *
     * @param context   context of call
     * @param processor payment processor
     */
    public WalletPaymentMethodBase(Context context, PaymentProcessor processor) {
        super(context, processor);
    }

    /**
     * Launch action in a ui
     *
     * @param data payment init data
     * @param url  url to open
     */
    public void launchAction(PaymentInitData data, String url) {
        // orderData is read below, so process must have run first; launching earlier throws
        // NullPointerException.
        ActionRequest actionRequest = new ActionRequest();
        actionRequest.payload = url;
        // Passing this as processor, and dispatcher as the result sink, ties the web view's answer
        // back to this instance's request.
        actionRequest.processor = this;

        WalletWebViewLauncher.launch(context, actionRequest, dispatcher, orderData.order.orderType);
    }

    @Override
    public PaymentInitData process(HashMap<String, Object> inputData) {
        this.request = (PaymentInitData) inputData.get("payment_init_data");
        this.orderData = (OrderDataBean) inputData.get("order_data_bean");
        // The cast requires the init data to be a WalletInitData; any other PaymentInitData type
        // throws ClassCastException.
        return fetchActionUrl((WalletInitData) request, orderData);
    }

    private PaymentInitData fetchActionUrl(WalletInitData request, OrderDataBean orderData) {
        // The parameters are appended with "&", so actionUrl must already hold a query. For
        // example, actionUrl "A?x=1" with mcgid M, gid G, mid D and hash H gives
        // "A?x=1&mcgId=M&gid=G&mid=D&gatewayMerchantHash=H".
        String url = request.actionUrl + "&mcgId=" + request.mcgid + "&gid=" + request.gid + "&mid=" + request.mid + "&gatewayMerchantHash=" + request.gatewayMerchantHash;
        // The fetch runs on io and its answer is handled on the main thread, where the web view is
        // started.
        subscriptions.add(paymentRepository.fetchUrl(url).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<PaymentStatusResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                PaymentFailure failure = new PaymentFailure(request.orderId);
                // An IOException is reported as no connection; any other fetch error gets the
                // generic retry text.
                if (throwable instanceof IOException) {
                    failure.description = "No internet connection";
                } else {
                    failure.description = "Error occurred. Please try again.";
                }

                dispatchResult(failure);
            }

            @Override
            public void onNext(PaymentStatusResponse paymentStatusResponse) {
                ZalretoApplication.getInstance().component().eventBus().post(EventKeys.stringEventB,"");
                if (paymentStatusResponse != null) {
                    // A non-empty redirectUrl opens the page. A null response or an empty redirect
                    // URL counts as a finished payment and dispatches success.
                    if (!TextUtils.isEmpty(paymentStatusResponse.redirectUrl)) {
                        launchAction(request, paymentStatusResponse.redirectUrl);
                    } else {
                        dispatchResult(new PaymentSuccess(request.orderId));
                    }
                } else {
                    dispatchResult(new PaymentSuccess(request.orderId));
                }
            }
        }));

        // Returns the same request object straight away; the outcome arrives later through
        // dispatchResult.
        return request;
    }


    /**
     * Class responsible for dispatching to result receiver
     */
    public class ResultDispatcher {

        /**
         * Dispatch the result to receiver,transforming the inner int to our payment status
         *
         * @param resultCode result of payment
         */
        public void dispatch(int resultCode) {
            // Code 0 maps to success, 1 to failure and 2 to cancellation; any other code matches
            // no case and dispatches nothing. As an inner class it reads the outer request, so
            // process must have set it.
            switch (resultCode) {
                case 0:
                    dispatchResult(new PaymentSuccess(request.orderId));
                    break;
                case 1:
                    dispatchResult(new PaymentFailure(request.orderId));
                    break;
                case 2:
                    dispatchResult(new PaymentCanceled(request.orderId));
                    break;
            }
        }
    }
}
