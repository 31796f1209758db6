/*
 * Holds the fields of the validate response as Gson binds them from the JSON keys named in each
 * @SerializedName, which often differ from the field names. The class and its four nested static
 * types are also Serializable and carry Parceler's @Parcel. The $$Parcelable wrapper classes copy
 * every field by direct public access. A field added here therefore travels through a Parcel only
 * after matching read and write lines are added to ValidateApiResponse$$Parcelable, or to the
 * nested type's own wrapper.
 */
package com.zalreto.data;

import com.zalreto.notification.client.ClientNotificationData;
import com.zalreto.notification.pubnub.PubnubNotificationData;
import com.zalreto.utilities.volley.userprofile.UserUpdateDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

import org.parceler.Parcel;

@Parcel
public class ValidateApiResponse implements Serializable {

    /**
     * Gson reads this array from the key tabsV3, so renaming the field leaves JSON binding intact
     * as long as the annotation stays.
     */
    @SerializedName("tabsV3")
    public TabData[] tabData;

    @SerializedName("appsee_key")
    public String appseeKey;

    @SerializedName("pubnub_schedule")
    public PubnubNotificationData[] pubnubNotificationDatas;

    @SerializedName("cab_offline_data")
    public CabOfflineData cabOfflineData;

    /**
     * A boolean here, while Horoscope's field bound to the same key is_subscribed is an int.
     */
    @SerializedName("is_subscribed")
    public boolean isSubscribed;

    @SerializedName("blocked_pkg_list")
    public String[] blockedPkgList;

    @SerializedName("isReset")
    public boolean isReset;

    @SerializedName("isCustomerSupportEnabled")
    public boolean isCustomerSupportEnabled;

    @SerializedName("timeRange")
    public int timeRange;

    @SerializedName("email")
    public String email;
    @SerializedName("blinkdot")
    public String[] blinkDots;

    @SerializedName("fraud_msg_body")
    public String suspiciousMessageBody;

    @SerializedName("locale_support")
    public boolean localeSupport;

    @SerializedName("show_subscription")
    public boolean showSubscription;

    @SerializedName("poll_duration")
    public int pollDuration;

    @SerializedName("merge_payments")
    public boolean shouldMergePayments;

    @SerializedName("sampled_users")
    public String sampledUsers;

    @SerializedName("client_notifications")
    public ClientNotificationData[] clientNotificationData;
    @SerializedName("user_update_dto")
    public UserUpdateDTO userUpdateDTO;

    /**
     * Bound from is_fraud as a raw int, not a boolean; the Parcel wrapper copies it unchanged.
     */
    @SerializedName("is_fraud")
    public int suspicious;

    @SerializedName("news_in_native")
    public int isNewsNative;

    @SerializedName("app_theme")
    public int appThemeId;

    @SerializedName("is_ixigo_user")
    public int isIxigoUser;

    @SerializedName("horoscope")
    public Horoscope horoscope;

    @SerializedName("valvaro_wallet")
    public ValvaroWallet valvaroWallet;

    @SerializedName("flash_news")
    public FlashNews flashNews;

    @SerializedName("fraud_msg_title")
    public String suspiciousMessageTitle;

    @Override
    public String toString() {
        // Includes only eight of the fields; Arrays.toString prints null for a null array rather
        // than throwing.
        return "ValidateApiResponse{"
                + "timeRange=" + timeRange
                + ", isReset=" + isReset
                + ", clientNotificationData=" + Arrays.toString(clientNotificationData)
                + ", pubnubNotificationDatas=" + Arrays.toString(pubnubNotificationDatas)
                + ", appseeKey='" + appseeKey + '\''
                + ", pollDuration=" + pollDuration
                + ", userUpdateDTO=" + userUpdateDTO
                + ", tabData=" + Arrays.toString(tabData)
                + '}';
    }

    @Parcel
    public static class CabOfflineData implements Serializable {
        @SerializedName("is_offline_cab_enabled")
        public boolean isOfflineCabEnabled;
        /**
         * The key mobile is bound to a long, and the Parcel wrappers write it with writeLong.
         */
        @SerializedName("mobile")
        public long mobileOperator;
        @SerializedName("keyword")
        public String smsPrefix;
    }

    @Parcel
    public static class Horoscope implements Serializable {
        @SerializedName("is_subscribed")
        public int isSubscribed;
        @SerializedName("language_pref")
        public int langPref;
    }

    @Parcel
    public static class ValvaroWallet implements Serializable {
        @SerializedName("showCta")
        public boolean showCta;
    }

    @Parcel
    public static class FlashNews implements Serializable {
        @SerializedName("pull_latency")
        public int pullLatency;
        @SerializedName("pref")
        public int preference;
        /**
         * pollStartTime and pollEndTime stay as raw strings; nothing here parses them.
         */
        @SerializedName("poll_start")
        public String pollStartTime;
        @SerializedName("poll_end")
        public String pollEndTime;
        @SerializedName("poll_freq")
        public int pollFrequency;
    }
}
