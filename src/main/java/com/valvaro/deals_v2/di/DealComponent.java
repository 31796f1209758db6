/*
 * Declares the deals graph for Dagger, built from DealModule plus a parent MainComponent, exposing
 * the repository and two injection targets.
 */
package com.valvaro.deals_v2.di;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.deals_v2.activities.DealsOrderReviewActivity;
import com.valvaro.deals_v2.presenter.SearchPresenter;

import dagger.Component;

@RuntimeMarker
@Component(modules = DealModule.class, dependencies = MainComponent.class)
public interface DealComponent {

    final class Initializer {
        /**
         * Takes the parent graph from the application singleton's component() and leaves
         * DealModule to the builder's default.
         */
        public static DealComponent create() {
            return DaggerDealComponent.builder().mainComponent(ZalretoApplication.getInstance().component()).build();
        }
    }

    DealRepository dealRepository();

    void inject(SearchPresenter searchPresenter);

    void inject(DealsOrderReviewActivity searchPresenter);
}
