/*
 * Generic callback that sends an event of type T with optional string data.
 */
package com.zalreto.utilities.tracking2;

public interface EventSender<T> {
    void send (T event, String... data);
}
