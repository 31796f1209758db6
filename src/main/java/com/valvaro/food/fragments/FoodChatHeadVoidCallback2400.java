/*
 * Passes each value from an rx stream to the chat head fragment's static access$2400 method,
 * together with the fragment given to create. Each value is cast to Void first.
 */
package com.valvaro.food.fragments;

final class FoodChatHeadVoidCallback2400 implements rx.functions.Action1 {
    private final FoodChatHeadFragment fragment;

    private FoodChatHeadVoidCallback2400(FoodChatHeadFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodChatHeadFragment fragment) {
        return new FoodChatHeadVoidCallback2400(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodChatHeadFragment.access$2400(this.fragment, (Void) obj);
    }
}
