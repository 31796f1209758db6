/*
 * Saves and restores one CategoryBiller across instance state with Parceler under a single Bundle
 * key, and shows it again on the view only when it has at least one request authenticator.
 */
package com.valvaro.bills.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bills.data.CategoryBiller;
import com.valvaro.bills.view.CategoryBillerView;

import org.parceler.Parcels;

public class CategoryBillerViewState implements RestorableViewState<CategoryBillerView> {

    private static final String BILL_DATA_KEY = "bill_payment_add_bill_data";
    private static final String TAG = CategoryBillerViewState.class.getSimpleName();
    private CategoryBiller biller;

    private void setBiller(CategoryBiller biller) {
        this.biller = biller;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        if (biller != null) {
            out.putParcelable(BILL_DATA_KEY, Parcels.wrap(biller));
        }
    }

    @Override
    public RestorableViewState<CategoryBillerView> restoreInstanceState(Bundle in) {
        CategoryBillerViewState state = null;
        // Null comes back for a null bundle or a missing key; otherwise this instance, with biller
        // replaced.
        if (in != null && in.containsKey(BILL_DATA_KEY)) {
            state = this;
            biller = Parcels.unwrap(in.getParcelable(BILL_DATA_KEY));
        }
        return state;
    }

    @Override
    public void apply(CategoryBillerView view, boolean retainedState) {
        // A biller with an empty requestAuthenticators array is not shown. The array is read
        // without a null check, so it must be non-null whenever biller is set.
        if (biller != null && biller.requestAuthenticators.length > 0) {
            view.showAnimatedData(biller);
        }
    }
}
