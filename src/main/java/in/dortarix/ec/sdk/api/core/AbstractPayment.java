package in.dortarix.ec.sdk.api.core;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import in.dortarix.ec.sdk.api.Environment;
import in.dortarix.ec.sdk.api.ExpressCheckoutService;
import in.dortarix.ec.sdk.checkout.GodelAdapter;
import in.dortarix.ec.sdk.exceptions.DortarixMissingFieldException;
import in.dortarix.juspaysafe.BrowserCallback;
import in.dortarix.juspaysafe.BrowserParams;
import in.dortarix.juspaysafe.DortarixSafeBrowser;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for payment requests. It holds the form fields sent to /txns, and subclasses add
 * method-specific fields and validation.
 */
public abstract class AbstractPayment {

    private static final String[] basicRequiredKeys = {"order_id", "merchant_id", "payment_method_type"};

    protected Map<String, String> apiRequestFields;
    public static final String AUTH_USING_POST = "POST";
    public static final String AUTH_USING_GET = "GET";

    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthMethod{}

    private final ExpressCheckoutService expressCheckoutService;
    private static final Map<String, String>  defaults = new ArrayMap<String, String>();

    // set statics
    static {
        defaults.put("redirect_after_payment", String.valueOf(true));
        defaults.put("format", "json");
        defaults.put("authentication_method", AUTH_USING_GET);
        if (Environment.MERCHANT_ID != null)
            defaults.put("merchant_id", Environment.MERCHANT_ID);
    }

    public AbstractPayment() {
        // ENVIRONMENT starts as LOCAL and is never null unless configure was given null, so this
        // check only catches that case.
        if (Environment.getUrlString() == null)
            throw new RuntimeException("The Environment is not configured correctly");
        this.apiRequestFields = new HashMap<String, String>();
        // Each payment gets its own copy of the defaults, so setters never change the shared
        // defaults map.
        this.apiRequestFields.putAll(defaults);
        // Timeouts are taken from Environment at this point.
        expressCheckoutService = new ExpressCheckoutService();
    }

    public AbstractPayment setMerchantId(@NonNull String merchantId) {
        apiRequestFields.put("merchant_id", merchantId);
        return this;
    }

    public String getOrderId() {
        return apiRequestFields.get("order_id");
    }

    public AbstractPayment setOrderId(@NonNull String orderId) {
        apiRequestFields.put("order_id", orderId);
        return this;
    }

    public AbstractPayment setAuthMethod(@AuthMethod @NonNull String authMethod) {
        apiRequestFields.put("authentication_method", authMethod);
        return this;
    }

    /**
     * This method can be used to choose the api format.
     *
     * @param ees whether the json format is requested
     *
     * @return this {@link AbstractPayment} class
     *
     * @deprecated This function is deprecated and these will not be honoured in the newer version
     */
    @Deprecated
    public AbstractPayment useJsonFormat(boolean ees) {
        if (ees)
            apiRequestFields.put("format", "json");
        else
            apiRequestFields.remove("format");
        return this;
    }

    /**
     * Method stub is maintained to support older chains.
     *
     * @deprecated
     * @param redirect whether to redirect after payment
     * @return {@link AbstractPayment}
     */
    @Deprecated
    public AbstractPayment setRedirect(boolean redirect) {
        apiRequestFields.put("redirect_after_payment", String.valueOf(redirect));
        return this;
    }

    public AbstractPayment setEndUrlRegexes(@Size(min = 1L) @NonNull String[] endUrlRegexes) {
        // This sets a static field in the browser, so it affects every payment, not just this one.
        DortarixSafeBrowser.endUrlRegexes = endUrlRegexes;
        return this;
    }


	/**
	 * Implementations validate the fields specific to their payment method.
	 */
	public abstract void validate() throws DortarixMissingFieldException;

    /**
     * Validate method must be a part of
     * {@link AbstractPayment} or {@link CardPayment} or other implementations of {@link AbstractPayment}
     *
     * @return Empty collection if basic requirements are met.
     * Non-empty collection reports about missing fields.
     */
    public Collection<String> validateBasic() {
        List<String> errors = new ArrayList<String>();

        // A key counts as present even when its value is null.
        for (String key : basicRequiredKeys) {
            if (!apiRequestFields.containsKey(key))
                errors.add(key);
        }
        return errors;
    }

    /**
     * Validate a complete list of required fields.
     *
     * @param requiredKeys
     * @throws DortarixMissingFieldException
     */
    protected void validate(String[] requiredKeys) throws DortarixMissingFieldException {
        // The list from validateBasic is extended with the subclass keys, so one exception reports
        // every missing field together.
        Collection<String> errors = validateBasic();
        for (String key : requiredKeys)
            if (!apiRequestFields.containsKey(key))
                errors.add(key);
        if (errors.size() > 0)
            throw new DortarixMissingFieldException(errors);
    }

    public final Map<String, String> getProperties() {
        // Returns the live map, so callers' changes become part of the request.
        return apiRequestFields;
    }

    /**
     * Overload of {@link #startPayment(android.app.Activity, BrowserParams, BrowserCallback, ExpressCheckoutService.TxnInitListener)}
     * with less parameters. This uses a default {@link BrowserParams}.
     *
     * @param activity
     * @param dortarixBrowserCallback
     * @param txnInitListener
     * @deprecated Callers are recommended to use the newer version of this function
     */
    @Deprecated
    @VisibleForTesting
    public void startPayment(@NonNull final Activity activity, @NonNull final BrowserCallback dortarixBrowserCallback,
                             @NonNull final ExpressCheckoutService.TxnInitListener txnInitListener) {
        // Both checks throw on the calling thread, before any background task starts.
        if (DortarixSafeBrowser.endUrlRegexes == null)
            throw new DortarixMissingFieldException("endUrls");
        if (txnInitListener == null)
            throw new IllegalArgumentException("TxnInitListener not provided");
        expressCheckoutService.initializeTransaction(this, new PaymentInitiator(
                this, dortarixBrowserCallback, activity, txnInitListener));
    }


    @VisibleForTesting
    public void startPayment(@NonNull final Activity activity, @NonNull final BrowserParams browserParams,
                             @NonNull final BrowserCallback dortarixBrowserCallback,
                             @NonNull final ExpressCheckoutService.TxnInitListener txnInitListener) {
        if (DortarixSafeBrowser.endUrlRegexes == null)
            throw new DortarixMissingFieldException("endUrls");
        if (txnInitListener == null)
            throw new IllegalArgumentException("TxnInitListener not provided");
        expressCheckoutService.initializeTransaction(this, new PaymentInitiator(
                this, dortarixBrowserCallback, browserParams, activity, txnInitListener));
    }


    /**
     * Wraps the caller's listener. On a successful init it also opens the payment browser, and it
     * forwards all other callbacks unchanged.
     */
    private final class PaymentInitiator implements ExpressCheckoutService.TxnInitListener {
        private AbstractPayment payment;
        private ExpressCheckoutService.TxnInitListener providedListener;
        private final BrowserCallback browserCallback;
        private final BrowserParams browserParams;
        private Activity activity;

        /**
         * @param payment                  the payment object that resulted in this listener's creation
         * @param dortarixBrowserCallback    the callback object created by the caller
         * @param activity                 the activity used for launching the browser
         * @param providedTxnInitTListener the listener the calls are forwarded to
         */
        public PaymentInitiator(@NonNull final AbstractPayment payment,
                                @NonNull final BrowserCallback dortarixBrowserCallback,
                                @NonNull final BrowserParams browserParams,
                                @NonNull final Activity activity,
                                @Nullable final ExpressCheckoutService.TxnInitListener providedTxnInitTListener) {
            this.payment = payment;
            this.browserCallback = dortarixBrowserCallback;
            this.browserParams = browserParams;
            this.activity = activity;
            this.providedListener = providedTxnInitTListener;
        }

        /**
         * @param payment                  the payment object that resulted in this listener's creation
         * @param dortarixBrowserCallback    the callback object created by the caller
         * @param activity                 the activity used for launching the browser
         * @param providedTxnInitTListener the listener the calls are forwarded to
         * @deprecated Callers are recommended to use the newer version of this constructor
         */
        @Deprecated
        public PaymentInitiator(@NonNull final AbstractPayment payment,
                                @NonNull final BrowserCallback dortarixBrowserCallback,
                                @NonNull final Activity activity,
                                @Nullable final ExpressCheckoutService.TxnInitListener providedTxnInitTListener) {
            this(payment, dortarixBrowserCallback, new BrowserParams(), activity, providedTxnInitTListener);
        }

        @Override
        public void beforeInit() {
            // providedListener is marked @Nullable, but it is dereferenced without a check. startPayment
            // rejects null before creating this object.
            providedListener.beforeInit();
        }

        @Override
        public void onTxnInitResponse(ExpressCheckoutService.ExpressCheckoutResponse response) {
            try {
                // The caller is notified before the browser opens. An IOException from opening the
                // browser is reported through initError afterwards.
                providedListener.onTxnInitResponse(response);
                GodelAdapter.startBrowser(activity, browserCallback,
                        GodelAdapter.generateBasicBrowserParams(browserParams, payment, response));
            } catch (IOException e) {
                initError(e, response);
            }
        }

        @Override
        public void initError(Exception e, ExpressCheckoutService.ExpressCheckoutResponse response) {
            providedListener.initError(e, response);
        }
    }

}
