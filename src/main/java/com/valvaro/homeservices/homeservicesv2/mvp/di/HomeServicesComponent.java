/*
 * Declares the injection graph for the home services screens, built from
 * HomeServicesPresenterModule and tied to HomeServicesScope. Bindings with that scope are
 * therefore shared within one component instance. Each accessor exposes one binding to callers
 * that cannot be injected directly.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.HomeServicesEventSender;

import dagger.Component;
import in.garmefen.rx.scheduler.SchedulerProvider;

@HomeServicesScope
@Component(modules = HomeServicesPresenterModule.class)
public interface HomeServicesComponent {

    SchedulerProvider getSchedulerProvider();

    EventTracker getHomeServicesManager();

    HomeServicesEventSender getHomeServicesCache();

    HomeServicesGridPresenter getGridPresenter();

    HomeServicesCategoryPresenter getCategoryPresenter();

    HomeServicesSearchPresenter getSearchPresenter();

    HomeServicesAddressPresenter getAddressPresenter();

    HomeServicesSlotsPresenter getSlotsPresenter();
}
