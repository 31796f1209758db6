/*
 * Holds one public key string and one value string, with no behaviour.
 */
package com.valvaro.bus.mvp.model.travellerDetails;

public class StringPair {

    public String key;
    public String value;

}
