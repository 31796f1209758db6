package com.zalreto.utilities.anaylser.sms;

import java.util.Iterator;
import java.util.List;

public class SmsUtils {

    // two letter prefix, optional dash, then 3 to 8 letters or digits
    private static final String SENDER_REGEX = "(?i)[A-Z]{2}-?[!,A-Z,0-9]{3,8}\\s*";
    // numeric short codes of up to three digits
    private static final String CODE_REGEX = "(?i)([0-9]{1,3})\\s*";

    public static boolean isValidSender(String sender) {
        if (sender == null || sender.length() == 0) {
            return false;
        } else {
            return sender.matches(SENDER_REGEX) || sender.matches(CODE_REGEX);
        }
    }

    /**
     * Keywords only match as whole words surrounded by spaces in the lower-cased SMS, so a keyword
     * at the very start or end of the text, or beside punctuation, is not found. For example,
     * "debited" matches in "was debited by" but not in "debited." or in a message that starts with
     * "debited".
     */
    static boolean containsKeyword(String sms, List<String> keywords) {
        boolean isKeywordFound = false;
        if (keywords == null || keywords.size() == 0 || sms == null) {
            isKeywordFound = false;
        } else {
            sms = sms.toLowerCase();
            for (String k : keywords) {
                k = " " + k + " ";
                if (sms.contains(k)) {
                    isKeywordFound = true;
                    break;
                }
            }
        }
        return isKeywordFound;
    }

    /**
     * extract suffix out of senders having format A-Z{2}-[alphanumreric]{3,8}
     * the suffix is the organisation code, this is what we are interested in.
     * A sender without a dash is returned as it is, one with more than one dash gives null.
     */
    public static String extractSuffix(String sender) {
        String suffix = null;
        // For example, "AX-HDFCBK" splits into two parts and gives "HDFCBK". A null sender throws
        // here.
        String[] split = sender.split("-");
        if (split.length == 2) {
            suffix = split[1];
        } else if (split.length == 1) {
            suffix = sender;
        }
        return suffix;
    }
}
