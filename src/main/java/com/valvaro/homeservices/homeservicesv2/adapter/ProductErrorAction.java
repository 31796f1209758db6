/*
 * Singleton onError callback that casts the received object to Throwable and passes it to
 * ProductAdapter.ProductViewHolder.logError.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import rx.functions.Action1;

final class ProductErrorAction implements Action1 {

    private static final ProductErrorAction INSTANCE = new ProductErrorAction();

    private ProductErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        ProductAdapter.ProductViewHolder.logError(e);
    }
}
