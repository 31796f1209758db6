/*
 * Adapts LandingRepository.normalizeSearchBox into an Rx Func1 for loadSearchBox's flatMap. call
 * casts its input, so any value that is not a FlightSearchBoxModel throws ClassCastException.
 */
package com.valvaro.flightsv2.analytics;

import com.valvaro.flightsv2.model.FlightSearchBoxModel;

import rx.functions.Func1;

final class LandingMapper implements Func1 {
    private final LandingRepository repository;

    public static Func1 create(LandingRepository repository) {
        return new LandingMapper(repository);
    }

    private LandingMapper(LandingRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object call(Object o) {
        return repository.normalizeSearchBox((FlightSearchBoxModel) o);
    }
}
