/*
 * Parses a USSD reply into talktime and data balances and expiries. The regex rules are loaded on
 * every call, from a saved rules file if present or else from the bundled asset. parseMessage sets
 * up a fresh parser, requires an operator from DataCardPrefs, and hands off to parseAndStore.
 * parseAndStore stores the balances in DataCardPrefs, posts a balance-updated event and may raise
 * data-card alerts. When the parser yields no data, nothing is stored.
 */
package com.zalreto.utilities.anaylser.ussd;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.datacard.usage.DataCardAlerts;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.anaylser.senderrules.model.RegexConfig;
import com.zalreto.utilities.anaylser.senderrules.model.SmsMessage2;
import com.zalreto.utilities.anaylser.senderrules.parser.MessageParser;
import com.zalreto.utilities.anaylser.senderrules.parser.ParserImpl;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;

import java.util.HashMap;
import java.util.Map;

import modularity.core.FileStore;

/**
 * Parses Ussd message to extract balance information.
 * <p>
 * Ussd messages are parsed in order to extract talktime/data usage information. Extracted
 * information is then saved.
 */
public class UssdBalanceParser {

    private static final String LOG_TAG = UssdBalanceParser.class.getName();

    /**
     * Rebuilt by every parseMessage call, so rules saved in between take effect on the next
     * message.
     */
    private MessageParser parser = null;
    private EventBus eventBus;

    /**
     * Set at the start of parseMessage, before the operator check, so it holds the last message
     * even when parsing was skipped.
     */
    private String message;

    private static final String RULES_FILE_NAME = "ussd_parsing_rules.json";

    private static final String TALKTIME_BALANCE_KEY = "talktime_balance";
    private static final String TALKTIME_EXPIRY_KEY = "talktime_expiry_date";
    private static final String DATA_BALANCE_KEY = "data_balance";
    private static final String DATA_EXPIRY_KEY = "data_expiry_date";

    public UssdBalanceParser () {
       eventBus = ZalretoApplication.getInstance().component().eventBus();
    }
    /**
     * Saves the parsing rules.
     *
     * @param rules Regex config / parsing rules
     * @return true if saved successfully, false otherwise.
     */
    @VisibleForTesting
    public boolean saveRules (RegexConfig rules) {
        // The saved file takes precedence over the bundled asset in loadRules; the return value is
        // whatever FileStore.writeFile reports.
        return FileStore.writeFile(RULES_FILE_NAME, GsonProvider.getInstance().getGson().toJson(rules));
    }

    @VisibleForTesting
    public void parseMessage (String message) {
        this.message = message;
        // Load stored rules.
        final RegexConfig regexConfig = loadRules();
        parser = new ParserImpl(regexConfig);
        //Get operator from preference
        String operator = "" + DataCardPrefs.getInstance().getOperator();
        if (TextUtils.isEmpty(operator) || operator.equalsIgnoreCase("-1")) {
            logMessage("Ussd message not parse: Operator is null : " + operator);
            return;
        }
        parseAndStore(operator, message);
    }

    /**
     * Any failure, such as unreadable JSON or a missing asset, is logged and returns null.
     */
    private static RegexConfig loadRules () {
        RegexConfig regexConfig = null;
        try {
            String rulesJsonString = FileStore.readFile(RULES_FILE_NAME);
            // An absent or empty saved file falls back to the asset of the same name.
            if (!TextUtils.isEmpty(rulesJsonString)) {
                regexConfig = GsonProvider.getInstance().getGson().fromJson(rulesJsonString, RegexConfig.class);
            } else {
                // Read from local source of Rules.
                Logger.debug(LOG_TAG, "load from local content ");
                Context context = ZalretoApplication.getInstanceContext();
                rulesJsonString = AppUtils.readStream(context.getAssets().open(RULES_FILE_NAME));
                regexConfig = GsonProvider.getInstance().getGson().fromJson(rulesJsonString, RegexConfig.class);
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "Issue in SmsRuleModel loading.", e);
        }
        return regexConfig;
    }

    private void parseAndStore (String operator, String message) {
        // The operator is passed where a sender would go, with id 0 and the current time.
        SmsMessage2 SmsMessage2 = new SmsMessage2(0, operator, message, System.currentTimeMillis());
        Map<String, Object> data = parser.parse(SmsMessage2);

        // The parser's result must hold a map of strings under the data key; a null result or a
        // missing key skips storing.
        if (data != null && data.containsKey("data")) {
            HashMap<String, String> result = (HashMap<String, String>) data.get("data");
            // Stored before the event is posted, so anything reacting to it reads the new values
            // from DataCardPrefs.
            storeBalances(result);
            eventBus.post(EventKeys.USSD_BALANCE_UPDATED, "");
            if (DataCardAlerts.isDataCardReminderDue()) {
                DataCardAlerts.notifyDataCardAlerts(ZalretoApplication.getInstanceContext());
            }
            if (DataCardAlerts.shouldShowSystemNotificationBar()) {
                DataCardAlerts.postTalktimeSummary();
            }
        } else if (DataCardPrefs.getInstance().isDataCardSegmentTurnedOn()) {
            onNoData();
        }

    }

    private void onNoData () {
    }

    private void storeBalances (HashMap<String, String> result) {
        DataCardPrefs prefs = DataCardPrefs.getInstance();

        float talktimeBalance = parseBalance(result, TALKTIME_BALANCE_KEY);
        long talktimeExpiry = parseExpiry(result, TALKTIME_EXPIRY_KEY);
        // The old balance is saved as previous before being overwritten: a stored 50.0 and a
        // message giving 42.5 leave previous 50.0 and current 42.5.
        float prevTalkTimeBalance = prefs.getTalkTimeBalance();
        prefs.setPreviousTalkTimeBalance(prevTalkTimeBalance);
        prefs.setTalkTimeBalance(talktimeBalance);
        prefs.setTalkTimeExpiry(talktimeExpiry);

        // A missing or empty key stores -1 for that balance or expiry.
        float dataBalance = parseBalance(result, DATA_BALANCE_KEY);
        long dataExpiry = parseExpiry(result, DATA_EXPIRY_KEY);
        float prevDataBalance = prefs.getDataBalance();
        prefs.setPreviousDataBalance(prevDataBalance);
        prefs.setDataBalance(dataBalance);
        prefs.setDataBalanceExpiry(dataExpiry);

        long currTime = System.currentTimeMillis();
        // Records when these expiries were read, as the current wall-clock time in milliseconds.
        prefs.setDataBalanceExpiryReadTime(currTime);

        if (DataCardPrefs.getInstance().isDataCardSegmentTurnedOn()) {
            notifyBalances(talktimeBalance, talktimeExpiry, dataBalance, dataExpiry);
        }
    }

    private void notifyBalances (float talktimeBalance, long talktimeExpiry, float dataBalance, long dataExpiry) {
    }

    /**
     * A value such as "12.50" gives 12.5; an absent or empty key gives -1 and a debug log line.
     */
    private static float parseBalance (HashMap<String, String> result, String key) {
        final float balance;
        if (result.containsKey(key) && !TextUtils.isEmpty(result.get(key))) {
            balance = Float.valueOf(result.get(key));
        } else {
            balance = -1;
            logMessage("Message contain no balance with key: " + key);
        }
        return balance;
    }

    /**
     * Returns -1 when the key is absent or empty. A non-numeric value throws
     * NumberFormatException, like parseBalance.
     */
    private static long parseExpiry (HashMap<String, String> result, String key) {
        final long expiry;
        if (result.containsKey(key) && !TextUtils.isEmpty(result.get(key))) {
            expiry = Long.valueOf(result.get(key));
        } else {
            expiry = -1;
            logMessage("Message contain no validity with key: " + key);
        }
        return expiry;
    }

    private static void logMessage (Object object) {
        Logger.debug(LOG_TAG, object);
    }
}
