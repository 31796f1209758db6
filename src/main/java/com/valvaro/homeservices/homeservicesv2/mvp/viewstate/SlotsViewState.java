/*
 * Saves and restores the slot screen's data and tooltip position: the slots go into the Bundle as
 * a Parceler wrapper under SLOTS_KEY and the tooltip index as an int under TOOLTIP_KEY, and apply
 * shows the slots through showData. initHelper must be called before saving or applying, because
 * both are skipped while helper is null.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.SlotsContract;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots;

import org.parceler.Parcels;

public class SlotsViewState implements RestorableViewState<SlotsContract.SlotsView> {

    private static final String TAG = SlotsViewState.class.getSimpleName();

    private static final String SLOTS_KEY = "home_services_slots_data";
    private static final String TOOLTIP_KEY = "home_services_slots_tooltip_data";

    private HomeServicesV2Slots slots;
    /**
     * Defaults to 0 until set or restored.
     */
    private int tooltipPosition;
    private HomeServicesV2Helper helper;

    public void initHelper() {
        helper = new HomeServicesV2Helper();
    }

    public void setSlots(HomeServicesV2Slots slots) {
        this.slots = slots;
    }

    public HomeServicesV2Slots getSlots() {
        return slots;
    }

    public void setTooltipPosition(int pos) {
        tooltipPosition = pos;
    }

    public int getTooltipPosition() {
        return tooltipPosition;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        log("saveInstanceState" + outState);
        // Invalid slots are not written, but the tooltip position below always is.
        if (helper != null && helper.isSlotsValid(slots)) {
            outState.putParcelable(SLOTS_KEY, Parcels.wrap(slots));
        }
        outState.putInt(TOOLTIP_KEY, tooltipPosition);
    }

    @Override
    public RestorableViewState<SlotsContract.SlotsView> restoreInstanceState(Bundle state) {
        boolean restored = false;
        // The tooltip is read only when slots were saved; for example, invalid slots with tooltip
        // 3 write just TOOLTIP_KEY, so restore returns null and tooltipPosition keeps its current
        // value.
        if (state != null && state.containsKey(SLOTS_KEY)) {
            slots = Parcels.unwrap(state.getParcelable(SLOTS_KEY));
            tooltipPosition = state.getInt(TOOLTIP_KEY);
            restored = true;
        }
        return restored ? this : null;
    }

    @Override
    public void apply(SlotsContract.SlotsView view, boolean retained) {
        log("apply");
        // Shows only slots the helper judges valid; the tooltip position is not applied here and
        // the retained flag is ignored.
        if (helper != null && helper.isSlotsValid(slots)) {
            view.showData(slots);
        }
    }

    private void log(Object logContent) {
        Logger.log(TAG, logContent);
    }
}
