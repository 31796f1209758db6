/*
 * Error callback that casts its argument to Throwable and hands it to NetworkModule.handleError,
 * which posts session-expired events for an HTTP 401.
 */
package com.zalreto.network;

final class UnauthorizedErrorAction implements rx.functions.Action1 {

    private final static UnauthorizedErrorAction INSTANCE =
            new UnauthorizedErrorAction();

    private UnauthorizedErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        NetworkModule.handleError((Throwable) o);
    }
}
