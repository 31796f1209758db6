/*
 * Gson-mapped, Java-serializable set of USSD entries, regex rules and a hash string, all read from
 * the JSON keys given in the annotations.
 */
package com.valvaro.newfeed.data;

import com.zalreto.utilities.anaylser.senderrules.model.RegexConfig;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UssdRuleSet implements Serializable {

    @SerializedName("ussds")
    public List<UssdEntry> ussdList;

    @SerializedName("rules")
    public List<RegexConfig.RuleEntry> rules;

    @SerializedName("hashCode")
    public String contentHash;

    /**
     * UssdEntry implements Serializable, so Java serialization of a UssdRuleSet with a
     * non-empty list succeeds.
     */
    public static class UssdEntry implements Serializable {
        @SerializedName("ussd")
        public
        String ussdCode;

        /**
         * Primitive int, so an absent category key leaves 0.
         */
        @SerializedName("category")
        public
        int category;
    }
}
