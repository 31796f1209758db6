package com.valvaro.core_payments.activity.netbanking;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click on a bank row: publishes the row's bank, typed as a bank item, through the adapter that
 * currently shows the row.
 */
final class BankClickAction implements View.OnClickListener {
	private final RecyclerView.ViewHolder holder;

	private BankClickAction(final RecyclerView.ViewHolder holder) {
		this.holder = holder;
	}

	public static View.OnClickListener create(final RecyclerView.ViewHolder holder) {
		return new BankClickAction(holder);
	}

	@Override
	public void onClick(View view) {
		BankListAdapter.publishClick(holder, NetBankingItemType.TYPE_BANK);
	}
}
