package com.valvaro.homeservices.homeservices.holders;

/**
 * Single-instance error handler for product card clicks.
 */
final class ProductCardErrorAction implements i.d.c_2 {

    private static final ProductCardErrorAction INSTANCE = new ProductCardErrorAction();

    private ProductCardErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        ProductHolder.logCardError((Throwable) throwable);
    }

}
