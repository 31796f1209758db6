package com.zalreto.utilities.anaylser.senderrules;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zalreto.PreferenceStore;
import com.zalreto.ZalretoApplication;
import com.zalreto.di.SmsParserComponent;
import com.zalreto.di.SmsParserComponentImpl;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.anaylser.senderrules.model.RegexConfig;
import com.zalreto.utilities.anaylser.senderrules.model.RulesModel;
import com.zalreto.utilities.anaylser.senderrules.model.SmsMessage2;
import com.zalreto.utilities.anaylser.senderrules.parser.MessageParser;
import com.zalreto.utilities.anaylser.senderrules.parser.ParserImpl;
import com.zalreto.utilities.anaylser.sms.SmsStatusLogger;
import com.zalreto.utilities.tracking2.EventSender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Reads the SMS inbox and sorts the messages by the sender rules: messages whose sender and text
 * match a rule are parsed and uploaded to the feed backend. Keeps the rules copied and updated.
 */
public class SmsController {

    private static final String LOG_TAG = SmsController.class.getName();

    private static final Uri INBOX_URI = Uri.parse("content://sms/inbox");

    private static final String PREF_REGEX_COPIED = "sms_regex_copied";
    private static final String PREF_RULES_UPDATE_TIME = "sms_rules_update_time";
    private static final String PREF_LAST_SMS_ID = "sms_last_read_id";

    /** The rules are fetched again once a day. */
    private static final long RULES_UPDATE_INTERVAL = TimeUnit.DAYS.toMillis(1);

    private static SmsParserComponent component;

    @Inject
    RulesModel rulesModel;

    @Inject
    MessageParser parser;

    @Inject
    SenderRegexDao senderRegexDao;

    @Inject
    EventSender eventSender;

    public SmsController() {
        SmsParserComponent graph = component();
        graph.inject(this);
        if (parser instanceof ParserImpl) {
            graph.inject((ParserImpl) parser);
        }
    }

    private static synchronized SmsParserComponent component() {
        if (component == null) {
            component = SmsParserComponentImpl.create();
        }
        return component;
    }

    public static boolean areRegexesCopied() {
        return PreferenceStore.getInstance().getBoolean(PREF_REGEX_COPIED, false);
    }

    public static boolean isRulesUpdateDue() {
        long last = PreferenceStore.getInstance().getLong(PREF_RULES_UPDATE_TIME, 0);
        return System.currentTimeMillis() - last >= RULES_UPDATE_INTERVAL;
    }

    /** The next read starts from the oldest message again (after logout). */
    public static void resetLastSmsId() {
        PreferenceStore.getInstance().putLong(PREF_LAST_SMS_ID, 0);
    }

    public SmsStatusLogger getAnalytics() {
        return (SmsStatusLogger) eventSender;
    }

    /** Copies the bundled rules into the store; emits the rules once copied. */
    public Observable<RegexConfig> copyRegexes() {
        return Observable.fromCallable(new Callable<RegexConfig>() {
            @Override
            public RegexConfig call() throws Exception {
                RegexConfig rules = senderRegexDao.copyFromAssets(context());
                applyRules(rules);
                PreferenceStore.getInstance().putBoolean(PREF_REGEX_COPIED, true);
                return rules;
            }
        });
    }

    /** Messages received after the last one read, oldest first. */
    public Observable<List<SmsMessage2>> loadSmsRecords() {
        return Observable.fromCallable(new Callable<List<SmsMessage2>>() {
            @Override
            public List<SmsMessage2> call() {
                long lastId = PreferenceStore.getInstance().getLong(PREF_LAST_SMS_ID, 0);
                return query("_id > ?", new String[]{String.valueOf(lastId)});
            }
        });
    }

    /**
     * Parses the new messages, uploads the ones that match a rule and emits how many matched. The
     * last read id moves on once the upload is done.
     */
    public Observable<Long> readSms() {
        return loadSmsRecords().map(new Func1<List<SmsMessage2>, Long>() {
            @Override
            public Long call(List<SmsMessage2> messages) {
                loadRules();
                List<Map<String, Object>> parsed = new ArrayList<>();
                long lastId = PreferenceStore.getInstance().getLong(PREF_LAST_SMS_ID, 0);
                for (SmsMessage2 message : messages) {
                    Map<String, Object> result = parser.parse(message);
                    if (result != null) {
                        parsed.add(result);
                    }
                    lastId = Math.max(lastId, message.getId());
                }
                if (!parsed.isEmpty()) {
                    ZalretoApplication.getInstance().component().feedApi().processFeed(parsed)
                            .toBlocking().firstOrDefault(null);
                    eventSender.send(SmsStatusLogger.SmsStatusCode.CODE_SMS_UPLOADED, String.valueOf(parsed.size()));
                }
                PreferenceStore.getInstance().putLong(PREF_LAST_SMS_ID, lastId);
                return (long) parsed.size();
            }
        });
    }

    /**
     * Fetches newer rules than the ones held, stores them, then reads. A failed update is logged
     * and the read goes on with the rules held.
     */
    public Observable<Long> updateRulesAndRead() {
        loadRules();
        return ZalretoApplication.getInstance().component().feedApi().loadHandlers(rulesModel.getVersion())
                .map(new Func1<RegexConfig, Boolean>() {
                    @Override
                    public Boolean call(RegexConfig rules) {
                        if (rules != null && rules.rules != null && senderRegexDao.save(rules)) {
                            applyRules(rules);
                            eventSender.send(SmsStatusLogger.SmsStatusCode.CODE_REGEX_UPDATED, String.valueOf(rules.version));
                        } else {
                            eventSender.send(SmsStatusLogger.SmsStatusCode.CODE_VERSION_CHECK_OK, String.valueOf(rulesModel.getVersion()));
                        }
                        PreferenceStore.getInstance().putLong(PREF_RULES_UPDATE_TIME, System.currentTimeMillis());
                        return true;
                    }
                })
                .onErrorReturn(new Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable e) {
                        Logger.error(LOG_TAG, "Sender rules update failed.", e);
                        eventSender.send(SmsStatusLogger.SmsStatusCode.CODE_REGEX_UPDATE_FAILED, String.valueOf(e));
                        return false;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Boolean updated) {
                        return readSms();
                    }
                });
    }

    /**
     * Emits how many messages from the sender since the given time match a rule.
     */
    public Observable<Integer> loadSmsByRegex(final String sender, final long since) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                loadRules();
                int matched = 0;
                for (SmsMessage2 message : query("address LIKE ? AND date > ?",
                        new String[]{"%" + sender, String.valueOf(since)})) {
                    if (parser.parse(message) != null) {
                        matched++;
                    }
                }
                return matched;
            }
        });
    }

    private void loadRules() {
        if (rulesModel.getConfig() == null) {
            applyRules(senderRegexDao.load());
        }
    }

    private void applyRules(RegexConfig rules) {
        rulesModel.setConfig(rules);
        parser.setRules(rules);
    }

    private List<SmsMessage2> query(String selection, String[] args) {
        List<SmsMessage2> messages = new ArrayList<>();
        Cursor cursor = context().getContentResolver().query(INBOX_URI,
                new String[]{"_id", "address", "body", "date"}, selection, args, "_id ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    messages.add(new SmsMessage2(cursor.getLong(0), cursor.getString(1),
                            cursor.getString(2), cursor.getLong(3)));
                }
            } finally {
                cursor.close();
            }
        }
        return messages;
    }

    private static Context context() {
        return ZalretoApplication.getInstanceContext();
    }
}
