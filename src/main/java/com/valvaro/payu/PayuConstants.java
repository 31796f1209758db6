/*
 * Holds a PayU constant; DEFAULT_MODE is an int set to zero.
 */
package com.valvaro.payu;

public class PayuConstants {
    public static final int DEFAULT_MODE = 0;

}
