/*
 * Declares the Dagger component built with FinancialServicesModule on top of a MainComponent
 * dependency. DaggerHomeServicesComponent implements it, and its two methods restate those of
 * HomeServicesComponentBase.
 */
package com.valvaro.affiliate.financialservices.components;

import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.affiliate.financialservices.network.FinancialServicesModule;
import com.valvaro.affiliate.financialservices.network.api.FinancialServicesApi;
import com.valvaro.affiliate.financialservices.presenters.HomeServicesListPresenter;

import dagger.Component;

@Component(modules = FinancialServicesModule.class, dependencies = MainComponent.class)
@RuntimeMarker
public interface HomeServicesComponent extends HomeServicesComponentBase {
    @Override
    void inject(HomeServicesListPresenter homeServicesListPresenter);

    @Override
    FinancialServicesApi getPresenter();

}
