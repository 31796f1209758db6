package com.valvaro.bus.mvp.view;

/**
 * Passes each text emission to BusContactDetailsView.onContactDetailsChanged as a CharSequence.
 */
final class ContactDetailsChangeAction implements i.d.c_2 {

    private final BusContactDetailsView view;

    private ContactDetailsChangeAction(BusContactDetailsView view) {this.view = view;}

    public static i.d.c_2 create(BusContactDetailsView view) {
        return new ContactDetailsChangeAction(view);
    }

    @Override
    public void call(Object charSequence) {
        BusContactDetailsView.onContactDetailsChanged(view, (CharSequence) charSequence);
    }
}
