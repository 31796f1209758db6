/*
 * Dagger members injector for PaymentTimerOverlayService. injectMembers delegates to
 * injectEventBus, which rejects null, runs the injector for the Service base class first, and then
 * fills the eventBus field from the provider.
 */
package com.valvaro.core_payments.timer;

import android.app.Service;

import com.zalreto.utilities.rx.eventbus.EventBus;

public final class TimerServiceMembersInjector implements dagger.MembersInjector<PaymentTimerOverlayService> {
    private final dagger.MembersInjector<Service> serviceMembersInjector;
    private final javax.inject.Provider<EventBus> eventBusProvider;

    public TimerServiceMembersInjector(dagger.MembersInjector<Service> serviceMembersInjector, javax.inject.Provider<EventBus> eventBusProvider) {
        // Java asserts run only with assertions enabled; without them a null argument is stored
        // and fails only at the first injection.
        assert serviceMembersInjector != null;
        this.serviceMembersInjector = serviceMembersInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(PaymentTimerOverlayService instance) {
        injectEventBus(instance);
    }

    public void injectEventBus(PaymentTimerOverlayService instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.serviceMembersInjector.injectMembers(instance);
            instance.eventBus = this.eventBusProvider.get();
        }
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static dagger.MembersInjector<PaymentTimerOverlayService > create(dagger.MembersInjector<Service> serviceMembersInjector, javax.inject.Provider<EventBus> eventBusProvider) {
        return new TimerServiceMembersInjector(serviceMembersInjector, eventBusProvider);
    }
}
