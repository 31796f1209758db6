/*
 * Action0 that holds a CabsRateCardPopup and, when run, calls the static onRateCardClose with that
 * popup. It takes no emitted value.
 */
package com.valvaro.cabs;

final class CabsRateCardCloseAction implements rx.functions.Action0 {

    private final CabsRateCardPopup popup;

    private CabsRateCardCloseAction(final CabsRateCardPopup popup) {
        this.popup = popup;
    }

    public static rx.functions.Action0 create(final CabsRateCardPopup popup) {
        return new CabsRateCardCloseAction(popup);
    }

    @Override
    public void call() {
        CabsRateCardPopup.onRateCardClose(popup);
    }
}
