package com.valvaro.cabs;

final class UserCancelRideErrorListener implements i.d.c_2<Throwable> {
    /**
     * It holds no state and calls a static handler, so a single shared instance is enough.
     */
    private static final UserCancelRideErrorListener INSTANCE = new UserCancelRideErrorListener();

    private UserCancelRideErrorListener() {
    }

    public static i.d.c_2<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Throwable throwable) {
        UserCancelRideDialog.onCancelDeclinedError(throwable);
    }
}
