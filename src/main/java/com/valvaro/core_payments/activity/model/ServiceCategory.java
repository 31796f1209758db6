/*
 * Holds numeric service category codes and maps category names to them.
 */
package com.valvaro.core_payments.activity.model;

public class ServiceCategory {
    public static final int DEFAULT = 1;
    public static final int FOOD = 19;
    public static final int LAUNDRY = 6;
    public static final int MEAL = 30;
    public static final int DEALS = 31;
    public static final int UTILITY = 32;
    public static final int RECHARGE = 100;


    /**
     * Exact, case-sensitive match: "LAUNDRY" gives 6, while "laundry" or any unlisted name gives
     * DEFAULT (1); a null argument throws NullPointerException from the string switch.
     */
    public static int categoryCodeOf(String category){
        switch (category){
            case "FOOD":
                return FOOD;
            case "LAUNDRY":
                return LAUNDRY;
            case "MEAL":
                return MEAL;
            case "DEALS":
                return DEALS;
            case "UTILITY":
                return UTILITY;
            case "RECHARGE":
            default:
                return DEFAULT;
        }
    }
}
