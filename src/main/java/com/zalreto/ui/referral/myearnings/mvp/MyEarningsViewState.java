/*
 * Holds the last earnings model, stores it in the saved-state Bundle through Parceler, and replays
 * it to the view when applied.
 */
package com.zalreto.ui.referral.myearnings.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.ui.referral.myearnings.MyEarningsModel;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import org.parceler.Parcels;

public class MyEarningsViewState implements RestorableViewState<MyEarningsView> {

	private static final String	TAG					= MyEarningsViewState.class.getSimpleName();
	private static final String	KEY_DATA			= "my_earnings_data";

	private MyEarningsModel		data;

	public void setData(MyEarningsModel data) {
		this.data = data;
	}

	@Override
	public void saveInstanceState(@NonNull Bundle out) {
		// Writes nothing when no model is set, so a later restore from this bundle returns null.
		if (data != null) {
			out.putParcelable(KEY_DATA, Parcels.wrap(data));
		}
	}

	@Override
	public RestorableViewState<MyEarningsView> restoreInstanceState(Bundle in) {
		// Returns this only when the bundle holds the key; a null bundle or a missing key gives
		// null.
		if (in != null && in.containsKey(KEY_DATA)) {
			data = Parcels.unwrap(in.getParcelable(KEY_DATA));
			return this;
		}
		return null;
	}

	@Override
	public void apply(MyEarningsView view, boolean retained) {
		// Replays only a model whose friends array is non-null; a model with null friends is kept
		// but not shown.
		if (data != null && data.friends != null) {
			view.showAnimatedData(data);
		}
	}
}
