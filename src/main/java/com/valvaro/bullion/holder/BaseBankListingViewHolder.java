/*
 * Common type for bank-listing rows: a RecyclerView holder that is also a click listener, whose
 * bind takes one BankData plus the PublishSubject that row taps are reported to.
 */
package com.valvaro.bullion.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.bullion.model.BullionBankListingModel;

import rx.subjects.PublishSubject;

public abstract class BaseBankListingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseBankListingViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(BullionBankListingModel.BankData bankData, PublishSubject<BullionBankListingModel.BankData> bankListener);
}
