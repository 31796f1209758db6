package com.valvaro.bus.mvp.data;

import com.valvaro.bus.helper.BusAnalytics;

import in.garmefen.rx.scheduler.SchedulerProvider;

/**
 * Graph built from BusModule2; every exposed binding shares the BusQualifier scope.
 */
@BusQualifier
@dagger.Subcomponent(modules = {BusModule2.class})
public interface BusViewComponent {
    SchedulerProvider garmeFen();

    ListingRepository listingRepository();
    // Returns BusTravellerService despite the repository-style name.
    BusTravellerService seatRepository();
    CityPointsRepository cityPointsRepository();
    // Returns BusSeatingService despite the fare-style name.
    BusSeatingService fareRepository();
    ETicketRepository eTicketRepository();
    CancellationRepository cancellationRepository();
    BookingsRepository bookingsRepository();
    BusAnalytics dataStore();
}
