/*
 * Shared, stateless error handler for financial service card click subscriptions; it casts the
 * received error to Throwable and hands it to FinancialServicesHolder's logger.
 */
package com.valvaro.homeservices.homeservices.holders;

final class FinancialServicesErrorAction implements rx.functions.Action1 {

    private static final FinancialServicesErrorAction INSTANCE = new FinancialServicesErrorAction();

    private FinancialServicesErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        FinancialServicesHolder.logError((Throwable) throwable);
    }

}
