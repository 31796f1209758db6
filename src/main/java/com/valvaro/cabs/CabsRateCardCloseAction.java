package com.valvaro.cabs;

/**
 * Closes the rate card popup when a() is called.
 */
final class CabsRateCardCloseAction implements i.d.b_2 {

    private final CabsRateCardPopup popup;

    private CabsRateCardCloseAction(final CabsRateCardPopup popup) {
        this.popup = popup;
    }

    public static i.d.b_2 create(final CabsRateCardPopup popup) {
        return new CabsRateCardCloseAction(popup);
    }

    @Override
    public void a() {
        CabsRateCardPopup.onRateCardClose(popup);
    }
}
