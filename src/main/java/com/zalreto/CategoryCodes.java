/*
 * Integer category codes and a mapping from category names to them; unlisted names and RECHARGE
 * both yield CATEGORY_DEFAULT.
 */
package com.zalreto;

public class CategoryCodes {
    public static final int CATEGORY_DEFAULT = 1;
    public static final int CATEGORY_FOOD = 19;
    public static final int CATEGORY_LAUNDRY = 6;
    public static final int CATEGORY_MEAL = 30;
    public static final int CATEGORY_DEALS = 31;
    public static final int CATEGORY_UTILITY = 32;
    public static final int CATEGORY_UNKNOWN = 100;

    public static int toCategoryId(String category) {
        // Matching is exact and case-sensitive, so "meal" returns 1 rather than 30. A null
        // argument throws NullPointerException from the string switch.
        switch (category) {
            case "MEAL":
                return CATEGORY_MEAL;
            case "LAUNDRY":
                return CATEGORY_LAUNDRY;
            case "DEALS":
                return CATEGORY_DEALS;
            case "RECHARGE":
                return CATEGORY_DEFAULT;
            case "UTILITY":
                return CATEGORY_UTILITY;
            case "FOOD":
                return CATEGORY_FOOD;
            default:
                return CATEGORY_DEFAULT;
        }
    }
}
