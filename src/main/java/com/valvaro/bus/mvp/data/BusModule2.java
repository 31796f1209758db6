/*
 * Dagger module declaring the bus-layer bindings: five data repositories, two seating services, a
 * scheduler provider, a logger and an analytics object. Each method builds a new object on every
 * call from the dependencies Dagger passes in; provideListingRepository alone also takes
 * BusAnalytics.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.utilities.log.Logger;
import com.zalreto.utilities.log.DefaultLogger;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.api.BusApi;

import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.rx.scheduler.IoSchedulers;

@dagger.Module
@javax.inject.Singleton
public class BusModule2 {
    /**
     * Every binding here carries BusQualifier, so injection points must request the same qualifier
     * to receive these objects.
     */
    @BusQualifier
    @dagger.Provides
    public ListingRepository provideListingRepository(BusApi service, Logger utils, BusAnalytics store) {
        return new ListingRepository(service, utils, store);
    }

    @BusQualifier
    @dagger.Provides
    public CityPointsRepository provideCityPointsRepository(BusApi service, Logger utils) {
        return new CityPointsRepository(service, utils);
    }

    /**
     * Although named for fares, this binds BusSeatingService, built from the same BusApi and
     * Logger as the repositories.
     */
    @BusQualifier
    @dagger.Provides
    public BusSeatingService provideFareRepository(BusApi service, Logger utils) {
        return new BusSeatingService(service, utils);
    }

    @BusQualifier
    @dagger.Provides
    public ETicketRepository provideETicketRepository(BusApi service, Logger utils) {
        return new ETicketRepository(service, utils);
    }

    @BusQualifier
    @dagger.Provides
    public CancellationRepository provideCancellationRepository(BusApi service, Logger utils) {
        return new CancellationRepository(service, utils);
    }

    @BusQualifier
    @dagger.Provides
    public BookingsRepository provideBookingsRepository(BusApi service, Logger utils) {
        return new BookingsRepository(service, utils);
    }

    /**
     * Binds BusTravellerService rather than a repository type.
     */
    @BusQualifier
    @dagger.Provides
    public BusTravellerService provideSeatRepository(BusApi service, Logger utils) {
        return new BusTravellerService(service, utils);
    }

    /**
     * Returns a new IoSchedulers on each invocation.
     */
    @BusQualifier
    @dagger.Provides
    public SchedulerProvider provideGarmeFen() {
        // The SchedulerProvider binding is backed by IO schedulers.
        return new IoSchedulers();
    }

    /**
     * The Logger binding is a new DefaultLogger on each invocation.
     */
    @BusQualifier
    @dagger.Provides
    public Logger provideUtils() {
        return new DefaultLogger();
    }

    /**
     * BusAnalytics is constructed with no arguments.
     */
    @BusQualifier
    @dagger.Provides
    public BusAnalytics provideStore() {
        return new BusAnalytics();
    }
}
