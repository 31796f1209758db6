package com.zalreto.utilities.anaylser.senderrules.parser;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.anaylser.senderrules.SenderRegexDao;
import com.zalreto.utilities.anaylser.senderrules.model.RegexConfig;
import com.zalreto.utilities.anaylser.senderrules.model.SmsMessage2;
import com.zalreto.utilities.anaylser.sms.SmsStatusLogger;
import com.zalreto.utilities.anaylser.sms.SmsUtils;
import com.zalreto.utilities.tracking2.EventSender;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.inject.Inject;

/**
 * Matches a message against the rule of its sender and extracts the rule's fields. Rules come from
 * the constructor, or, when injected, from the stored rules of the SenderRegexDao.
 */
public class ParserImpl implements MessageParser {

    private static final String LOG_TAG = ParserImpl.class.getName();

    @Inject
    EventSender eventSender;

    @Inject
    SenderRegexDao senderRegexDao;

    private RegexConfig rules;

    public ParserImpl() {
    }

    public ParserImpl(RegexConfig rules) {
        this.rules = rules;
    }

    @Override
    public void setRules(RegexConfig rules) {
        this.rules = rules;
    }

    @Override
    public Map<String, Object> parse(SmsMessage2 message) {
        if (rules == null && senderRegexDao != null) {
            rules = senderRegexDao.load();
        }
        if (rules == null || rules.rules == null || message == null || message.getBody() == null) {
            return null;
        }
        if (!SmsUtils.isValidSender(message.getSender())) {
            // Personal numbers are not sorted.
            return null;
        }
        RegexConfig.RuleEntry rule = findRule(message.getSender());
        if (rule == null) {
            send(SmsStatusLogger.SmsStatusCode.CODE_SENDER_NOT_MATCHED, message.getSender());
            return null;
        }
        if (rule.patterns != null) {
            for (RegexConfig.PatternEntry pattern : rule.patterns) {
                HashMap<String, String> data = match(pattern, message);
                if (data != null) {
                    Map<String, Object> result = new HashMap<>();
                    result.put("sms_id", message.getId());
                    result.put("sender", message.getSender());
                    result.put("time", message.getTime());
                    result.put("type", rule.type);
                    result.put("data", data);
                    send(SmsStatusLogger.SmsStatusCode.CODE_PARSED_OK, message.getSender(), rule.type);
                    return result;
                }
            }
        }
        send(SmsStatusLogger.SmsStatusCode.CODE_REGEX_NOT_MATCHED, message.getSender());
        return null;
    }

    /**
     * The rule listing the sender's organisation code ("AX-HDFCBK" gives "HDFCBK"), or the whole
     * sender, ignoring case.
     */
    private RegexConfig.RuleEntry findRule(String sender) {
        if (sender == null) {
            return null;
        }
        String suffix = SmsUtils.extractSuffix(sender.trim());
        for (RegexConfig.RuleEntry rule : rules.rules) {
            if (rule == null || rule.senders == null) {
                continue;
            }
            for (String ruleSender : rule.senders) {
                if (ruleSender.equalsIgnoreCase(sender.trim()) || ruleSender.equalsIgnoreCase(suffix)) {
                    return rule;
                }
            }
        }
        return null;
    }

    /**
     * Field i of the pattern takes capture group i + 1; null when the pattern does not match.
     */
    private HashMap<String, String> match(RegexConfig.PatternEntry pattern, SmsMessage2 message) {
        if (pattern == null || pattern.regex == null) {
            send(SmsStatusLogger.SmsStatusCode.CODE_INCORRECT_REGEX, message.getSender());
            return null;
        }
        try {
            Matcher matcher = Pattern.compile(pattern.regex).matcher(message.getBody());
            if (!matcher.find()) {
                return null;
            }
            HashMap<String, String> data = new HashMap<>();
            List<String> fields = pattern.fields;
            if (fields != null) {
                for (int i = 0; i < fields.size() && i < matcher.groupCount(); i++) {
                    data.put(fields.get(i), matcher.group(i + 1));
                }
            }
            return data;
        } catch (PatternSyntaxException e) {
            send(SmsStatusLogger.SmsStatusCode.CODE_INCORRECT_REGEX, message.getSender(), pattern.regex);
        } catch (Exception e) {
            Logger.error(LOG_TAG, "Regex failed for " + message.getSender(), e);
            send(SmsStatusLogger.SmsStatusCode.CODE_REGEX_CRASHED, message.getSender(), pattern.regex);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void send(int code, String... params) {
        if (eventSender != null) {
            eventSender.send(code, params);
        }
    }
}
