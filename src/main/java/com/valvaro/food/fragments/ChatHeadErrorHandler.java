package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Stateless singleton, so it captures no fragment and cannot keep one alive.
 */
final class ChatHeadErrorHandler implements c_2 {
    private static final ChatHeadErrorHandler instance = new ChatHeadErrorHandler();

    private ChatHeadErrorHandler() {
    }

    public static c_2 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Only logs the throwable.
        FoodChatHeadFragment.logError((Throwable) obj);
    }
}
