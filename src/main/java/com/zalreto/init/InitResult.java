/*
 * Holds a result value and an int status, both public and mutable.
 */
package com.zalreto.init;

public class InitResult {

    public int status;
    public Object value;

    public InitResult(Object value, int status) {
        this.status = status;
        this.value = value;
    }
}
