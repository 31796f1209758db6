/*
 * Dagger component for the home-services feature. It takes Retrofit, ad-request and click-handler
 * objects from MainComponent, exposes the scoped HomeServicesApi, and opens the v2 presenter
 * subcomponent through plus.
 */
package com.valvaro.homeservices.homeservices.di;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.homeservices.homeservices.injection.HomeServicesInjectable;
import com.valvaro.homeservices.homeservices.presenter.HomeServicesListPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;

import dagger.Component;

@Component(modules = {HomeServicesPresenterModule.class, HomeServicesModule.class}, dependencies = MainComponent.class)
@RuntimeMarker
public interface HomeServicesComponent extends HomeServicesInjectable {
    // The implementation injects no fields, so this call leaves the presenter as it is.
    void inject(HomeServicesListPresenter presenter);

    HomeServicesApi homeServicesApi();

    com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesComponent plus(HomeServicesPresenterModule viewModule);

    final class Factory {
        /**
         * Uses the application's main component as the graph; needs ZalretoApplication to be
         * initialised first.
         */
        public static HomeServicesComponent create() {
            // Each call builds a new component, so scoped objects such as the api are not shared
            // between calls.
            return HomeServicesComponentImpl.builder()
                    .setGraph(ZalretoApplication.getInstance()
                            .component()).build();
        }
    }
}
