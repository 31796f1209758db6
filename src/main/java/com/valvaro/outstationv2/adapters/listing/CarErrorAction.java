package com.valvaro.outstationv2.adapters.listing;

/**
 * Shared stateless error handler for car row click streams.
 */
final class CarErrorAction implements i.d.c_2 {
    private static final CarErrorAction INSTANCE = new CarErrorAction();

    private CarErrorAction() {
    }

    public static i.d.c_2 getInstance(){
        return INSTANCE;
    }

    /**
     * Expects a Throwable; any other argument fails the cast.
     */
    @Override public void call(Object throwable) {
        CarListingViewHolder.logError((Throwable) throwable);
    }
}
