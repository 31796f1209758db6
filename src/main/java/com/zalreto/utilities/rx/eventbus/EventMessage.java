/*
 * Generic payload pairing an int code with a varargs argument array.
 */
package com.zalreto.utilities.rx.eventbus;

public class EventMessage {

    public int what;
    public Object[] args;

    public EventMessage(int what, Object... args) {
        this.what = what;
        this.args = args;
    }
}
