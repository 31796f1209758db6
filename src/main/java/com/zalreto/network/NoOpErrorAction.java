package com.zalreto.network;

/**
 * no-op error action
 */
final class NoOpErrorAction implements i.d.c_2 {

    private final static NoOpErrorAction INSTANCE =
            new NoOpErrorAction();

    private NoOpErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // A non-Throwable argument would throw ClassCastException here.
        NetworkModule.ignoreError((Throwable) o);
    }
}
