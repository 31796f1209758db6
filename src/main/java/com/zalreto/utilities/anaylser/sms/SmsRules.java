/*
 * Loads a JSON rules asset once into a shared instance holding two keyword lists and a map from
 * sender code to a rule group, each group with company and category ids and ordered compiled regex
 * patterns. getInstance must run first: it parses the asset, builds the object and records the
 * rules version in analyser preferences. Callers then find a group by the sender's suffix, run its
 * matchers over the text and read named fields by the regex group number the JSON assigns.
 */
package com.zalreto.utilities.anaylser.sms;

import android.content.Context;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.anaylser.AnalyserPrefs;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmsRules {

    private static final String RULES_FILE = "sms_rules.json";

    private static final String KEY_VERSION = "version";
    private static final String KEY_TRANSACTION = "key_transaction";
    private static final String KEY_OFFER = "key_offer";
    private static final String KEY_RULES = "rules";
    private static final String KEY_COMPANY_ID = "company_id";
    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_SENDER = "sender";

    private static final String TAG = SmsRules.class.getName();

    /**
     * Built on the first getInstance call and reused afterwards, so later Contexts are ignored and
     * the asset is read once per process.
     */
    private static SmsRules instance;
    private List<String> transactionKeywords;
    private List<String> offerKeywords;
    /**
     * Keys are sender codes as written in the JSON; findRuleGroup looks them up upper-cased, so
     * only upper-case keys can be found.
     */
    private HashMap<String, SmsRuleGroup> ruleGroupsBySender;

    private SmsRules(JSONObject jsonObject) {
        version = jsonObject.optInt(KEY_VERSION);
        transactionKeywords = parseStringArray(jsonObject.optJSONArray(KEY_TRANSACTION));
        offerKeywords = parseStringArray(jsonObject.optJSONArray(KEY_OFFER));
        ruleGroupsBySender = new HashMap<>();
        JSONArray rules = jsonObject.optJSONArray(KEY_RULES);
        if (rules != null) {
            for (int i = 0; i < rules.length(); i++) {
                // When two rule entries list the same sender, putAll lets the later entry replace
                // the earlier one.
                ruleGroupsBySender.putAll(parseRuleGroups(rules.optJSONObject(i)));
            }
        }
    }

    private int version;

    public static SmsRules getInstance(Context context) {
        if (instance == null) {
            JSONObject jsonObject = readRulesJson(context);
            instance = new SmsRules(jsonObject);
            // Recorded only on the first load; later calls return the cached instance without
            // touching preferences.
            AnalyserPrefs.getInstance(context).setRuleVersion(instance.version);
        }
        return instance;
    }

    /**
     * Joins the asset's lines with no newline between them, which JSON allows between tokens, then
     * parses the text; a read or parse exception is printed and null is returned, and an opened
     * stream is closed in the finally block.
     */
    private static JSONObject readRulesJson(Context context) {
        InputStream rulesIn = null;
        try {
            rulesIn = context.getAssets().open(RULES_FILE);
            Scanner scanner = new Scanner(rulesIn);
            StringBuffer buf = new StringBuffer();
            while (scanner.hasNext()) {
                buf.append(scanner.nextLine());
            }
            JSONObject object = new JSONObject(buf.toString());
            return object;
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return null;
        } finally {
            if (rulesIn != null) {
                try {
                    rulesIn.close();
                } catch (Exception e) {
                    Logger.logException(TAG, e);
                }
            }
        }
    }

    private static boolean containsKeyword(String sms, List<String> keywords) {
        return SmsUtils.containsKeyword(sms, keywords);
    }

    /**
     * A missing array yields an empty list; optString gives the text form of each element, so
     * numbers become strings.
     */
    private List<String> parseStringArray(JSONArray jsonArray) {
        List<String> ret = new ArrayList<String>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                ret.add(jsonArray.optString(i));
            }
        }
        return ret;
    }

    /**
     * All senders listed in one entry map to the same SmsRuleGroup object; a null entry gives an
     * empty map.
     */
    private HashMap<String, SmsRuleGroup> parseRuleGroups(JSONObject jsonObject) {
        HashMap<String, SmsRuleGroup> map = new HashMap<>();
        if (jsonObject != null) {
            int companyId = jsonObject.optInt(KEY_COMPANY_ID);
            int categoryId = jsonObject.optInt(KEY_CATEGORY_ID);
            SmsRuleGroup ruleGroup = new SmsRuleGroup(companyId, categoryId, jsonObject);
            JSONArray senders = jsonObject.optJSONArray(KEY_SENDER);
            for (int i = 0; i < senders.length(); i++) {
                map.put(senders.optString(i), ruleGroup);
            }
        }
        return map;
    }

    public class SmsRuleGroup {

        private int companyId;
        private int categoryId;
        private List<SmsRulePattern> patterns;

        SmsRuleGroup(int companyId, int categoryId, JSONObject jsonObject) {
            this.companyId = companyId;
            this.categoryId = categoryId;
            patterns = new ArrayList<>();
            JSONArray jsonPatterns = jsonObject.optJSONArray("patterns");
            if (jsonPatterns != null && jsonPatterns.length() != 0) {
                for (int i = 0; i < jsonPatterns.length(); i++) {
                    patterns.add(new SmsRulePattern(jsonPatterns.optJSONObject(i)));
                }
            }
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public List<SmsRulePattern> getPatterns() {
            return patterns;
        }

    }

    public class SmsRulePattern {

        private static final String KEY_GROUP_ID = "group_id";

        private String type;
        private Pattern regex;
        private JSONObject fieldGroups;

        SmsRulePattern(JSONObject jsonObject) {
            regex = Pattern.compile(jsonObject.optString("regex"));
            fieldGroups = jsonObject.optJSONObject("fields");
            type = jsonObject.optString("type");
        }

        public String getType() {
            return type;
        }

        /**
         * Returns a fresh, unmatched Matcher; the caller must run find() or matches() successfully
         * before extractGroup can read groups.
         */
        public Matcher matcher(String sms) {
            return regex.matcher(sms);
        }

        public String extractGroup(Matcher matcher, String field) {
            // The field's group_id picks the regex group: with fields {"amount":{"group_id":2}},
            // extractGroup(m, "amount") returns m.group(2); a field without group_id gives group
            // 0, the whole match.
            return matcher.group(fieldGroups.optJSONObject(field).optInt(KEY_GROUP_ID));
        }

        public int extractInt(Matcher matcher, String field) {
            // Integer.parseInt throws NumberFormatException for text such as "1,200" or a null
            // group.
            return Integer.parseInt(extractGroup(matcher, field));
        }

    }

    public SmsRuleGroup findRuleGroup(String sender) {
        String suffix = SmsUtils.extractSuffix(sender);
        // Example: "ad-abc123" splits to suffix "abc123", looked up as "ABC123"; a sender with two
        // dashes has a null suffix and returns null, as does an unknown code.
        return suffix == null ? null : ruleGroupsBySender.get(suffix.toUpperCase());
    }

    public HashMap<String, SmsRuleGroup> getRuleGroupsBySender() {
        return ruleGroupsBySender;
    }

    /**
     * The text is lowercased and each keyword is searched with a space on both sides, so "debited"
     * matches "rs 10 debited from" but not text ending in "debited."; keywords themselves are not
     * lowercased.
     */
    public boolean isTransactionSms(String sms) {
        return containsKeyword(sms, transactionKeywords);
    }

    public boolean isOfferSms(String sms) {
        return containsKeyword(sms, offerKeywords);
    }

}
