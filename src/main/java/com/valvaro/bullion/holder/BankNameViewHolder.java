/*
 * Shows a bank's name in a list row and emits the bound BankData to the PublishSubject received in
 * bind when the row is tapped. The holder registers itself as the row's click listener in the
 * constructor, so bind has to run before a tap reaches onClick.
 */
package com.valvaro.bullion.holder;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionBankListingModel;

import rx.subjects.PublishSubject;

public class BankNameViewHolder extends BaseBankListingViewHolder {

    private TextView nameView;

    private BullionBankListingModel.BankData bankData;
    private PublishSubject<BullionBankListingModel.BankData> listener;

    public BankNameViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.tv_bank_listing_name);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(BullionBankListingModel.BankData data, PublishSubject<BullionBankListingModel.BankData> bankListener) {
        ViewUtils.setText(nameView, data.name);
        this.bankData = data;
        this.listener = bankListener;
    }

    @Override
    public void onClick(View v) {
        listener.onNext(bankData);
    }
}
