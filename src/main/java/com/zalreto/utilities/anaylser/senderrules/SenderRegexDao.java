package com.zalreto.utilities.anaylser.senderrules;

import android.content.Context;
import android.text.TextUtils;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.anaylser.senderrules.model.RegexConfig;

import modularity.core.FileStore;

/**
 * Stores the sender rules in a file of their own; the bundled asset of the same name is the first
 * copy.
 */
public class SenderRegexDao {

    private static final String LOG_TAG = SenderRegexDao.class.getName();

    static final String RULES_FILE_NAME = "sms_parsing_rules.json";

    /** The stored rules, or null when none are stored or they can't be read. */
    public RegexConfig load() {
        try {
            String json = FileStore.readFile(RULES_FILE_NAME);
            return TextUtils.isEmpty(json) ? null
                    : GsonProvider.getInstance().getGson().fromJson(json, RegexConfig.class);
        } catch (Exception e) {
            Logger.error(LOG_TAG, "Unable to read sender rules.", e);
            return null;
        }
    }

    public boolean save(RegexConfig rules) {
        return rules != null && FileStore.writeFile(RULES_FILE_NAME, GsonProvider.getInstance().getGson().toJson(rules));
    }

    /** Copies the bundled rules into the store and returns them. */
    public RegexConfig copyFromAssets(Context context) throws Exception {
        String json = AppUtils.readStream(context.getAssets().open(RULES_FILE_NAME));
        RegexConfig rules = GsonProvider.getInstance().getGson().fromJson(json, RegexConfig.class);
        if (!save(rules)) {
            throw new IllegalStateException("Unable to store sender rules");
        }
        return rules;
    }
}
