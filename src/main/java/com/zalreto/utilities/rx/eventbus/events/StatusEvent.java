/*
 * Reports whether something failed or succeeded through one of two status values.
 */
package com.zalreto.utilities.rx.eventbus.events;

public class StatusEvent {

    public enum Status {
        FAILED,
        SUCCESS
    }

    public Status status;

    public StatusEvent(Status status) {
        this.status = status;
    }
}
