package in.dortarix.ec.sdk.api;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.annotation.RestrictTo;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import in.dortarix.ec.sdk.api.core.AbstractPayment;
import in.dortarix.ec.sdk.api.core.CardPayment;
import in.dortarix.ec.sdk.api.core.SavedCardPayment;
import in.dortarix.ec.sdk.exceptions.DortarixMissingFieldException;
import in.dortarix.ec.sdk.netutils.DortarixHttpResponse;
import in.dortarix.ec.sdk.netutils.NetUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts background tasks and builds the request URLs for the payment API, using the global
 * Environment settings.
 */
public class ExpressCheckoutService {
	private static final String EC_CARDS = "ec-stored-cards-sync";
	/**
	 * The key ends up as "ec-stored-cards-sync-sync".
	 */
	private static final String EC_CARDS_LAST_SYNC = EC_CARDS + "-sync";
	private static final String EC_CONFIG = "ec-config-sync";
	private static final String EC_CONFIG_LAST_SYNC = EC_CONFIG + "-sync";

	private NetUtils netUtils;
	private boolean updateConfigs;
	private SharedPreferences prefs;

	public ExpressCheckoutService() {
		// Timeouts are read from Environment when the service is constructed, so configure must
		// run first. Otherwise both values are still zero.
		netUtils = new NetUtils(Environment.netUtilsConnectTimeout, Environment.netUtilsReadTimeout);
	}

	public ExpressCheckoutService(@NonNull SharedPreferences sharedPreferences) {
		this();
		prefs = sharedPreferences;
	}

	public void setConnectTimeout(int connectTimeout) {
		netUtils.setConnectionTimeout(connectTimeout);
	}
	public void setReadTimeout(int readTimeout) {
		netUtils.setReadTimeout(readTimeout);
	}

	public void fetchConfigs(@NonNull ApiResponseHandler handler, @NonNull String orderId) {
		if (prefs != null) {
			// The stored sync time is in epoch milliseconds and defaults to 0. Any time at or
			// before now passes this check, so a cached config is used whenever one exists.
			if ((System.currentTimeMillis() - prefs.getLong(EC_CONFIG_LAST_SYNC, 0)) > 0) {
				String config = prefs.getString(EC_CONFIG, null);
				if (config != null) { // use cached configs
					// Cached configs are reported with code 304, so handlers can tell them apart
					// from a fresh 200.
					handler.onResponseReceived(new DortarixHttpResponse(304, config, null));
					return;
				}
			}
			else
				updateConfigs = true;
		}
		GetMerchantPaymentMethodsTask getMerchantPaymentMethodsTask =
				new GetMerchantPaymentMethodsTask(orderId, netUtils, handler);
		// From Honeycomb on, execute() runs tasks one at a time on a single thread. The thread
		// pool lets config fetches run in parallel with payment tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getMerchantPaymentMethodsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			getMerchantPaymentMethodsTask.execute();
		}
	}

	public void initializeTransaction(@NonNull AbstractPayment payment, @NonNull TxnInitListener listener) {
		StartPaymentTask startPaymentTask = new StartPaymentTask(payment, listener, netUtils);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			startPaymentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else startPaymentTask.execute();
	}

	/**
	 * Gets the configured payment methods for the merchant.
	 * @param orderId the order id of the transaction you are trying to make payment for
	 * @param netUtils the common net utils instance
	 * @return {@link DortarixHttpResponse} the data in the form of standard http response data
	 * @throws URISyntaxException
	 * @throws JSONException
	 * @throws IOException
	 */
	@RestrictTo(RestrictTo.Scope.LIBRARY)
	@VisibleForTesting
	public static DortarixHttpResponse fetchConfigsFromAPI(@NonNull String orderId,
														 @NonNull NetUtils netUtils) throws URISyntaxException, JSONException, IOException {
		// The orderId is inserted into the path without encoding. The request is sent as a POST
		// even though it only reads data.
		URL configUrl = Environment.getUrl(String.format("/merchants/%s/orders/%s/paymentmethods", Environment.MERCHANT_ID, orderId));
		return netUtils.postUrl(configUrl);
	}

	@VisibleForTesting
	public static DortarixHttpResponse checkCardBins(@Size(value = 6L) @NonNull String cardBin, @NonNull String merchantId,
												   @NonNull NetUtils netUtils) throws IOException, URISyntaxException {
		// The bin and merchant id are concatenated into the query unencoded, so they should
		// contain only URL-safe characters.
		URL cardBinUrl = Environment.getUrl("/cardbins/"+cardBin +
				"?merchant_id=" + merchantId + "&options.check_atm_pin_auth_support=true");
		return netUtils.postUrl(cardBinUrl);
	}

	/**
	 * Tokenize card params. Uses the merchant id in {@link Environment#MERCHANT_ID}
	 * @param cardPayment the {@link in.dortarix.ec.sdk.api.core.CardPayment} object containing card details
	 * @param netUtils the common NetUtils instance
	 * @return {@link DortarixHttpResponse} the data in the form of standard http response data
	 * @throws URISyntaxException
	 * @throws JSONException
	 * @throws IOException
	 */
	@VisibleForTesting
	public static DortarixHttpResponse tokenize(@NonNull CardPayment cardPayment, @NonNull NetUtils netUtils) throws URISyntaxException, JSONException, IOException {
		String[] params = {"card_number", "card_security_code", "card_exp_month", "card_exp_year", "save_to_locker"};
		return doTokenize(params, cardPayment.getProperties(), netUtils);
	}

	@VisibleForTesting
	public static DortarixHttpResponse tokenize(@NonNull SavedCardPayment sCardPayment, @NonNull NetUtils netUtils) throws URISyntaxException, JSONException, IOException {
		String[] params = {"stored_card_token", "card_security_code"};
		Map<String, String> requestParams = sCardPayment.getProperties();
		// The API expects "stored_card_token", so the value of "card_token" is copied into the
		// payment's own property map under that key. This changes the payment object.
		requestParams.put(params[0], requestParams.get("card_token"));
		return doTokenize(params, sCardPayment.getProperties(), netUtils);
	}

	/**
	 * Uses the merchant id specified in {@link Environment#MERCHANT_ID}
	 * @param params the list of parameters that needs to be sent to the api, the required params can be different
	 * @param sourceProperties the list of properties that will be used to build the post params from
	 * @param netUtils the common NetUtils instance
	 * @return {@link DortarixHttpResponse} the data in the form of standard http response data
	 * @throws URISyntaxException
	 * @throws JSONException
	 * @throws IOException
	 */
	@VisibleForTesting
	private static DortarixHttpResponse doTokenize(@Size(min = 1L) String[] params, Map<String, String> sourceProperties, @NonNull NetUtils netUtils) throws URISyntaxException, JSONException, IOException {
		// Only listed keys with non-null values are copied. Missing ones are simply left out of
		// the request.
		Map<String, String> requestParams = new HashMap<String, String>();
		for(String key : params) {
			if(sourceProperties.get(key) != null)
				requestParams.put(key, sourceProperties.get(key));
		}

		// The global MERCHANT_ID always overrides any merchant id set on the payment.
		requestParams.put("merchant_id", Environment.MERCHANT_ID);
		if (sourceProperties.get("name_on_card") != null)
			requestParams.put("name_on_card", sourceProperties.get("name_on_card"));
		URL tokenizeUrl = Environment.getUrl("/card/tokenize");
		return netUtils.postUrl(tokenizeUrl, requestParams);
	}

	/**
	 * Validates and initiates an {@link in.dortarix.ec.sdk.api.core.AbstractPayment}.
	 * @param payment the {@link in.dortarix.ec.sdk.api.core.AbstractPayment} object containing the payment details
	 * @param netUtils the common NetUtils instance
	 * @return {@link ExpressCheckoutResponse} built from the http response
	 * @throws URISyntaxException
	 * @throws JSONException
	 * @throws IOException
	 */
	@RestrictTo(RestrictTo.Scope.LIBRARY)
	@VisibleForTesting
	@CheckResult
	public static ExpressCheckoutResponse initTxn(@NonNull AbstractPayment payment, @NonNull NetUtils netUtils) throws DortarixMissingFieldException, IOException, URISyntaxException, JSONException {
		// Validation runs before any network call, so missing fields throw
		// DortarixMissingFieldException without sending a request.
		payment.validate();
		URL initTxnUrl = Environment.getUrl("/txns");
		return new ExpressCheckoutResponse(netUtils.postForm(initTxnUrl, payment.getProperties()));
	}


	/**
	 * The {@link in.dortarix.ec.sdk.api.ExpressCheckoutService}'s small container for the
	 * fetch merchant configurations api
	 */
	public static interface ApiResponseHandler extends EventListener {
		void onResponseReceived(DortarixHttpResponse response);
		void onError(Exception e);
	}

	public static interface TxnInitListener extends EventListener {
		void beforeInit();
		void onTxnInitResponse(ExpressCheckoutResponse response);
		void initError(Exception e, @Nullable ExpressCheckoutResponse response);
	}

	public static class ExpressCheckoutResponse {
		public final DortarixHttpResponse response;
		public final Boolean isSuccess;
		public final String paymentUrl;
		public final Map<String, String> postParameters;

		public ExpressCheckoutResponse(DortarixHttpResponse response) throws JSONException {
			this.response = response;

			// A 200 response is a JSON body with payment.authentication. A missing field throws
			// JSONException to the caller.
			if (response.responseCode == 200) { // this is json api
				JSONObject authentication = new JSONObject(response.responsePayload)
						.getJSONObject("payment").getJSONObject("authentication");
				String method = authentication.getString("method");
				this.paymentUrl = authentication.getString("url");
				// For POST authentication the form's fields come from authentication.params.
				if (method.equals(AbstractPayment.AUTH_USING_POST)) {
					this.postParameters = new ArrayMap<String, String>();
					JSONObject params = authentication.getJSONObject("params");
					for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
						String key = keys.next();
						this.postParameters.put(key, params.getString(key));
					}
				}
				else
					this.postParameters = null;
				this.isSuccess = true;

			}
			else if (response.responseCode == 302) { // this is a redirect api
				// Throws NullPointerException if a 302 response has no Location header.
				this.paymentUrl = response.headers.get("Location").get(0);
				this.postParameters = null;
				this.isSuccess = true;
			}
			else {
				this.paymentUrl = null;
				this.postParameters = null;
				this.isSuccess = false;
			}
		}
	}

	private static class GetMerchantPaymentMethodsTask extends AsyncTask<Void, Void, DortarixHttpResponse> {
		private final NetUtils netUtils;
		private final String orderId;
		private final ApiResponseHandler configRef;

		public GetMerchantPaymentMethodsTask(@NonNull String orderId, @NonNull NetUtils netUtils, @NonNull ApiResponseHandler configRef) {
			this.netUtils = netUtils;
			this.orderId = orderId;
			this.configRef = configRef;
		}

		@Override
		protected DortarixHttpResponse doInBackground(Void... params) {
			DortarixHttpResponse response = null;
			try {
				response = fetchConfigsFromAPI(orderId, netUtils);
				// Both callbacks run on the background thread, not the UI thread.
				configRef.onResponseReceived(response);
			} catch (Exception e) {
				// This catch also receives exceptions thrown by onResponseReceived, so a failing
				// handler gets onError after its response call.
				configRef.onError(e);
				response = null;
			}
			return response;
		}
	}

	private static class StartPaymentTask extends AsyncTask<Void, Void, ExpressCheckoutResponse> {
		private AbstractPayment payment;
		private TxnInitListener callbacks;
		private NetUtils netUtils;
		ArrayMap<String, String> extraMap;

		public StartPaymentTask(@NonNull AbstractPayment payment, @NonNull TxnInitListener callbacks, @NonNull NetUtils netUtils) {
			this.payment = payment;
			this.callbacks = callbacks;
			this.netUtils = netUtils;
		}

		@Override
		protected ExpressCheckoutResponse doInBackground(Void... params) {
			ExpressCheckoutResponse response = null;

			try {
				// All listener callbacks run on the background thread.
				callbacks.beforeInit();
				response = initTxn(payment, netUtils);
				if (!response.isSuccess)
					callbacks.initError(null, response);
				else callbacks.onTxnInitResponse(response);
			} catch (Exception e) {
				// The response is still null if initTxn threw. It is non-null only when a listener
				// callback threw.
				callbacks.initError(e, response);
			}
			// Results are delivered only through callbacks, so the task result is always null.
			return null;
		}
	}
}
