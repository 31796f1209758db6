/*
 * Turns an order and its payment init data into PayU request parameters and hashes, then opens the
 * PayU custom browser and maps its callbacks to payment results. Subclasses call process first,
 * which stores the init data and order that everything else reads. They then call
 * buildPaymentParams, which creates the config and hashes returned by getPayuConfig and
 * getPayuHashes. launchPaymentBrowser may run only after that, because it reads that config.
 * Cancel, success, failure and browser-error callbacks end in dispatchResult, and each callback is
 * also passed to logCallbackEvent.
 */
package com.valvaro.payu.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.PayUWebChromeClient;
import com.payu.custombrowser.PayUWebViewClient;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserData;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.magicretry.MagicRetryFragment;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;
import com.valvaro.core_payments.common.PaymentHelper;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;
import com.valvaro.payu.browser.BrowserSetup;
import com.valvaro.payu.browser.CBActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for the PayU method processors: each subclass adds its method-specific parameters and a tag
 * for the post-data builder, then reuses the shared launch path here.
 */
public abstract class BasePaymentProcessor extends BasePaymentMethod {

    /**
     * Both are set by process from the params map and stay null until it runs; buildPaymentParams
     * reads paymentInitData and logCallbackEvent reads orderData.
     */
    protected PaymentInitData paymentInitData;
    protected OrderDataBean orderData;
    /**
     * A fresh instance is made on every buildPaymentParams call, and subclasses store the
     * generated post data in it for launchPaymentBrowser to read back. It is null until
     * buildPaymentParams has run.
     */
    private PayuConfig payuConfig;
    private PayuHashes payuHashes;

    private SmsRetryFlags callbackOptions;

    public static final int ON = 1;
    public static final int OFF = 0;
    public static final int ON_DEFAULT = ON;

    public BasePaymentProcessor(Context context, PaymentProcessor pp) {
        super(context, pp);
        com.payu.india.c.a_2.a(context);
    }

    /**
     * Only captures the inputs stored under "payment_init_data" and "order_data_bean" and returns
     * null; subclasses call it first and return their own init data. A missing key leaves the
     * field null, and later dereferences then fail.
     */
    @Override
    public PaymentInitData process(HashMap<String, Object> params) {
        paymentInitData = (PaymentInitData) params.get("payment_init_data");
        orderData = (OrderDataBean) params.get("order_data_bean");
        return null;
    }

    public PayuConfig getPayuConfig() {
        return payuConfig;
    }

    public PayuHashes getPayuHashes() {
        return payuHashes;
    }

    /**
     * Builds the request from the stored init data and the given order, and as a side effect
     * replaces payuConfig and payuHashes, so the getters reflect the latest call. Missing optional
     * fields are sent as empty strings rather than null.
     */
    public PaymentParams buildPaymentParams(double orderTotal,
                                            OrderDataBean orderDataBean) {
        // Joins merchant id and customer id with a colon, e.g. mid "M1" and customer 42 give
        // "M1:42"; the result is passed to M further down.
        String paymentKey = paymentInitData.mid + ":" + orderDataBean.order.customer.id;

        PaymentParams paymentParams = new PaymentParams();
        payuConfig = new PayuConfig();

        //payu params
        paymentParams.b(paymentInitData.mid);
        paymentParams.d(String.valueOf(orderTotal));
        paymentParams.e(orderDataBean.order.description);
        paymentParams.c(String.valueOf(orderDataBean.order.id));
        paymentParams.h(PaymentHelper.getSuccessCallbackUrl() + "/android");
        paymentParams.i(PaymentHelper.getFailureCallbackUrl() + "/android");
        paymentParams.t(String.valueOf(ZalretoApplication.getInstance()
                .getStringValueForKeyFromPreferences(
                        "registration_id")));
        paymentParams.u("android");
        paymentParams.v(String.valueOf(orderDataBean.order.customer.id));

        // Each link of the chain is checked, so a missing user manager, user info or mobile number
        // falls back to an empty string instead of throwing.
        if (UserManager.getInstance() != null
                && UserManager.getInstance().getUserInfo() != null
                && UserManager.getInstance().getUserInfo().getMobileNumber() != null)
            paymentParams.x(UserManager.getInstance().getUserInfo()
                                            .getMobileNumber());
        else
            paymentParams.x("");
        paymentParams.l("");
        // Customer details are sent only when the app's version code is at least 134 and details
        // are present; otherwise an empty string is sent.
        if (AppUtils.getVersionCode(ZalretoApplication.getInstanceContext()) >= 134 &&
                orderDataBean.order.customer.details != null)
            paymentParams.w(orderDataBean.order.customer.details);
        else
            paymentParams.w("");

        if (orderDataBean.order.customer.email != null)
            paymentParams.g(orderDataBean.order.customer.email);
        else
            paymentParams.g("");

        paymentParams.f("");

        paymentParams.M(paymentKey);

        payuConfig.a(0);

        // Each hash is looked up on the order by name through PaymentHelper; the one given to a()
        // is read back by the subclasses through getPayuHashes().a().
        payuHashes = new PayuHashes();
        payuHashes.a(
                PaymentHelper.getHash(orderDataBean, "paymentHash"));

        payuHashes.w(PaymentHelper.getHash(orderDataBean, "merchantCodesHash"));
        payuHashes.x(PaymentHelper.getHash(orderDataBean, "mobileSdk"));
        payuHashes.y(PaymentHelper.getHash(orderDataBean, "detailsForMobileSdk"));
        payuHashes.v(PaymentHelper.getHash(orderDataBean, "deleteHash"));
        payuHashes.s(
                PaymentHelper.getHash(orderDataBean, "getUserCardHash"));
        payuHashes.u(PaymentHelper.getHash(orderDataBean, "editUserCardHash"));
        payuHashes.t(PaymentHelper.getHash(orderDataBean, "saveUserCardHash"));

        return paymentParams;
    }

    /**
     * Needs buildPaymentParams and a successful post-data step first, since it reads the post data
     * from getPayuConfig(). The paymentInitData parameter shadows the field, so the callbacks
     * report against the order id of the data passed here.
     */
    public void launchPaymentBrowser(final PaymentInitData paymentInitData,
                                     SmsRetryFlags retryFlags) {

        // A null flag set is replaced by a default, so the autoApprove, autoSelectOtp and
        // magicRetry reads below cannot throw.
        if (retryFlags == null)
            retryFlags = new SmsRetryFlags(true, false, false, false);

        final String transactionId = paymentInitData.transactionId;
        final String postUrl;
        final String merchantId = paymentInitData.mid;

        // The config's b() value picks one of the two payment endpoints: 0 selects the first, any
        // other value the second.
        if (getPayuConfig().b() == 0)
            postUrl = "https://secure.payu.in/_payment";
        else
            postUrl = "https://mobiletest.payu.in/_payment";

       // Used inside the callback as the single key of the magic-retry map.
       final String postUrlKey = postUrl;

        // The browser activity calls into this object. Cancel, success, failure and browser errors
        // each end in dispatchResult, while back-dismiss, back-button, terminate and magic-retry
        // setup produce no result.
        final PayUCustomBrowserCallback callback = new PayUCustomBrowserCallback() {

            @Override
            public void setCBProperties(WebView webView, Bank bank) {
                webView.setWebChromeClient(new PayUWebChromeClient(bank));
                webView.setWebViewClient(new PayUWebViewClient(bank,
                                                 merchantId));
            }


            // Approving the back dialog counts as the user abandoning the payment, so a
            // PaymentCanceled for this order is dispatched.
            @Override
            public void onBackApprove() {
                logCallbackEvent("onBackApprove");
                Logger.log((Object) "onBackApprove");
                dispatchResult(new PaymentCanceled(paymentInitData.orderId));
            }

            @Override
            public void onBackDismiss() {
                logCallbackEvent("onBackDismiss");
                Logger.log((Object) "onBackDismiss");
                super.onBackDismiss();
            }

            @Override
            public void onBackButton(AlertDialog.Builder builder) {
                logCallbackEvent("onBackButton");
                Logger.log((Object) "onBackButton");
                super.onBackButton(builder);
            }

            // Replaces the web view client with one that also holds the retry fragment, then gives
            // the bank a one-entry map from the endpoint to the stored post data.
            @Override
            public void initializeMagicRetry(Bank bank, WebView webView,
                                             MagicRetryFragment magicRetryFragment) {
                Logger.log((Object) "initializeMagicRetry");
                logCallbackEvent("initializeMagicRetry");
                webView.setWebViewClient(new PayUWebViewClient(bank, magicRetryFragment, merchantId));
                Map<String, String> data = new HashMap<>();
                data.put(postUrlKey, getPayuConfig().a());
                bank.setMagicRetry(data);
            }

            // The PayU and merchant response strings are not inspected; any success callback
            // yields a PaymentSuccess with a fixed description.
            @Override
            public void onPaymentSuccess(String payuResponse,
                                         String merchantResponse) {
                Logger.log((Object) "onPaymentSuccess");
                logCallbackEvent("onPaymentSuccess");
                PaymentSuccess success = new PaymentSuccess(paymentInitData.orderId);
                success.description = "Payment Successful";
                dispatchResult(success);
            }

            @Override
            public void onPaymentFailure(String payuResponse,
                                         String merchantResponse) {
                Logger.log((Object) "onPaymentFailure");
                logCallbackEvent("onPaymentFailure");
                dispatchResult(new PaymentFailure(paymentInitData.orderId));
            }

            // Only logged; no result is dispatched for a terminate.
            @Override
            public void onPaymentTerminate() {
                Logger.log((Object) "onPaymentTerminate");
                logCallbackEvent("onPaymentTerminate");
            }

            // The error code and message are not passed on; the caller just receives a plain
            // PaymentFailure.
            @Override
            public void onCBErrorReceived(int code, String errormsg) {
                Logger.log((Object) "onCBErrorReceived");
                logCallbackEvent("onCBErrorReceived");
                dispatchResult(new PaymentFailure(paymentInitData.orderId));
            }

        };

        // Carries the merchant and transaction ids plus the retry flags; the post data set last is
        // the value a subclass stored in the config.
        final CustomBrowserConfig customBrowserConfig =
                new CustomBrowserConfig(merchantId, transactionId);
        customBrowserConfig.setViewPortWideEnable(false);
        customBrowserConfig.setAutoApprove(retryFlags.autoApprove);
        customBrowserConfig.setAutoSelectOTP(retryFlags.autoSelectOtp);
        customBrowserConfig.setDisableBackButtonDialog(false);
        customBrowserConfig.setStoreOneClickHash(ON);
        customBrowserConfig.setMerchantSMSPermission(true);
        customBrowserConfig.setmagicRetry(retryFlags.magicRetry);
        customBrowserConfig.setPostURL(postUrl);
        customBrowserConfig.setPayuPostData(getPayuConfig().a());

        new BrowserSetup();
        // The callback is registered on the shared singleton before the activity starts, so it is
        // in place when the browser first calls back; each launch sets it again.
        CustomBrowserData.SINGLETON
                .setPayuCustomBrowserCallback(callback);

        // Applies when post data exists, the sure-pay count is positive and the endpoint is one of
        // the four listed payment endpoints. The count is then appended as a snooze parameter,
        // e.g. "a=1&" with count 2 becomes "a=1&snooze=2".
        if (customBrowserConfig.getPayuPostData() != null &&
                customBrowserConfig.getEnableSurePay() > 0 &&
                (customBrowserConfig.getPostURL().contentEquals(
                        "https://secure.payu.in/_payment") ||
                        customBrowserConfig.getPostURL().contentEquals(
                                "https://mobiletest.payu.in/_payment") ||
                        customBrowserConfig.getPostURL().contentEquals(
                                "https://mobiletest.payu.in/_seamless_payment") ||
                        customBrowserConfig.getPostURL().contentEquals(
                                "https://secure.payu.in/_seamless_payment"))) {
            // A trailing "&" is dropped first, so appending does not produce an empty pair.
            if (customBrowserConfig.getPayuPostData().trim().endsWith("&")) {
                customBrowserConfig.setPayuPostData(
                        customBrowserConfig.getPayuPostData().substring(0,
                                customBrowserConfig.getPayuPostData().length() - 1));
            }
            customBrowserConfig.setPayuPostData(customBrowserConfig.getPayuPostData()
                    + "&snooze=" + customBrowserConfig.getEnableSurePay());
        }

        Intent intent = new Intent(context, CBActivity.class);
        intent.putExtra("cb_config", customBrowserConfig);
        // The new-task flag is required because context need not be an Activity; starting an
        // activity from a non-activity context without it throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends an analytics click only when AppUtils.isMobileEndsWith4() is true, tagged with the
     * callback name, order id and order type. It reads orderData, so process must have run before
     * any callback fires.
     */
    private void logCallbackEvent(String eventName) {
        if (AppUtils.isMobileEndsWith4())
            ClickEvents.sendBasicClick(
                    new ClickEvents.EventBuilder(context)
                            .setEventCategory("payment")
                            .setEventDesc("payu_browser_callback")
                            .setDesc2(eventName)
                            .setContent("" + orderData.order.id)
                            .setDesc1("" + orderData.order.type));
    }

}
