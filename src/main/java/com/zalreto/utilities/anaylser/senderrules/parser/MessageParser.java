package com.zalreto.utilities.anaylser.senderrules.parser;

import com.zalreto.utilities.anaylser.senderrules.model.RegexConfig;
import com.zalreto.utilities.anaylser.senderrules.model.SmsMessage2;

import java.util.Map;

/**
 * Sorts a message by the sender rules.
 */
public interface MessageParser {

    /**
     * Returns null when no rule matches; otherwise "sender", "type", "time", "sms_id" and "data"
     * (a HashMap of field name to captured text).
     */
    Map<String, Object> parse(SmsMessage2 message);

    void setRules(RegexConfig rules);
}
