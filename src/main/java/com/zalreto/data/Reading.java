/*
 * Pairs a float value with an enabled flag, both set by the constructor.
 */
package com.zalreto.data;

public class Reading {
    public float value;
    public boolean enabled;

    public Reading(float value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
