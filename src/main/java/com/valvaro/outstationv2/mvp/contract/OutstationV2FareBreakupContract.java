/*
 * Pairs a fare breakup view with its presenter: loadFareBreakup takes a fare model, and the view
 * receives a list of collapsible sections to display.
 */
package com.valvaro.outstationv2.mvp.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valvaro.outstationv2.mvp.model.OutstationV2FareBreakupModel;
import com.valvaro.outstationv2.models.OutstationV2CollapsibleSection;

import java.util.List;

public interface OutstationV2FareBreakupContract {

    public static abstract class FareBreakupPresenter
            extends MvpBasePresenter<FareBreakupView> {
        public abstract void loadFareBreakup(OutstationV2FareBreakupModel model);
    }

    public interface FareBreakupView extends MvpView {
        void showFareBreakup(List<OutstationV2CollapsibleSection> list);
    }
}
