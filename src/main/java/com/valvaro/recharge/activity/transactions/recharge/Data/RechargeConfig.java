/*
 * Gson-mapped, Serializable configuration of regex rule entries, a hash string and a list of USSD
 * commands.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import com.zalreto.utilities.anaylser.senderrules.model.RegexConfig;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RechargeConfig implements Serializable {

    @SerializedName("rules")
    public List<RegexConfig.RuleEntry> rules;

    /**
     * Filled from the JSON key "hashCode"; the Java field name differs, so only the annotation
     * controls parsing.
     */
    @SerializedName("hashCode")
    public String configHash;

    @SerializedName("ussds")
    public List<UssdCommand> ussdCommands;

    /**
     * Must be Serializable because the outer config holds a list of these; otherwise Java
     * serialization of it would fail.
     */
    public static class UssdCommand implements Serializable {

        @SerializedName("ussd")
        public String ussd;

        @SerializedName("category")
        public int category;
    }
}
