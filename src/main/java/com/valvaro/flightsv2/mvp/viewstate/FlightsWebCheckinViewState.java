/*
 * Preserves the web check-in airlines model for its screen across instance-state loss.
 * setWebCheckinAirlines stores the model, and saveInstanceState wraps it with Parceler under
 * WEB_CHECKIN_LIST_KEY when present. restoreInstanceState unwraps it, and apply shows it through
 * showData.
 */
package com.valvaro.flightsv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel;
import com.valvaro.flightsv2.mvp.view.FlightsWebCheckinAirlinesView;

import org.parceler.Parcels;

public class FlightsWebCheckinViewState implements RestorableViewState<FlightsWebCheckinAirlinesView> {

    private FlightsWebCheckinAirlinesModel webCheckinAirlines;
    private final String TAG = FlightsWebCheckinViewState. class.getSimpleName();
    private static final String WEB_CHECKIN_LIST_KEY = "flights_web_checkin_list_data";

    /**
     * Returns the held model, which is null until one is set or restored.
     */
    public FlightsWebCheckinAirlinesModel getWebCheckinAirlines() {
        return webCheckinAirlines;
    }

    public void setWebCheckinAirlines(FlightsWebCheckinAirlinesModel webCheckinAirlines) {
        this.webCheckinAirlines = webCheckinAirlines;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        Logger.log(TAG,"saveInstanceState");
        if(webCheckinAirlines!=null) {
            out.putParcelable(WEB_CHECKIN_LIST_KEY,Parcels.wrap(webCheckinAirlines));
        }
    }

    @Override
    public RestorableViewState<FlightsWebCheckinAirlinesView> restoreInstanceState(Bundle in) {
        Logger.log(TAG,"restoreInstanceState");
        // A null bundle returns null. A bundle lacking the key returns this view state with the
        // current model unchanged.
        if(in==null) { return  null; }
        else {
            if (in.containsKey(WEB_CHECKIN_LIST_KEY)) {
                this.webCheckinAirlines = Parcels.unwrap(in.getParcelable(WEB_CHECKIN_LIST_KEY));
            }
        }
        return this;
    }

    @Override
    public void apply(FlightsWebCheckinAirlinesView view, boolean retained) {
        Logger.log(TAG,"apply");

        // apply leaves the view untouched when no model has been set or restored.
        if(webCheckinAirlines!=null) {
            view.showData(webCheckinAirlines);
        }
    }
}
