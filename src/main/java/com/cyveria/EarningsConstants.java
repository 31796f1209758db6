/*
 * Holds a shared string key for user earnings.
 */
package com.cyveria;

public class EarningsConstants {
    public static final String USER_EARNINGS = "user_earnings";
}
