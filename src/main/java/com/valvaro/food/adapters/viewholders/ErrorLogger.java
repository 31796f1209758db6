/*
 * Shared singleton Rx callback for stream errors. Each emitted object is cast to Throwable and
 * handed to CollectionGridViewHolder.logError, so a non-Throwable value fails with
 * ClassCastException.
 */
package com.valvaro.food.adapters.viewholders;

final class ErrorLogger implements rx.functions.Action1 {
    private static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        CollectionGridViewHolder.logError((Throwable) error);
    }
}
