/*
 * CabData subtype whose only addition is the type constant auto.
 */
package com.valvaro.cabs.data;

public class AutoCab extends CabData {

   public static final String AUTO_TYPE = "auto";
}
