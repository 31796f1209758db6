/*
 * Contract for the bank listing screen, on top of the LceView lifecycle for
 * BullionBankListingModel. It lists banks, shows an empty view, toggles the add-bank button and
 * the bank selection, and opens the add-bank form.
 */
package com.valvaro.bullion.view;

import com.valvaro.bullion.model.BullionBankListingModel;

import java.util.ArrayList;

import in.garmefen.mvp.lce.LceView;

public interface BankListingView extends LceView<BullionBankListingModel> {

    void showEmptyView();

    void showAddBankButton();

    void hideAddBankButton();

    void showBankSelection();

    void hideBankSelection();

    void showBanks(ArrayList<BullionBankListingModel.BankData> banks);

    /** Adds the banks of a further page after those already listed. */
    void appendPage(BullionBankListingModel page);

    void showAddBankForm();

}
