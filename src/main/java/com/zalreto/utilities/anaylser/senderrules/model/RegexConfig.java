package com.zalreto.utilities.anaylser.senderrules.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Sender rules as the server (handlers/{version}) and the bundled assets give them: each rule names
 * the senders it applies to, the type of message and the patterns that pull its fields out.
 */
public class RegexConfig implements Serializable {

    @SerializedName("version")
    public long version;

    @SerializedName("rules")
    public List<RuleEntry> rules;

    /**
     * One sender rule; a sender matches when its organisation code (the part after the dash) is
     * listed, ignoring case.
     */
    public static class RuleEntry implements Serializable {

        @SerializedName("senders")
        public List<String> senders;

        @SerializedName("type")
        public String type;

        @SerializedName("patterns")
        public List<PatternEntry> patterns;
    }

    /**
     * A regex and the field name of each capture group, in group order (group 1 first).
     */
    public static class PatternEntry implements Serializable {

        @SerializedName("regex")
        public String regex;

        @SerializedName("fields")
        public List<String> fields;
    }
}
