/*
 * CabData subtype whose only addition is the type constant not_available.
 */
package com.valvaro.cabs.data;

public class UnavailableCab extends CabData {

    public static final String NOT_AVAILABLE_TYPE = "not_available";
}
