package com.valvaro.recharge.activity.transactions.recharge;

/**
 * Stateless singleton; errors are routed to a static handler so no activity is retained.
 */
final class RechargeErrorHandler implements i.d.c_2 {

    private static final RechargeErrorHandler INSTANCE = new RechargeErrorHandler();

    private RechargeErrorHandler() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        RechargeActivityV2.handleRechargeError((Throwable) error);
    }

}
