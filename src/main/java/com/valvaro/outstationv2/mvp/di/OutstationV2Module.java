/*
 * Declares how each repository and helper of this feature is built. Every method creates a new
 * object and each is marked @OutstationScope, so within one component the object is made once and
 * reused. Repositories drawn from one component therefore share the same OutstationV2LocalCache,
 * Logger, OutstationV2SearchInteractor and tracking helper instances.
 */
package com.valvaro.outstationv2.mvp.di;

import com.zalreto.dfp.api.AdRequestApi;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.repository.BookingsRepository;
import com.valvaro.outstationv2.mvp.repository.LandingRepository;
import com.valvaro.outstationv2.mvp.repository.ListingRepository;
import com.valvaro.outstationv2.mvp.repository.SearchRepository;
import com.valvaro.outstationv2.mvp.repository.TripRepository;
import com.valvaro.outstationv2.support.OutstationV2LocalCache;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.OutstationV2SearchInteractor;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class OutstationV2Module {

    @Provides
    @OutstationScope
    public ListingRepository provideSearchPresenter(
            OutstationV2Api networkEngine,
            ApiService network,
            Logger schedulers,
            OutstationV2SearchInteractor stateHolder,
            OutstationV2LocalCache cacheStore) {
        return new ListingRepository(networkEngine,
                network,
                schedulers,
                stateHolder,
                cacheStore);
    }

    @Provides
    @OutstationScope
    public OutstationV2SearchInteractor provideStateHolder() {
        return new OutstationV2SearchInteractor();
    }

    @Provides
    @OutstationScope
    public LandingRepository provideLandingPresenter(
            OutstationV2Api dataSource,
            AdRequestApi dfpService,
            Logger schedulers,
            OutstationV2LocalCache cacheStore,
            OutstationV2TrackingHelper dataManager,
            OutstationV2SearchHelper configHolder,
            OutstationV2SearchInteractor stateHolder) {
        return new LandingRepository(dataSource,
                dfpService,
                schedulers,
                cacheStore,
                dataManager,
                configHolder,
                stateHolder);
    }

    @Provides
    @OutstationScope
    public SearchRepository provideDetailsPresenter(
            OutstationV2LocalCache cacheStore,
            OutstationV2Api dataSource,
            OutstationV2TrackingHelper dataManager,
            Logger schedulers) {
        return new SearchRepository(cacheStore, dataSource, dataManager, schedulers);
    }

    @Provides
    @OutstationScope
    public TripRepository provideSuggestionPresenter(OutstationV2Api dataSource, Logger schedulers) {
        return new TripRepository(dataSource, schedulers);
    }

    @Provides
    @OutstationScope
    public BookingsRepository provideListingPresenter(OutstationV2Api dataSource, Logger schedulers) {
        return new BookingsRepository(dataSource, schedulers);
    }

    @Provides
    @OutstationScope
    public SchedulerProvider provideGarmeFenService() {
        return new IoSchedulers();
    }

    @Provides
    @OutstationScope
    public Logger provideSchedulers() {
        return new DefaultLogger();
    }

    @Provides
    @OutstationScope
    public OutstationV2SearchHelper provideConfigHolder() {
        return new OutstationV2SearchHelper();
    }

    @Provides
    @OutstationScope
    public OutstationV2LocalCache provideCacheStore() {
        return new OutstationV2LocalCache();
    }

    @Provides
    @OutstationScope
    public OutstationV2TrackingHelper provideDataManager(ClickHandler clickHandler) {
        return new OutstationV2TrackingHelper(clickHandler);
    }
}
