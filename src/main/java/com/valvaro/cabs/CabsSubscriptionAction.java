package com.valvaro.cabs;

/**
 * Shared stateless action; each subscriber it receives is handed to CabsActivity.handleSubscriber.
 */
final class CabsSubscriptionAction implements i.d_2.a_2 {
    private static final CabsSubscriptionAction INSTANCE;

    static {
        INSTANCE = new CabsSubscriptionAction();
    }

    private CabsSubscriptionAction() {
    }

    public static i.d_2.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        CabsActivity.handleSubscriber((i.j_2) value);
    }
}
