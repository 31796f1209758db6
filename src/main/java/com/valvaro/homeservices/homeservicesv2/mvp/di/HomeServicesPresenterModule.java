/*
 * Declares how the home services objects are built. One method turns the base Retrofit into a
 * HomeServicesApi, others create the Logger, EventTracker, event sender and scheduler provider,
 * and the presenter methods wire these together. Every provider method carries HomeServicesScope,
 * so within one such component each binding is created once and shared by every presenter that
 * needs it.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.dfp.api.AdRequestApi;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.HomeServicesEventSender;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

@Module
@Singleton
public class HomeServicesPresenterModule {

    @Provides
    @HomeServicesScope
    public HomeServicesApi provideApiService(@Named("baseRetrofit") retrofit2.Retrofit retrofit) {

        return retrofit.create(HomeServicesApi.class);
    }

    @Provides
    @HomeServicesScope
    public Logger provideDataStore() {

        return new DefaultLogger();
    }

    @Provides
    @HomeServicesScope
    public HomeServicesGridPresenter provideGridPresenter(HomeServicesApi service,
                                                                 AdRequestApi adService,
                                                                 Logger dataStore,
                                                                 EventTracker eventBus) {

        return new HomeServicesGridPresenter(service, adService, dataStore, eventBus);
    }


    @Provides
    @HomeServicesScope
    public HomeServicesCategoryPresenter provideCategoryPresenter(HomeServicesApi service, Logger dataStore, EventTracker eventBus) {

        return new HomeServicesCategoryPresenter(service, dataStore, eventBus);
    }

    @Provides
    @HomeServicesScope
    public HomeServicesSearchPresenter provideSearchPresenter(HomeServicesApi service, Logger dataStore) {

        return new HomeServicesSearchPresenter(service, dataStore);
    }

    @Provides
    @HomeServicesScope
    public HomeServicesAddressPresenter provideAddressPresenter(HomeServicesApi service, Logger dataStore) {

        return new HomeServicesAddressPresenter(service, dataStore);
    }

    @Provides
    @HomeServicesScope
    public HomeServicesSlotsPresenter provideSlotsPresenter(HomeServicesApi service,
                                                            Logger dataStore,
                                                            EventTracker eventBus,
                                                            HomeServicesEventSender cache) {

        return new HomeServicesSlotsPresenter(service, dataStore, eventBus, cache);
    }

    @Provides
    @HomeServicesScope
    public EventTracker provideHomeServicesManager(ClickHandler eventBus) {

        return new EventTracker(eventBus);
    }


    @Provides
    @HomeServicesScope
    public HomeServicesEventSender provideHomeServicesCache() {

        return new HomeServicesEventSender();
    }

    @Provides
    @HomeServicesScope
    public SchedulerProvider provideSchedulerProvider() {

        return new IoSchedulers();
    }

}
