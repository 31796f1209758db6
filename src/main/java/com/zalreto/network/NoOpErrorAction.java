/*
 * Error callback that casts its argument to Throwable and passes it to NetworkModule.ignoreError,
 * whose body is empty.
 */
package com.zalreto.network;

/**
 * no-op error action
 */
final class NoOpErrorAction implements rx.functions.Action1 {

    private final static NoOpErrorAction INSTANCE =
            new NoOpErrorAction();

    private NoOpErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        NetworkModule.ignoreError((Throwable) o);
    }
}
