/*
 * Shared error handler for product card click subscriptions; it casts the error to Throwable and
 * passes it to ProductHolder.logCardError.
 */
package com.valvaro.homeservices.homeservices.holders;

final class ProductCardErrorAction implements rx.functions.Action1 {

    private static final ProductCardErrorAction INSTANCE = new ProductCardErrorAction();

    private ProductCardErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        ProductHolder.logCardError((Throwable) throwable);
    }

}
