package com.valvaro.recharge.fragments;

/**
 * Stateless error logger, so a single shared instance is reused for every subscription.
 */
final class BrowsePlansErrorAction implements i.d.c_2 {
    private static final BrowsePlansErrorAction INSTANCE = new BrowsePlansErrorAction();

    private BrowsePlansErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        RechargeBrowsePlansBaseFragment.logError((Throwable) object);
    }
}
