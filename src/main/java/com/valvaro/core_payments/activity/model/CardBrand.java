/*
 * Lists four card brands, each declared with a numeric id argument.
 */
package com.valvaro.core_payments.activity.model;

public enum CardBrand {
    American_Express(1),
    Maestro(2),
    Mastercard(3),
    Visa(4);

    CardBrand(int id){

    }
}
