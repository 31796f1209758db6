package com.zalreto.components.rx;

/**
 * Holder of the event type that screens pass through their rx streams: a type code and its data.
 */
public class RxBus {

    public static class RxEvent {
        public final int type;
        public final Object data;

        public RxEvent(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }
}
