/*
 * Preserves the category listing shown by the category view: setProductList stores it,
 * saveInstanceState writes a Parceler wrapper under DATA_KEY, restoreInstanceState reads it back,
 * and apply calls showCategory with it. A null check is the only condition, and there is no helper
 * to initialise.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.CategoryContract;
import com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryListingModel;

import org.parceler.Parcels;

public class ProductListViewState implements RestorableViewState<CategoryContract.CategoryView> {

    private static final String TAG = ProductListViewState.class.getSimpleName();

    private static final String DATA_KEY = "home_services_product_list_data";

    private CategoryListingModel productList;

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        log("saveInstanceState" + outState);
        // A null list writes nothing, so restoring that Bundle finds no key and returns null.
        if (productList != null) {
            outState.putParcelable(DATA_KEY, Parcels.wrap(productList));
        }
    }

    public void setProductList(CategoryListingModel productList) {
        this.productList = productList;
    }

    @Override
    public RestorableViewState<CategoryContract.CategoryView> restoreInstanceState(Bundle in) {
        boolean restored = false;
        if (in != null && in.containsKey(DATA_KEY)) {
            // Overwrites the held list; the Bundle key must match the one used when saving.
            productList = Parcels.unwrap(in.getParcelable(DATA_KEY));
            restored = true;
        }
        return restored ? this : null;
    }

    @Override
    public void apply(CategoryContract.CategoryView view, boolean retained) {
        log("apply");
        // The retained flag is ignored; a null list leaves the view unchanged.
        if (productList != null) {
            view.showCategory(productList);
        }
    }

    private void log(Object logContent) {
        Logger.log(TAG, logContent);
    }
}
