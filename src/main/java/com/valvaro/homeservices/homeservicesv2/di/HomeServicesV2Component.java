/*
 * Declares the home-services Dagger component. It depends on MainComponent for Retrofit, payments,
 * ads and click handling, and uses HomeServicesPresenterModule. It injects two fragments, the
 * order review activity and RateCardLoader, exposes the API, and opens presenter subcomponents
 * through plus; DaggerHomeServicesV2Component implements it.
 */
package com.valvaro.homeservices.homeservicesv2.di;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2OrderReviewActivity;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2AddressFormFragment;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2PlacePickerFragment;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesComponent;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesScope;
import com.valvaro.homeservices.homeservicesv2.mvp.presenter.RateCardLoader;

import dagger.Component;

@HomeServicesScope
@Component(
        modules = {
                HomeServicesPresenterModule.class,
        },
        dependencies = MainComponent.class
)
public interface HomeServicesV2Component {


    void inject(HomeServicesV2PlacePickerFragment homeServicesV2PlacePickerFragment);
    void inject(HomeServicesV2AddressFormFragment homeServicesV2AddressFormFragment);
    void inject(HomeServicesV2OrderReviewActivity homeServicesV2OrderReviewActivity);
    void inject(RateCardLoader rateCardLoader);
    HomeServicesApi getHomeServicesApi();
    HomeServicesComponent plus(HomeServicesPresenterModule module);

    final class Factory {
        /**
         * Each call builds a new component from the application's MainComponent, so callers that
         * want one shared API instance must keep and reuse the result.
         */
        public static HomeServicesV2Component create(){
            return DaggerHomeServicesV2Component.builder()
                    .setGraph(ZalretoApplication.getInstance().component())
                    .build();
        }
    }
}
