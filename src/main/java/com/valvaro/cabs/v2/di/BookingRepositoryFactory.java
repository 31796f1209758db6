/*
 * Dagger factory that builds a booking repository. It takes one instance from each of its three
 * providers and passes them to the module's provider method. It caches no result, so every call to
 * get asks the providers and the module again and returns whatever the module builds.
 */
package com.valvaro.cabs.v2.di;

import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.cabs.service.CabsApi;
import com.valvaro.cabs.v2.repository.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingRepositoryFactory implements Factory {
    private final BookingModule module;
    private final Provider<CabsApi> cabApi;
    private final Provider<ClickHandler> tracker;
    private final Provider<MobileAppApi> network;

    public BookingRepositoryFactory(BookingModule module, Provider<CabsApi> cabApi,
            Provider<ClickHandler> tracker,
            Provider<MobileAppApi> network) {
        // These asserts run only when the JVM has assertions enabled.
        assert module != null;
        this.module = module;
        assert cabApi != null;
        this.cabApi = cabApi;
        assert tracker != null;
        this.tracker = tracker;
        assert network != null;
        this.network = network;
    }

    @Override
    public BookingRepository get() {
        return getRepository();
    }

    public static Factory<BookingRepository> create(BookingModule module, Provider<CabsApi> cabApi,
            Provider<ClickHandler> tracker, Provider<MobileAppApi> network) {
        return new BookingRepositoryFactory(module, cabApi, tracker, network);
    }

    public BookingRepository getRepository() {
        BookingRepository result = module
                .provideBookingRepository(cabApi.get(), tracker.get(), network.get());
        // The module method is not marked nullable, so a null result is stopped here instead of
        // reaching the injected code.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
