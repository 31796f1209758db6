/*
 * Holds one public string constant whose value equals its own name.
 */
package com.valvaro.core_payments.timer;

public class BullionConstants {
    public static final String BULLION = "BULLION";
}
