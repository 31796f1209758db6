/*
 * Keeps the last HoroscopeData for one screen instance across a saved-state cycle. setData records
 * it, saveInstanceState wraps it with Parceler into the Bundle, restoreInstanceState reads it
 * back, and apply pushes it into the view. The key is KEY_PREFIX followed by instanceId, so
 * instances saving into one Bundle keep separate entries, and the id used to restore must equal
 * the one used to save.
 */
package com.valvaro.horoscope.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.horoscope.data.HoroscopeData;

import org.parceler.Parcels;

public class HoroscopeViewState implements RestorableViewState<HoroscopeView> {
    private static final String TAG = HoroscopeViewState.class.getSimpleName();
    private static final String KEY_PREFIX = "audit_resp_data";
    private final int instanceId;
    private HoroscopeData data;

    public HoroscopeViewState(int instanceId) {
        this.instanceId = instanceId;
    }

    public void setData(HoroscopeData data) {
        this.data = data;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState");
        if (data != null) {
            // Nothing is stored when data is null, so a later restore from that Bundle finds no
            // key and returns null. With instanceId 3, the key is "audit_resp_data3".
            out.putParcelable(KEY_PREFIX + instanceId, Parcels.wrap(data));
        }
    }

    // Returns null when the bundle holds no saved data for this instance.
    @Override
    public RestorableViewState<HoroscopeView> restoreInstanceState(Bundle in) {
        log("restoreInstanceState: " + in);
        RestorableViewState<HoroscopeView> viewState = this;
        // A missing Bundle or a missing key returns null instead of this object.
        if (in == null || !in.containsKey(KEY_PREFIX + instanceId))
            viewState = null;
        else
            data = Parcels.unwrap(in.getParcelable(KEY_PREFIX + instanceId));

        return viewState;
    }

    @Override
    public void apply(HoroscopeView view, boolean retained) {
        log("apply");
        // With no data yet, the view is left as it is.
        if (data != null)
            view.setData(data);
    }

    private static void log(Object message) {
        Logger.log(TAG, message);
    }
}
