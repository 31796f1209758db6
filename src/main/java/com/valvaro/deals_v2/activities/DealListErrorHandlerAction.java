package com.valvaro.deals_v2.activities;

/**
 * Holds the activity strongly while referenced.
 */
final class DealListErrorHandlerAction implements i.d.c_2 {

    private final DealListActivity activity;

    private DealListErrorHandlerAction(DealListActivity activity) {
        this.activity = activity;
    }

    public static i.d.c_2 create(DealListActivity activity) {
        return new DealListErrorHandlerAction(activity);
    }

    @Override
    public void call(Object throwable) {
        // A value that is not a Throwable throws ClassCastException here; null reaches
        // handleErrorHandler unchanged.
        activity.handleErrorHandler((Throwable) throwable);
    }
}
