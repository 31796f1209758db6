/*
 * Shows a bank's address and IFSC code in a list row, and on a tap pushes the bound BankData into
 * the PublishSubject given at bind time. The constructor registers the holder as the row's click
 * listener. bind must run before any tap, because onClick reads the data and the subject stored
 * there.
 */
package com.valvaro.bullion.holder;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionBankListingModel;

import rx.subjects.PublishSubject;

public class BankDetailsViewHolder extends BaseBankListingViewHolder {

    private TextView addressView;
    private TextView ifscView;

    private BullionBankListingModel.BankData bankData;
    private PublishSubject<BullionBankListingModel.BankData> listener;

    public BankDetailsViewHolder(View itemView) {
        super(itemView);
        addressView = (TextView) itemView.findViewById(R.id.tv_bank_listing_address);
        ifscView = (TextView) itemView.findViewById(R.id.tv_bank_listing_ifsc);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(BullionBankListingModel.BankData data, PublishSubject<BullionBankListingModel.BankData> bankListener) {
        ViewUtils.setText(addressView, data.address);
        ViewUtils.setText(ifscView, data.ifsc);
        this.bankData = data;
        this.listener = bankListener;
    }

    @Override
    public void onClick(View v) {
        listener.onNext(bankData);
    }
}
