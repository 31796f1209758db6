package com.zalreto.utilities.rx.eventbus.events;

/**
 * Event that reports whether an operation failed or succeeded.
 */
public class StatusEvent {

    public enum Status2 {
        FAILED,
        SUCCESS
    }

    public Status2 status;

    public StatusEvent(Status2 status) {
        this.status = status;
    }
}
