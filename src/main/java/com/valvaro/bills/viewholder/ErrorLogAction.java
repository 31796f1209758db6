/*
 * Stateless singleton error handler for the editor-action subscription in
 * BillerAttributeViewHolder. Each error must be a Throwable and is handed to
 * BillerAttributeViewHolder.logError.
 */
package com.valvaro.bills.viewholder;

import rx.functions.Action1;

final class ErrorLogAction implements Action1<Object> {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1<Object> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BillerAttributeViewHolder.logError((Throwable) o);
    }
}
