package com.valvaro.deals.model;

/**
 * Basic struct for two string containers
 */
public class StringPair {

    /**
     * No null checks; either member may hold null.
     */
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves both members null; used where fields are filled in afterwards.
     */
    public StringPair() {
    }
}
