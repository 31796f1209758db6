/*
 * One shared, stateless Action1 instance that passes each error from an Rx stream to the chat head
 * fragment's static error logger.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ChatHeadErrorHandler implements Action1 {
    private static final ChatHeadErrorHandler instance = new ChatHeadErrorHandler();

    private ChatHeadErrorHandler() {
    }

    public static Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FoodChatHeadFragment.logError((Throwable) obj);
    }
}
