/*
 * Holds a numeric code and a message, with no logic of its own.
 */
package com.zalreto.utilities.rx.eventbus.events;

public class ResponseInfo {

    public int code;
    public String message;
}
