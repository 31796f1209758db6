/*
 * Fills the injectable members of a DealOnlineOfflineLandingActivity. The AppBaseActivity injector
 * runs first, then the activity's eventBus field is assigned from the provider. create is a static
 * factory equivalent to calling the constructor.
 */
package com.valvaro.deals_v2.activities;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.rx.eventbus.EventBus;

public final class LandingActivityMembersInjector implements dagger.MembersInjector<DealOnlineOfflineLandingActivity> {
    private final dagger.MembersInjector<com.zalreto.activity.base.AppBaseActivity> baseInjector;
    private final javax.inject.Provider<EventBus> eventBusProvider;

    public LandingActivityMembersInjector(
            dagger.MembersInjector<AppBaseActivity> baseInjector,
            javax.inject.Provider<EventBus> eventBusProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(DealOnlineOfflineLandingActivity instance) {
        // Rejecting null here keeps both the base injection and the field write from running
        // against a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are filled before the subclass field, so base state already exists
        // when eventBus is set. The provider is asked again for each injected instance.
        baseInjector.injectMembers(instance);
        instance.eventBus = eventBusProvider.get();
    }

    public static dagger.MembersInjector<DealOnlineOfflineLandingActivity> create(
            dagger.MembersInjector<AppBaseActivity> baseInjector, javax.inject.Provider<EventBus> eventBusProvider) {
        return new com.valvaro.deals_v2.activities.LandingActivityMembersInjector(
                baseInjector, eventBusProvider);
    }
}
