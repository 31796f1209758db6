/*
 * Declares the listing screen. Its view gets HomeServicesV2ListingModel through the LCE base, plus
 * categories to show and a progress indicator to show and hide. Its presenter adds loading by a
 * list of category ids.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

import com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryListingModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2ListingModel;

import java.util.ArrayList;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface ListingContract {

    interface ListingView extends LceView<HomeServicesV2ListingModel> {

        void showCategories(CategoryListingModel categoryListingModel);

        void showProgress();

        void hideProgress();
    }

    abstract class ListingPresenter extends LcePresenter<ListingView, HomeServicesV2ListingModel> {

        public abstract void loadCategoryIds(ArrayList<Integer> categoryIds);
    }
}
