/*
 * One shared instance holds no state; it casts each failure emission to Throwable and passes it to
 * BusContactDetailsView.logValidationError.
 */
package com.valvaro.bus.mvp.view;

final class ContactDetailsFailureAction implements rx.functions.Action1 {


    private static final ContactDetailsFailureAction INSTANCE = new ContactDetailsFailureAction();

    private ContactDetailsFailureAction() { }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusContactDetailsView.logValidationError((Throwable) o);
    }
}
