package com.zalreto.ui.event;

/**
 * A screen event of the onboarding flow: the step to show next and the data it needs.
 */
public class BusEvent<T> {
    public final int type;
    public final T data;

    public BusEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
