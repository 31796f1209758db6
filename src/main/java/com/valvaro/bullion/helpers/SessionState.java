/*
 * Mutable holder for an enabled flag and a count, which start as false and 0 until their setters
 * are called.
 */
package com.valvaro.bullion.helpers;

public class SessionState {
    private boolean enabled;
    private int count;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
