/*
 * A bank-listing row holder that only passes its view to the shared base, so it can stand wherever
 * a BaseBankListingViewHolder is expected.
 */
package com.valvaro.bullion.holder;

import android.view.View;

import com.valvaro.bullion.model.BullionBankListingModel;

import rx.subjects.PublishSubject;

public class BankListingViewHolder extends BaseBankListingViewHolder {

    public BankListingViewHolder(View v) {
        super(v);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bind(BullionBankListingModel.BankData bankData, PublishSubject<BullionBankListingModel.BankData> bankListener) {

    }
}
