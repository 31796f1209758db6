/*
 * Each instance is bound by create to one view. The raw Action1 type hands call a plain Object,
 * and anything other than a CharSequence fails the cast.
 */
package com.valvaro.bus.mvp.view;

/**
 * Passes each text emission to BusContactDetailsView.onEmailChanged as a CharSequence.
 */
final class ContactDetailsTextAction implements rx.functions.Action1 {

    private final BusContactDetailsView view;

    private ContactDetailsTextAction(BusContactDetailsView view) {this.view = view;}

    public static rx.functions.Action1 create(BusContactDetailsView view) {
        return new ContactDetailsTextAction(view);
    }

    @Override
    public void call(Object charSequence) {
        BusContactDetailsView.onEmailChanged(view, (CharSequence) charSequence);
    }
}
