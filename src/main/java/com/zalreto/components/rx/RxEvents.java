package com.zalreto.components.rx;

/**
 * Events that the rx components pass on: a type code and the data that goes with it.
 */
public class RxEvents {

    public static class RxEvent {
        public final int type;
        public final Object data;

        public RxEvent(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }
}
