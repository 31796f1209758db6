/*
 * Carries an error kind and a message together; NO_NETWORK is the only kind defined.
 */
package com.zalreto.utilities.rx.eventbus.events;

public class ErrorEvent {

    public enum ErrorType {
        NO_NETWORK
    }

    public ErrorEvent(ErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public ErrorType type;
    public String message;

}
