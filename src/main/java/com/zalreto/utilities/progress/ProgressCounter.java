/*
 * Abstract counter that holds max and current values; each subclass defines how advance moves
 * current.
 */
package com.zalreto.utilities.progress;

abstract public class ProgressCounter {

    protected int max, current;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public abstract void advance();
}
