/*
 * Dagger members injector for DealsOrderPaymentSuccessActivity: it first runs the AppBaseActivity
 * injector on the instance, then sets the eventBus field from the provider. The create method and
 * the constructor only capture those two collaborators.
 */
package com.valvaro.deals_v2.activities;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.rx.eventbus.EventBus;

public final class DealsOrderPaymentSuccessActivityMembersInjector
        implements dagger.MembersInjector {
    private final dagger.MembersInjector<AppBaseActivity> baseMembersInjector;
    private final javax.inject.Provider<EventBus> eventBusProvider;

    @Override public void injectMembers(Object obj ) {
        // The raw interface hands over an Object; anything that is not a
        // DealsOrderPaymentSuccessActivity fails the cast with ClassCastException.
        this.injectActivity((DealsOrderPaymentSuccessActivity) obj );
    }

    public DealsOrderPaymentSuccessActivityMembersInjector(
            dagger.MembersInjector<AppBaseActivity> baseMembersInjector,
            javax.inject.Provider<EventBus> eventBusProvider) {
        // Java assert checks run only when assertions are enabled; otherwise null arguments pass
        // through here.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public void injectActivity(DealsOrderPaymentSuccessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before this class's own field.
        baseMembersInjector.injectMembers(instance);
        instance.eventBus = eventBusProvider.get();
    }

    public static dagger.MembersInjector<DealsOrderPaymentSuccessActivity> create(
            dagger.MembersInjector<AppBaseActivity> baseMembersInjector,
            javax.inject.Provider<EventBus> eventBusProvider) {
        return new DealsOrderPaymentSuccessActivityMembersInjector(baseMembersInjector,
                eventBusProvider);
    }
}
