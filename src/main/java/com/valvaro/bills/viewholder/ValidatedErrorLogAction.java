/*
 * Stateless singleton error handler for ValidatedAttributeViewHolder's editor-action subscription;
 * each error is cast to Throwable and passed to ValidatedAttributeViewHolder.logError.
 */
package com.valvaro.bills.viewholder;

import rx.functions.Action1;

final class ValidatedErrorLogAction implements Action1<Object> {
    private static final ValidatedErrorLogAction INSTANCE = new ValidatedErrorLogAction();

    private ValidatedErrorLogAction() {
    }

    public static Action1<Object> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ValidatedAttributeViewHolder.logError((Throwable) o);
    }
}
