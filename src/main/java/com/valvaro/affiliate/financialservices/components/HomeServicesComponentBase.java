/*
 * Lists what a home services component offers: injecting a HomeServicesListPresenter and returning
 * a FinancialServicesApi.
 */
package com.valvaro.affiliate.financialservices.components;

import com.valvaro.affiliate.financialservices.network.api.FinancialServicesApi;
import com.valvaro.affiliate.financialservices.presenters.HomeServicesListPresenter;

public interface HomeServicesComponentBase {

    void inject(HomeServicesListPresenter homeServicesListPresenter);

    FinancialServicesApi getPresenter();
}
