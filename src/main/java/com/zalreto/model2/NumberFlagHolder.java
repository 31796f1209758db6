package com.zalreto.model2;

/**
 * A custom pair object to hold an int and a boolean value
 */
public class NumberFlagHolder {
    /**
     * Defaults to 0 and flag to false until set.
     */
    private int value;
    private boolean flag;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
