/*
 * Handles taps on a traveller's checkbox after the checkbox has already flipped its own state. A
 * new tick is kept only if the holder's validateSelection passes. In that case the traveller's id
 * joins the selected list, its isSelected flag is set and the key is emitted; a failed check flips
 * the box back. An untick removes the id, clears the flag and emits the key.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

import com.valvaro.flightsv2.model.FlightTravellerDetails;

import java.util.List;

final class TravellerClickListener implements View.OnClickListener {
    private final TravellerViewHolder holder;
    private final FlightTravellerDetails traveller;
    /**
     * The list given to bind, changed in place, so the caller sees every addition and removal.
     */
    private final List selected;
    private final rx.subjects.PublishSubject selectionSubject;
    private final String key;
    private final int maxSelectable;
    private final int limit;

    private TravellerClickListener(final TravellerViewHolder holder, final String key, final int maxSelectable, final int limit, final List selected, final FlightTravellerDetails traveller, final rx.subjects.PublishSubject selectionSubject) {
        this.holder = holder;
        this.key = key;
        this.maxSelectable = maxSelectable;
        this.limit = limit;
        this.selected = selected;
        this.traveller = traveller;
        this.selectionSubject = selectionSubject;
    }

    public static View.OnClickListener create(final TravellerViewHolder holder, final String key, final int maxSelectable, final int limit, final List selected, final FlightTravellerDetails traveller, final rx.subjects.PublishSubject selectionSubject) {
        return new TravellerClickListener(holder, key, maxSelectable, limit, selected, traveller, selectionSubject);
    }

    @Override
    public void onClick(final View v) {
        if (holder.checkBox.isChecked()) {
            // For example, with maxSelectable 2 and two ids already selected, validateSelection
            // shows the limit toast and returns false, so the tick is undone.
            if (holder.validateSelection(key, maxSelectable, limit, selected)) {
                selected.add(traveller.id);
                traveller.isSelected = true;
                // Emits the traveller key so that subscribers learn this group's selection
                // changed.
                selectionSubject.onNext(key);
            } else {
                holder.checkBox.toggle();
            }
        } else {
            selected.remove(traveller.id);
            traveller.isSelected = false;
            selectionSubject.onNext(key);
        }
    }
}
