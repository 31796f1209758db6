/*
 * Binds a TabsOffer.PopupData and an OfferDialog to a CabsFragment. Each confirmation dialog
 * selection is then forwarded, together with both captured values, to
 * sendAddAccountEventFromPopup.
 */
package com.valvaro.cabs.fragments;

import com.valvaro.cabs.data.TabsOffer;
import com.valvaro.cabs.dialogs.OfferDialog;

import modularity.cabs.ConfirmationDialog;

final class CabsFragmentConfirmationListener implements ConfirmationDialog.DialogActionListener {
    private final CabsFragment fragment;
    private final TabsOffer.PopupData data;
    private final OfferDialog dialog;

    private CabsFragmentConfirmationListener(CabsFragment fragment, TabsOffer.PopupData data, OfferDialog dialog) {
        this.fragment = fragment;
        this.data = data;
        this.dialog = dialog;
    }

    public static ConfirmationDialog.DialogActionListener bind(CabsFragment fragment, TabsOffer.PopupData data, OfferDialog dialog) {
        return new CabsFragmentConfirmationListener(fragment, data, dialog);
    }

    @Override
    public void onClick(int selection) {
        // Data and dialog are fixed when bind runs and only selection varies per click, so one
        // listener serves exactly one popup and dialog pair.
        fragment.sendAddAccountEventFromPopup(data, dialog, selection);
    }
}
