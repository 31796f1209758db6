/*
 * Dagger component over ReviewModule, carrying the same FlightQualifier annotation as the module's
 * provider methods, that exposes one accessor per type to callers outside the graph. Accessor
 * names do not follow the returned types: apiClient returns the LandingRepository from
 * provideCheckoutCoordinator, appConfig the LandingTracker from provideReviewCoordinator, and
 * fareRules the ListingTracker from provideOrderController.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.flightsv2.annotation.FlightQualifier;
import com.valvaro.flightsv2.analytics.CancelRepository;
import com.valvaro.flightsv2.analytics.ETicketTracker;
import com.valvaro.flightsv2.analytics.FlightDetailsTracker;
import com.valvaro.flightsv2.analytics.LandingRepository;
import com.valvaro.flightsv2.analytics.LandingTracker;
import com.valvaro.flightsv2.analytics.ListingTracker;
import com.valvaro.flightsv2.analytics.TravellersTracker;
import com.valvaro.flightsv2.analytics.UpcomingBookingRepository;
import com.valvaro.flightsv2.analytics.WebCheckinTracker;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import dagger.Component;
import in.garmefen.rx.scheduler.SchedulerProvider;

@FlightQualifier
@Component(modules = ReviewModule.class)
public interface ReviewComponent {
    SchedulerProvider chatApi();

    LandingRepository apiClient();

    LandingTracker appConfig();

    FlightSearchStore flightHelperProvider();

    ListingTracker fareRules();

    TravellersTracker searchHandler();

    FlightsAnalyticsTracker helper();

    FlightDetailsTracker bookingStarter();

    UpcomingBookingRepository fareCalculator();

    ETicketTracker fareRulesProvider();

    /**
     * No method in ReviewModule returns a ClickHandler; its provider methods only take one as
     * input.
     */
    ClickHandler utilities();

    CancelRepository invoiceBuilder();

    WebCheckinTracker ticketManager();
}
