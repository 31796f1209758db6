/*
 * One shared instance holds no state; it casts each error emission to Throwable and forwards it to
 * BusContactDetailsView.logError.
 */
package com.valvaro.bus.mvp.view;

final class ContactDetailsErrorAction implements rx.functions.Action1 {


    private static final ContactDetailsErrorAction INSTANCE = new ContactDetailsErrorAction();

    private ContactDetailsErrorAction() { }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusContactDetailsView.logError((Throwable) o);
    }
}
