/*
 * Dagger module that builds the flight review objects. Each provider method constructs a new
 * instance from its parameters on every call, and all of them carry FlightQualifier.
 * FlightSearchStore, SchedulerProvider, FlightsAnalyticsTracker and Logger come from methods here
 * and are then taken as inputs by the tracker and repository methods, while FlightsApi and
 * ClickHandler are only ever received as parameters. Each factory class in this package calls
 * exactly one of these methods and throws if it returns null.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.annotation.FlightQualifier;
import com.valvaro.flightsv2.network.FlightsApi;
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

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

@Module
@Singleton
public class ReviewModule {

    @Provides
    @FlightQualifier
    public SchedulerProvider provideChatApi() {
        // Returns a new IoSchedulers on each call; provideInvoiceBuilder takes a SchedulerProvider
        // as its last parameter.
        return new IoSchedulers();
    }

    @Provides
    @FlightQualifier
    public FlightSearchStore provideAppConfig() {
        // This method keeps no instance; each call returns a separate store.
        return new FlightSearchStore();
    }

    @Provides
    @FlightQualifier
    public FlightsAnalyticsTracker provideHelper(final ClickHandler clickHandler) {
        // The tracker wraps the ClickHandler and is itself an input to every tracker and
        // repository method below.
        return new FlightsAnalyticsTracker(clickHandler);
    }

    @Provides
    @FlightQualifier
    public LandingRepository provideCheckoutCoordinator(final FlightsApi apiClient,
            final FlightSearchStore appConfig, final ClickHandler clickHandler,
            final FlightsAnalyticsTracker helper) {
        return new LandingRepository(apiClient, appConfig, clickHandler, helper);
    }

    /**
     * LandingTracker takes the same inputs as LandingRepository, plus a trailing Logger.
     */
    @Provides
    @FlightQualifier
    public LandingTracker provideReviewCoordinator(final FlightsApi apiClient,
            final FlightSearchStore appConfig, final ClickHandler clickHandler,
            final FlightsAnalyticsTracker helper, Logger utilities) {
        return new LandingTracker(apiClient, appConfig, clickHandler, helper, utilities);
    }

    /**
     * ListingTracker takes the Logger second and the store third, an order different from the
     * landing methods.
     */
    @Provides
    @FlightQualifier
    public ListingTracker provideOrderController(final FlightsApi apiClient,
            final Logger utilities, final FlightSearchStore appConfig,
            final FlightsAnalyticsTracker helper) {
        return new ListingTracker(apiClient, utilities, appConfig, helper);
    }

    @Provides
    @FlightQualifier
    public Logger provideUtilities() {
        // Each call returns a new DefaultLogger; UtilitiesFactory wraps this method as its Logger
        // source.
        return new DefaultLogger();
    }

    /**
     * FlightDetailsTracker takes the same four inputs, in the same order, as LandingRepository.
     */
    @Provides
    @FlightQualifier
    public FlightDetailsTracker provideBookingStarter(final FlightsApi apiClient,
            final FlightSearchStore appConfig, final ClickHandler clickHandler,
            final FlightsAnalyticsTracker helper) {
        return new FlightDetailsTracker(apiClient, appConfig, clickHandler, helper);
    }

    /**
     * TravellersTracker, ETicketTracker and WebCheckinTracker share one parameter list: api,
     * logger, tracker.
     */
    @Provides
    @FlightQualifier
    public TravellersTracker provideSearchHandler(final FlightsApi apiClient,
            final Logger utilities, final FlightsAnalyticsTracker helper) {
        return new TravellersTracker(apiClient, utilities, helper);
    }

    @Provides
    @FlightQualifier
    public UpcomingBookingRepository provideFareCalculator(final FlightsApi apiClient,
            final FlightsAnalyticsTracker helper) {
        return new UpcomingBookingRepository(apiClient, helper);
    }

    @Provides
    @FlightQualifier
    public ETicketTracker provideFareRules(final FlightsApi apiClient, final Logger utilities,
            final FlightsAnalyticsTracker helper) {
        return new ETicketTracker(apiClient, utilities, helper);
    }

    /**
     * The only provider here that needs a SchedulerProvider; it is passed last into
     * CancelRepository.
     */
    @Provides
    @FlightQualifier
    public CancelRepository provideInvoiceBuilder(final FlightsApi apiClient,
            final Logger utilities, final FlightsAnalyticsTracker helper,
            final SchedulerProvider chatApi) {
        return new CancelRepository(apiClient, utilities, helper, chatApi);
    }

    @Provides
    @FlightQualifier
    public WebCheckinTracker provideTicketManager(final FlightsApi apiClient,
            final Logger utilities, final FlightsAnalyticsTracker helper) {
        return new WebCheckinTracker(apiClient, utilities, helper);
    }
}
