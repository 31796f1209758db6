/*
 * Declares the landing screen's view and presenter. The view gets the whole landing wrapper
 * through its LCE base or showLanding. It also gets pieces of it separately: a title, explore
 * offers, a category list and a single category. The presenter adds fetch and refresh for a given
 * wrapper, a loading toggle, a loaded callback, ad loading keyed by a string, and further paging
 * through loadMore.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2LandingModelWrapper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

import java.util.List;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface LandingContract {

    interface LandingView extends LceView<HomeServicesV2LandingModelWrapper> {

        void showLanding(HomeServicesV2LandingModelWrapper modelWrapper);

        void showTitle(String title);

        void showExploreOffers(List<AdExploreOffer> offers);

        /**
         * The flag is passed alongside the list, so the view need not infer from the list whether
         * sub-categories exist.
         */
        void showCategories(List<ViewItemModel> subCategories, boolean subCategoriesExist);

        void showCategory(ViewItemModel category);
    }

    abstract class LandingPresenter extends LcePresenter<LandingView, HomeServicesV2LandingModelWrapper> {

        public abstract void fetchLanding(HomeServicesV2LandingModelWrapper landingModel);

        public abstract void refreshLanding(HomeServicesV2LandingModelWrapper landingModel);

        public abstract void setLoadingVisible(boolean loadingVisible);

        public abstract void onLandingLoaded(HomeServicesV2LandingModelWrapper landingModel);

        public abstract void loadAds(AdRequestData adRequestData, String key);

        public abstract void loadMore();
    }
}
