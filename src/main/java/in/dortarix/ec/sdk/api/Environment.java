/*
 * Holds process-wide static settings that requests read: the base address every URL is built on,
 * the merchant id, and the network timeouts. configure should run before a service is created,
 * because the timeout fields stay 0 until it sets them. getUrl joins a path onto whichever base is
 * current when it is called.
 */
package in.dortarix.ec.sdk.api;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

@Keep
public class Environment {
	@Retention(RetentionPolicy.SOURCE)
	public @interface Env {
	}

    public static final String SANDBOX = "https://sandbox.dortarix.in",
            PRODUCTION = "https://api.dortarix.in",
            LOCAL = "http://localhost:8080";

	public static String ENVIRONMENT = LOCAL; // for local testing use LOCAL
	public static String MERCHANT_ID = "your-test-merchant-id";
	public static int netUtilsConnectTimeout;
	public static int netUtilsReadTimeout;


	public static void configure(@Env String environment, @NonNull String merchantId) {
		MERCHANT_ID = merchantId;
		ENVIRONMENT = environment;

		// Set default timeouts
		netUtilsConnectTimeout = 15000;
		netUtilsReadTimeout = 30000;
	}

	public static void configure(@Env String environment, @NonNull String merchantId,
								 int netUtilsReadTimeout,
								 int netUtilsConnectTimeout) {

		// Runs the two-argument form first so the given timeouts overwrite its defaults; the
		// reverse order would lose them.
		configure(environment, merchantId);

		Environment.netUtilsReadTimeout = netUtilsReadTimeout;
		Environment.netUtilsConnectTimeout = netUtilsConnectTimeout;
	}

	public static URL getUrl(@NonNull String location) throws MalformedURLException {
		// Adds a missing leading slash, so "txns" gives ENVIRONMENT + "/txns"; an empty location
		// throws StringIndexOutOfBoundsException here.
		if(location.charAt(0) != '/')
			location = '/' + location;
		return new URL(ENVIRONMENT + location);
	}

    public static String getUrlString() {
        return ENVIRONMENT;
    }

}
