/*
 * A plain data model for cab authentication settings. Gson fills it from JSON using the
 * SerializedName keys, and Parceler's @Parcel lets the generated wrappers pass it and its nested
 * types between Android components. The wrappers read and write these public fields directly, so
 * any new field must also be added to them in matching read and write order.
 */
package modularity.cabs;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import org.parceler.Parcel;

@Parcel
public class CabAuthParams {
    /**
     * An int rather than a boolean, and the wrapper writes and reads it as a plain int.
     */
    @SerializedName("is_info_complete")
    public int isInfoComplete;

    @SerializedName("sign_up_info")
    public UberSignupRequestData userInfo;

    @SerializedName("oauth_url")
    public String oauthUrl;

    @SerializedName("signup_oauth_url")
    public String signupOauthUrl;

    /**
     * The JSON key ends in _url_hint but the field name does not, and the wrappers use the field
     * name.
     */
    @SerializedName("sign_up_url_hint")
    public String signupUrl;

    @SerializedName("login_url_hint")
    public String loginUrl;

    @SerializedName("scope")
    public String scope;

    @SerializedName("uber_scopes")
    public String uberScopes;

    @SerializedName("client_id")
    public String clientId;

    @SerializedName("redirect_url")
    public String redirectUrl;

    @SerializedName("retry_content")
    public RetryContent retryContent;

    @SerializedName("user_data_prefill")
    public UserPreFillData userPreFillData;

    @SerializedName("type")
    public String type;

    @SerializedName("ola_coupon_url")
    public String olaCouponUrl;

    @Parcel
    public static class UserPreFillData {
        @SerializedName("user_data")
        public HashMap<String, String> userDataMap;

        @SerializedName("is_otp_prefill_enabled")
        public int isOtpPrefillEnabled;

        @SerializedName("otp_data_event_name")
        public String otpDataEventName;

        @SerializedName("otp_data")
        public HashMap<String, String> otpDataMap;

        @SerializedName("is_user_data_prefill_enabled")
        public int userPrefillDataEnabled;

        @SerializedName("user_data_event_name")
        public String userDataEventName;
    }

    @Parcel
    public static class ButtonContent {
        @SerializedName("text")
        public String text;

        @SerializedName("url")
        public String url;
    }

    /**
     * Holds two headers, each paired with an optional button. Each button has its own marker in
     * the parcel, so either can be null.
     */
    @Parcel
    public static class RetryContent {
        @SerializedName("header2")
        public String header2;

        @SerializedName("button2")
        public ButtonContent button2;

        @SerializedName("header1")
        public String header1;

        @SerializedName("button1")
        public ButtonContent button1;
    }
}
