package com.valvaro.outstationv2.mvp.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 * Screen contract that declares no view callbacks and no presenter operations of its own.
 */
public interface OutstationV2Contract {

    interface OutstationV2View extends MvpView {

    }

    /**
     * Base presenter for the plain screen, bound to OutstationV2View through the MvpBasePresenter presenter
     * base.
     */
    public static abstract class OutstationV2BasePresenter extends MvpBasePresenter<OutstationV2View> {

    }
}
