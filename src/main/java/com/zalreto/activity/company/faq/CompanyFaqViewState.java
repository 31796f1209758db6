/*
 * Keeps the last menu shown on the FAQ screen so it survives recreation. The activity stores each
 * menu through setData, saveInstanceState writes it to the bundle, restoreInstanceState reads it
 * back, and apply replays it to the view.
 */
package com.zalreto.activity.company.faq;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.landing.TileMenu;
import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import org.parceler.Parcels;

public class CompanyFaqViewState implements RestorableViewState<CompanyFaqView> {

    private static final String TAG = CompanyFaqViewState.class.getSimpleName();
    /**
     * Combined with the category to form the bundle key: recharge gives audit_resp_data_recharge,
     * so different categories use different keys.
     */
    private static final String RESPONSE_KEY = "audit_resp_data";
    private final String categoryKey;
    private TileMenu data;

    public CompanyFaqViewState(String category) {
        this.categoryKey = category;

    }

    public void setData(TileMenu data) {
        this.data = data;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        log("saveInstanceState");
        if (data != null) {
            // Nothing is written when no menu has been set, which later makes restoreInstanceState
            // return null.
            outState.putParcelable(RESPONSE_KEY + "_" + categoryKey, Parcels.wrap(data));
        }
    }

    @Override
    public RestorableViewState<CompanyFaqView> restoreInstanceState(Bundle savedInstanceState) {
        CompanyFaqViewState viewState = this;
        log("restoreInstanceState: " + savedInstanceState);
        String key = RESPONSE_KEY + "_" + categoryKey;
        if (savedInstanceState!= null && savedInstanceState.containsKey(key)) {
            data = Parcels.unwrap(savedInstanceState.getParcelable(key));
        } else {
            // null tells the caller that nothing was restored for this category.
            viewState = null;
        }
        return viewState;
    }

    @Override
    public void apply(CompanyFaqView view, boolean retained) {
        log("apply");
        // Replay goes through showAnimatedData, which in CompanyFaqActivity re-renders the list
        // without setting lastData.
        if (data != null) {
            view.showAnimatedData(data);
        }
    }

    private static void log(final Object object) {
        Logger.debug(TAG, object);
    }
}
