/*
 * Stores the data card's state in the shared PreferenceStore through one lazily created instance:
 * SIM and network codes, the operator, talk-time and data balances with their expiry dates, USSD
 * codes, one-way UI flags and the notification options kept as JSON. Typed private helpers wrap
 * the store, and floats are saved as the long bits of a double. The numeric setters skip -1, so a
 * getter returning its -1 default means no reading was ever stored. The expiry setters also record
 * when the expiry was read, and the day getters count from that moment. The static segment lookups
 * parse the stored JSON back with Gson.
 */
package com.zalreto.datacard.usage;

import com.zalreto.datacard.model.NotificationOption;
import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.GsonProvider;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DataCardPrefs {

    /**
     * SIM type codes saved under sim_type; getSimType returns SIM_TYPE_UNKNOWN (-1) until
     * setSimType has been called.
     */
    public static final int SIM_TYPE_UNKNOWN = -1;
    public static final int NETWORK_UNKNOWN = -1;
    public static final int SIM_TYPE_PRIMARY = 1;
    public static final int SIM_TYPE_SECONDARY = 2;
    /**
     * Network codes; getMobileNetwork defaults to NETWORK_UNKNOWN, which has the same value -1 as
     * MOBILE_NETWORK_UNKNOWN.
     */
    public static final int MOBILE_NETWORK_UNKNOWN = -1;
    public static final int MOBILE_NETWORK_PRIMARY = 1;
    public static final int MOBILE_NETWORK_SECONDARY = 2;
    public static final int MOBILE_NETWORK_THIRD = 3;
    public static final int MOBILE_NETWORK_FOURTH = 4;
    /**
     * Keys in the shared store; changing any of these strings leaves values saved earlier under
     * the old key unreachable.
     */
    private static final String simTypeKey = "sim_type";
    private static final String operatorKey = "operator";
    private static final String operatorCircleKey = "operator_circle;";
    private static final String mobileNetworkKey = "mobile_network";
    private static final String talkTimeBalanceKey = "talk_time_balance";
    private static final String dataBalanceKey = "data_balance";
    private static final String previousDataBalanceKey = "previous_data_balance";
    private static final String dataMeterScaleKey = "data_meter_scale";
    private static final String previousTalkTimeBalanceKey = "previous_talktime_balance";
    private static final String talkTimeExpiryKey = "talk_time_expiry";
    private static final String dataBalanceExpiryKey = "data_balance_expiry";
    private static final String talkTimeExpiryReadTimeKey = "talk_time_expiry_read_time";
    private static final String dataBalanceExpiryReadTimeKey = "data_balance_expiry_read_time";
    private static final String talkTimeUssdKey = "talk_time_ussd";
    private static final String dataBalanceUssdKey = "data_balance_ussd";
    private static final String accessibilityServiceEnabledOnceKey = "accessibility_service_enabled_once";
    private static final String unsupportedScreenKey = "unsupported_screen_shown";
    private static final String slideDownToastKey = "slide_down_toast_shown";
    private static final String simTypeChangedKey = "sim_type_changed";
    private static final String talkTimeUssdExecutedKey = "talk_time_ussd_executed";
    private static final String notificationPrefsKey = "data_card_notification_prferences";
    private static final String dataCardNotificationStoredKey = "data_card_notification_prferences_stored";

    private static final int PREFS_VERSION = 2;
    private static DataCardPrefs instance;
    /**
     * The store is taken once, when the instance is built, and every getter and setter below reads
     * and writes through it.
     */
    private PreferenceStore prefs = PreferenceStore.getInstance();


    private DataCardPrefs() {
    }

    /**
     * Built on the first call and returned unchanged afterwards, so all callers share the same
     * prefs field.
     */
    public static DataCardPrefs getInstance() {
        if (instance == null) {
            instance = new DataCardPrefs();
        }
        return instance;
    }

    /**
     * SIM operator aka The mobile network operator is an organization that provides wireless communications services
     *
     * @param operator mobile network operator.
     */
    public void setOperator(String operator) {
        putString(operatorKey, operator);
    }

    public String getOperator() {
        // Returns null when no operator has been saved.
        return getString(operatorKey, null);
    }


    public void setOperatorCircle(String operatorCircle) {
        putString(operatorCircleKey, operatorCircle);
    }

    public String getOperatorCircle() {
        return getString(operatorCircleKey, null);
    }

    //region Sim Type
    public void setSimType(int simType) {
        putInt(simTypeKey, simType);
    }

    public int getSimType() {
        return getInt(simTypeKey, SIM_TYPE_UNKNOWN);
    }

    public boolean isSimTypeSecondary() {
        return getSimType() == SIM_TYPE_SECONDARY;
    }

    public boolean isSimTypePrimary() {
        return getSimType() == SIM_TYPE_PRIMARY;
    }

    public boolean isSimTypeUnknown() {
        return getSimType() == SIM_TYPE_UNKNOWN;
    }
    //endregion

    //region Mobile Network Type
    public void setMobileNetwork(int mobileNetwork) {
        putInt(mobileNetworkKey, mobileNetwork);
    }

    public int getMobileNetwork() {
        return getInt(mobileNetworkKey, NETWORK_UNKNOWN);
    }

    public boolean is2G() {
        // Only code 2 (MOBILE_NETWORK_SECONDARY) counts as 2G; is3G and is4G check 3 and 4, so
        // code 1 matches none of them.
        return getMobileNetwork() == MOBILE_NETWORK_SECONDARY;
    }

    public boolean is3G() {
        return getMobileNetwork() == MOBILE_NETWORK_THIRD;
    }

    public boolean is4G() {
        return getMobileNetwork() == MOBILE_NETWORK_FOURTH;
    }

    public boolean isNetworkUnknown() {
        return getMobileNetwork() == NETWORK_UNKNOWN;
    }
    //endregion

    //region TalkTime
    public void setTalkTimeBalance(float value) {
        // -1 is the no-reading sentinel: passing it keeps the value already stored instead of
        // overwriting it. Any other value is rounded to two decimals first.
        if (value != -1.0f)
            putFloat(talkTimeBalanceKey, roundToTwoDecimals(value));
    }

    public float getTalkTimeBalance() {
        // Returns -1 when nothing was stored; getFloat decodes the value from its long bits.
        return getFloat(talkTimeBalanceKey, -1.0f);
    }

    public void setPreviousTalkTimeBalance(float value) {
        if (value != -1.0f)
            putFloat(previousTalkTimeBalanceKey, roundToTwoDecimals(value));
    }

    public float getPreviousTalkTimeBalance() {
        return getFloat(previousTalkTimeBalanceKey, -1.0f);
    }
    //endregion

    //region Mobile Data
    public void setDataBalance(float dataBalance) {
        // Same sentinel rule as the talk-time setters; for example 1.239f is stored as 1.24.
        if (dataBalance != -1.0f)
            putFloat(dataBalanceKey, roundToTwoDecimals(dataBalance));
    }

    public float getDataBalance() {
        return getFloat(dataBalanceKey, -1.0f);
    }

    public void setPreviousDataBalance(float value) {
        if (value != -1.0f)
            putFloat(previousDataBalanceKey, roundToTwoDecimals(value));
    }

    public float getPreviousDataBalance() {
        return getFloat(previousDataBalanceKey, -1.0f);
    }
    //endregion

    //region Meter Scale
    public void setDataMeterScale(float scale) {
        if (scale != -1.0f)
            putFloat(dataMeterScaleKey, roundToTwoDecimals(scale));
    }

    public float getDataMeterScale() {
        return getFloat(dataMeterScaleKey, -1.0f);
    }
    //endregion

    //region Expiry
    public void setTalkTimeExpiry(long expiry) {
        // The expiry and the time it was read are written together so that getTalkTimeExpiryDays
        // can count from that moment; -1 writes neither value.
        if (expiry != -1) {
            putLong(talkTimeExpiryKey, expiry);
            putLong(talkTimeExpiryReadTimeKey, System.currentTimeMillis());
        }
    }

    public void setDataBalanceExpiry(long expiry) {
        if (expiry != -1) {
            putLong(dataBalanceExpiryKey, expiry);
            putLong(dataBalanceExpiryReadTimeKey, System.currentTimeMillis());
        }
    }

    public int getTalkTimeExpiryDays() {
        long talkTimeExpiryReadTime = getLong(talkTimeExpiryReadTimeKey, -1);
        long talkTimeExpiry = getLong(talkTimeExpiryKey, -1);
        if (talkTimeExpiryReadTime != -1 && talkTimeExpiry != -1) {
            // Whole days between the expiry and the read time, truncated: an expiry 302,400,000 ms
            // (3.5 days) after the read time gives 3. It counts from the read time, not from now,
            // so it stays the same until a new expiry is stored. Both values are treated as epoch
            // milliseconds.
            return (int) ((talkTimeExpiry - talkTimeExpiryReadTime) / (1000 * 60 * 60 * 24));
        }
        // -1 if either timestamp was never stored.
        return -1;
    }


    public int getDataBalanceExpiryDays() {
        long dataBalanceExpiryReadTime = getLong(dataBalanceExpiryReadTimeKey, -1);
        long dataBalanceExpiry = getLong(dataBalanceExpiryKey, -1);
        if (dataBalanceExpiryReadTime != -1 && dataBalanceExpiry != -1) {
            // Same calculation for data; setDataBalanceExpiryReadTime can move the read time on
            // its own and so changes this result.
            return (int) ((dataBalanceExpiry - dataBalanceExpiryReadTime) / (1000 * 60 * 60 * 24));
        }
        return -1;
    }

    public long getTalkTimeExpiryReadTime() {
        return getLong(talkTimeExpiryReadTimeKey, -1);
    }

    public long getDataBalanceExpiryReadTime() {
        return getLong(dataBalanceExpiryReadTimeKey, -1);
    }

    public void setDataBalanceExpiryReadTime(long time) {
        // Overwrites only the read time and leaves the stored expiry as it was.
        putLong(dataBalanceExpiryReadTimeKey, time);
    }


    public long getDataBalanceExpiry() {
        return getLong(dataBalanceExpiryKey, -1);
    }
    //endregion

    //region USSD for getting credit info
    public boolean hasTalkTimeUssd() {
        // Reads the store directly with an empty default, so TextUtils.isEmpty treats a missing
        // code and an empty code alike; getTalkTimeUssd instead returns null when no code is
        // stored.
        return !TextUtils.isEmpty(prefs.getString(talkTimeUssdKey, ""));
    }

    public boolean hasDataBalanceUssd() {
        return !TextUtils.isEmpty(prefs.getString(dataBalanceUssdKey, ""));
    }

    public void setTalkTimeUssd(String talkTimeUssd) {
        putString(talkTimeUssdKey, talkTimeUssd);
    }

    public String getTalkTimeUssd() {
        return getString(talkTimeUssdKey, null);
    }

    public void setDataBalanceUssd(String dataBalanceUssd) {
        putString(dataBalanceUssdKey, dataBalanceUssd);
    }

    public String getDataBalanceUssd() {
        return getString(dataBalanceUssdKey, null);
    }
    //endregion

    //region Accessibility
    public void setAccessibilityServiceEnabledOnce() {
        // One-way flag: this class only ever writes true and has no setter back to false.
        putBoolean(accessibilityServiceEnabledOnceKey, true);
    }

    public boolean isAccessibilityServiceEnabledOnce() {
        return getBoolean(accessibilityServiceEnabledOnceKey, false);
    }
    //endregion

    //region Messages shown to user (Un-Supported Screen Error & Home Screen Slide down toast)
    public void markUnsupportedScreenShown() {
        // Same one-way pattern; neither shown flag can be cleared through this class.
        putBoolean(unsupportedScreenKey, true);
    }

    public boolean isUnsupportedScreenShown() {
        return getBoolean(unsupportedScreenKey, false);
    }

    public void markSlideDownToastShown() {
        putBoolean(slideDownToastKey, true);
    }

    public boolean isSlideDownToastShown() {
        return getBoolean(slideDownToastKey, false);
    }
    //endregion

    public void markSimTypeChanged() {
        putBoolean(simTypeChangedKey, true);
    }

    public boolean isSimTypeChanged() {
        return getBoolean(simTypeChangedKey, false);
    }

    public void markTalkTimeUssdExecuted() {
        putBoolean(talkTimeUssdExecutedKey, true);
    }

    public boolean isTalkTimeUssdExecuted() {
        return getBoolean(talkTimeUssdExecutedKey, false);
    }

    public String getNetworkGenerationLabel() {
        // Default label for every code other than 2, 3 and 4, including -1 and 1.
        String networkGeneration = "unknown";
        // getInstance() returns this same object, so this reads the same store as a plain
        // getMobileNetwork() call.
        int mobileNetwork = getInstance().getMobileNetwork();
        switch (mobileNetwork) {
            case MOBILE_NETWORK_SECONDARY:
                networkGeneration = "2G";
                break;
            case MOBILE_NETWORK_THIRD:
            case MOBILE_NETWORK_FOURTH:
                // Codes 3 and 4 share one label, so callers cannot tell 3G from 4G through it.
                networkGeneration = "3G/4G";
                break;
        }
        return networkGeneration;
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    private void putBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
    }

    private String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    private float getFloat(String key, float defaultValue) {
        // The default is encoded as long bits in the same way, so a missing key decodes back to
        // exactly the default, for example -1.0f.
        return (float) Double.longBitsToDouble(prefs.getLong(key, Double.doubleToLongBits(defaultValue)));
    }

    private void putString(String key, String value) {
        prefs.putString(key, value);
    }

    private int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    private void putInt(String key, int value) {
        prefs.putInt(key, value);
    }

    private long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    private void putLong(String key, long value) {
        prefs.putLong(key, value);
    }

    private void putFloat(String key, float value) {
        // Widening the float to double is exact, so the narrowing cast in getFloat returns the
        // same float that was stored.
        prefs.putLong(key, Double.doubleToLongBits(value));
    }

    public static float roundToTwoDecimals(float d) {
        // BigDecimal.valueOf works from the decimal form of the widened double and then rounds
        // half up to two places: 1.239f becomes 1.24 and 0.125f becomes 0.13.
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public void setDataCardNotificationStored(boolean datacardNotificationStored) {
        // Kept under its own key, apart from the JSON saved by setDataCardNotificationPrefs.
        putBoolean(dataCardNotificationStoredKey, datacardNotificationStored);
    }

    public boolean isDataCardNotificationStored() {
        return getBoolean(dataCardNotificationStoredKey, false);
    }

    public void setDataCardNotificationPrefs(String notificationPrefString) {
        // JSON text of a list of NotificationOption, which getDataCardSegments parses.
        putString(notificationPrefsKey, notificationPrefString);
    }

    public String getDataCardNotificationPrefs() {
        return getString(notificationPrefsKey, null);
    }

    public static List<NotificationOption> getDataCardSegments() {
        // The anonymous TypeToken subclass keeps the generic ArrayList<NotificationOption> type,
        // so Gson builds NotificationOption elements rather than plain maps.
        Type type = new TypeToken<ArrayList<NotificationOption>>() {
        }.getType();
        // When nothing has been saved, the stored string is null and Gson returns null, which
        // findDataCardSegment checks for.
        return GsonProvider.getInstance().getGson().fromJson(
                DataCardPrefs.getInstance().getDataCardNotificationPrefs(),
                type);
    }

    public static NotificationOption findDataCardSegment(DataCardAlerts.AlertType alertType) {
        // Reads and parses the stored JSON again on every call.
        List<NotificationOption> segments = getDataCardSegments();
        if (segments != null && segments.size() > 0) {
            for (NotificationOption option : segments) {
                // The first option whose notificationType equals alertType is returned; the method
                // returns null when the list is missing, empty or has no match.
                if (option.notificationType.equals(alertType))
                    return option;
            }
        }
        return null;
    }

    public boolean isDataCardEnabled() {
        // These flags use literal keys instead of the constants above, and all of them default to
        // false.
        return getBoolean("isDataCardEnabled", false);
    }

    public void setDataCardEnabled(boolean isEnabled) {
        putBoolean("isDataCardEnabled", isEnabled);
    }

    public void setDataCardSegmentTurnedOn(boolean isSegmentTurnedOn) {
        putBoolean("isDataCardSegmentTurnedOn", isSegmentTurnedOn);
    }

    public boolean isDataCardSegmentTurnedOn() {
        return getBoolean("isDataCardSegmentTurnedOn", false);
    }

    /** Whether an automatic USSD balance check is waiting for the operator's reply. */
    public boolean isUssdRunning() {
        return getBoolean("isUssdRunning", false);
    }

    public void setUssdRunning(boolean running) {
        // Nothing in this class clears the flag; callers must set it back to false themselves.
        putBoolean("isUssdRunning", running);
    }

}
