/*
 * Defines the SMS categories, each with a numeric id stored in the database and a lowercase label,
 * and maps a stored id back to its constant, falling back to UNKNOWN.
 */
package com.zalreto.utilities.anaylser.sms;

public enum SmsCategory {

    UNKNOWN(-1, "unknown"),
    TRAVEL(0, "travel"),
    SHOPPING(1, "shopping"),
    FINANCE(2, "finance"),
    TELECOME(3, "telecome"),
    MISCELLANEOUS(4, "miscellaneous");

    /**
     * Every category except UNKNOWN, used when a query names no category.
     */
    public static final SmsCategory[] ALL_CATEGORIES = new SmsCategory[]{

            TRAVEL, SHOPPING, FINANCE, TELECOME, MISCELLANEOUS
    };

    public final int id;
    public final String name;

    SmsCategory (int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Linear scan over values(): 2 returns FINANCE, while an id with no match, such as 7, returns
     * UNKNOWN rather than null.
     */
    public static SmsCategory getSmsCategory (int id) {
        SmsCategory defCategory = UNKNOWN;
        for (SmsCategory category : values()) {
            if (category.id == id) {
                defCategory = category;
                break;
            }
        }
        return defCategory;
    }
}
