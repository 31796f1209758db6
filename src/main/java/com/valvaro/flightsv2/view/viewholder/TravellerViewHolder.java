/*
 * Shows one saved traveller as a checkable row with an edit button and an error text, and keeps a
 * caller-owned list of selected traveller ids in step with it. bind restores a preselected
 * traveller only while the list has room under maxSelectable. It then wires the edit button to the
 * select subject and the checkbox to TravellerClickListener. On a tick, that listener calls
 * validateSelection. The check then shows a limit toast, accepts the traveller once every
 * TravellerValidator check passes, or shows a missing-details error.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import app.res.generated.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.flightsv2.helper.TravellerValidator;
import com.valvaro.flightsv2.model.FlightTravellerDetails;

import java.util.List;

public class TravellerViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Both fields are set by bind and read later by validateSelection and the click actions, so
	 * they refer to the most recently bound traveller.
	 */
	String travellerType;
	FlightTravellerDetails details;
	public CheckBox checkBox;
	public ImageButton editButton;
	public TextView errorText;
	public View rootView;

	public TravellerViewHolder(final View itemView) {
		super(itemView);
		checkBox = (CheckBox) itemView.findViewById(R.id.traveller_cb);
		editButton = (ImageButton) itemView.findViewById(R.id.edit_iv);
		errorText = (TextView) itemView.findViewById(R.id.error_tv);
		this.rootView = itemView;
		// Tints the edit icon with the theme's colorPrimary.
		AppUtils.setTint(editButton, com.zalreto.utilities.AppUtils
				.getThemeAttributeValue(R.attr.colorPrimary,
						itemView.getContext()));
	}

	private Context getContext() {
		return this.rootView.getContext();
	}

	public void bind(final FlightTravellerDetails itemData,
			List<Integer> selected,
			final rx.subjects.PublishSubject<Pair<FlightTravellerDetails, String>> selectSubject,
			final rx.subjects.PublishSubject<String> reSubject,
			final rx.subscriptions.CompositeSubscription subscriptions, final String key,
			final int maxSelectable, final int limit, String travellerType) {
		this.details = itemData;
		this.travellerType = travellerType;
		checkBox.setText(itemData.fields.getFullName());
		// A preselected traveller stays selected if its id is already listed or the list still has
		// room; with maxSelectable 2 and ids 5 and 7 selected, a new traveller 9 marked selected
		// is reset.
		if (itemData.isSelected && (selected.contains(itemData.id) || selected.size() < maxSelectable)) {
			// Skips the add when the id is already listed, so rebinding the same row does not
			// count the traveller twice.
			if (!selected.contains(itemData.id)) {
				selected.add(itemData.id);
			}
			// The checkbox is checked through a one-item stream on the main thread rather than
			// directly, and reSubject is told that the selection changed.
			rx.Observable.just(1).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(TravellerToggleAction.create(this));
			reSubject.onNext(key);
		} else {
			// Both the model flag and the checkbox are cleared, so a recycled row does not keep an
			// earlier traveller's tick.
			itemData.isSelected = false;
			checkBox.setChecked(false);
		}
		subscriptions.add(ViewObservables
				.throttledClicks(editButton)
				.subscribe(TravellerSelectAction.create(this, selectSubject, key)));
		// setOnClickListener replaces any listener from an earlier bind, so a tap updates only the
		// current traveller and list.
		checkBox.setOnClickListener(TravellerClickListener.create(this, key,
				maxSelectable, limit, selected, itemData, reSubject));
	}

	/**
	 * Checks run in order: a full list shows the limit toast; otherwise the salutation, name,
	 * date-of-birth and passport checks run, and && stops at the first failure and shows the
	 * missing-details message. Returns true only when every check passes.
	 */
	final boolean validateSelection(final String key, final int maxSelectable,
			final int limit, List<Integer> selected) {
		boolean valid = false;
		if (maxSelectable == selected.size()) {
			showLimitToast(key, selected);
		} else if (TravellerValidator.validateSalutation(key, details)
				&& TravellerValidator.hasValidNames(details)
				&& TravellerValidator.hasValidDob(details, key, limit)
				&& TravellerValidator.validatePassport(details, limit, this.travellerType)) {
			valid = true;
		} else {
			ViewUtils.setTextOrVisibility(
					errorText,
					rootView.getContext().getString(
							R.string.tz_traveller_details_missing), View.GONE);
		}
		return valid;
	}

	private void showLimitToast(final String key, final List<Integer> selected) {
		final int pluralRes;
		// Keys other than "Adult" and "Child" use the tz_infants plural.
		switch (key) {
		case "Adult":
			pluralRes = R.plurals.tz_adults;
			break;
		case "Child":
			pluralRes = R.plurals.tz_childes;
			break;
		default:
			pluralRes = R.plurals.tz_infants;
		}
		// The selected count serves both as the plural quantity and as its format argument, after
		// the description and a space.
		final String message = getContext().getString(
				R.string.tz_traveller_already_selected_desc)
				+ " "
				+ getContext().getResources().getQuantityString(pluralRes,
						selected.size(), selected.size());
		ZalretoApplication.getInstance().showToast(message);
	}
}
