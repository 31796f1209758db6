/*
 * String keys shared by the login activities and their callers. They cover intent extra names,
 * keys in the DATA settings map and the prefill maps, and a few fixed values such as a language
 * code and a country code.
 */
package com.zalreto.authentication.support;

public class AuthParamKeys {
    public static final String CONNECT_TYPE = "connect_type";
    /**
     * Key of the HashMap extra holding the client id, scope, redirect URI, OAuth URL and other
     * connection settings.
     */
    public static final String DATA = "data";


    public static final String CLIENT_ID = "client_id";
    public static final String REDIRECT_URI = "redirect_uri";
    public static final String SCOPE = "scope";
    public static final String OAUTH_URL = "oauth_url";


    public static final String CLIENT_SECRET = "client_secret";
    public static final String GRANT_TYPE = "grant_type";
    public static final String TOKEN_URL = "token_url";

    public static final String SIGNUP_OAUTH_URL = "signup_oauth_url";


    /**
     * ACCESS_TOKEN, EXPIRY, RAW_DATA and CONNECT_TYPE are the result extras set by
     * ImplicitAuth.finishWithToken.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String EXPIRES_IN = "expires_in";
    /**
     * The presence of this extra gates both the SMS permission request and the field prefill in
     * ImplicitAuth.
     */
    public static final String PRE_FILL_DATA = "pre_fill_data";

    /**
     * Result extra of the code flow; its value is null when the web view produced no result.
     */
    public static final String AUTH_CODE = "auth_code";


    public static final String TOKEN = "token";
    public static final String REVOKE_URL = "revoke_url";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String EXPIRY = "expiry";
    public static final String RAW_DATA = "raw_data";
    public static final String SIGNUP_URL = "signup_url";
    public static final String LOGIN_URL = "login_url";
    public static final String PAYMENT_METHOD = "payment_method";

    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_CODE = "language_code";
    public static final String COUNTRY_IND = "IND";
    public static final String MOBILE_COUNTRY_ISO3 = "mobile_country_iso3";
    public static final String PAYMENTLESS = "paymentless";
    public static final String REDIRECT_TO_LOGIN = "redirect_to_login";

    public static final String FIRST_NAME = "first_name";
    /**
     * Key under which fillOtp stores the received code in otpDataMap before injecting it.
     */
    public static final String MESSAGE = "message";
    public static final String OLA_COUPON_CTA_URL = "ola_coupon_cta_url";
    public static final String EMAIL = "email";
    public static final String MOBILE_NUMBER = "mobile_number";
    public static final String SIGNUP_PARAMS = "signup_params";
    public static final String EXTRA_PARAMS = "extra_params";

}
