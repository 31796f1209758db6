/*
 * Fills the injectable members of a DealListActivity. The base injector fills everything
 * AppBaseActivity declares, and then the activity's own eventBus field is set from the provider.
 * create is a static factory that builds the same injector the constructor does.
 */
package com.valvaro.deals_v2.activities;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.rx.eventbus.EventBus;

public final class DealListActivityMembersInjector implements dagger.MembersInjector<DealListActivity> {
    private final dagger.MembersInjector<com.zalreto.activity.base.AppBaseActivity> baseInjector;
    private final javax.inject.Provider<EventBus> eventBusProvider;

    public DealListActivityMembersInjector(
            dagger.MembersInjector<AppBaseActivity> baseInjector,
            javax.inject.Provider<EventBus> eventBusProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(DealListActivity instance) {
        // A null target is rejected before either step runs, so neither the base injector nor the
        // field assignment ever sees it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected first, so superclass state is in place before the subclass
        // field is written. The provider is queried again on every injection.
        baseInjector.injectMembers(instance);
        instance.eventBus = eventBusProvider.get();
    }

    public static dagger.MembersInjector<DealListActivity> create(
            dagger.MembersInjector<AppBaseActivity> baseInjector, javax.inject.Provider<EventBus> eventBusProvider) {
        return new com.valvaro.deals_v2.activities.DealListActivityMembersInjector(
                baseInjector, eventBusProvider);
    }
}
