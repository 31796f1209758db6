/*
 * Holds a text label with an on/off flag, both set by the constructor.
 */
package com.valvaro.food.data;

public class LabeledFlag {
    public String label;
    public boolean enabled;

    public LabeledFlag(String label, boolean enable){
        this.label = label;
        this.enabled = enable;
    }
}
