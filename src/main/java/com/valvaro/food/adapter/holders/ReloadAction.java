/*
 * Stateless singleton action that casts each value to Void and passes it to
 * RestaurantViewHolder4.onVoidDone.
 */
package com.valvaro.food.adapter.holders;

import rx.functions.Action1;

final class ReloadAction implements Action1 {

    private static final ReloadAction INSTANCE = new ReloadAction();

    private ReloadAction() {

    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        RestaurantViewHolder4.onVoidDone((Void)o);
    }
}
