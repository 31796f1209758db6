/*
 * Mosby restorable view state that keeps the last bank listing so the screen can be redrawn. A
 * caller stores the model with setBankListing. saveInstanceState then parcels it into the Bundle
 * under bank_listing_data, restoreInstanceState unwraps it, and apply hands it to the view.
 */
package com.valvaro.bullion.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bullion.model.BullionBankListingModel;
import com.valvaro.bullion.view.BankListingView;

import org.parceler.Parcels;

import com.zalreto.utilities.StringUtils;

public class BankListingViewState implements RestorableViewState<BankListingView> {

    private BullionBankListingModel bankListing;

    public void setBankListing(BullionBankListingModel bankListing) {
        this.bankListing = bankListing;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        if (bankListing != null) {
            bundle.putParcelable("bank_listing_data", Parcels.wrap(BullionBankListingModel.class, bankListing));
        }
    }

    @Override
    public RestorableViewState<BankListingView> restoreInstanceState(Bundle bundle) {
        BankListingViewState viewState = this;
        // Returning null when the bundle or key is missing tells Mosby there is no saved state.
        // The screen then starts fresh instead of applying an empty state.
        if (bundle != null && bundle.containsKey("bank_listing_data")) {
            bankListing = (BullionBankListingModel) Parcels.unwrap(bundle.getParcelable("bank_listing_data"));
        } else {
            viewState = null;
        }
        return viewState;
    }

    @Override
    public void apply(BankListingView view, boolean retained) {
        // The view is updated only when isEmptyList reports the bank list as non-empty. A model
        // with no banks is still saved and restored but never shown from here.
        if (bankListing != null && !StringUtils.isEmptyList(bankListing.bankData))
            view.showData(bankListing);
    }
}
