package com.valvaro.core_payments.activity.netbanking;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Click on the retry button of the error row: publishes the row, typed as an error item, through
 * the adapter that currently shows it.
 */
final class RetryClickAction implements View.OnClickListener {
	private final RecyclerView.ViewHolder holder;

	private RetryClickAction(final RecyclerView.ViewHolder holder) {
		this.holder = holder;
	}

	public static View.OnClickListener create(final RecyclerView.ViewHolder holder) {
		return new RetryClickAction(holder);
	}

	@Override
	public void onClick(View view) {
		BankListAdapter.publishClick(holder, NetBankingItemType.TYPE_ERROR);
	}
}
