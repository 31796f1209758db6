/*
 * Pairs a BlinkItem with an int index; both fields are public and start unset.
 */
package com.zalreto.utilities.blink.model;

public class BlinkPayload {

    public BlinkItem blinkItem;
    public int index;
}
