/*
 * Injects DealDetailFragment for Dagger. injectMembers rejects a null target, runs the
 * BaseFragment injector on the instance, and then sets its eventBus field from the provider, so
 * fields of the base class are filled before the subclass field.
 */
package com.valvaro.deals_v2.fragments;

import com.zalreto.utilities.rx.eventbus.EventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DealDetailMembersInjector implements MembersInjector<DealDetailFragment> {

    private final MembersInjector<com.zalreto.components.fragments.BaseFragment> baseInjector;
    private final Provider<EventBus> eventBus;

    public DealDetailMembersInjector(MembersInjector<com.zalreto.components.fragments.BaseFragment> baseInjector, Provider<EventBus> eventBus) {
        // assert only runs when the JVM has assertions enabled; otherwise a null argument is
        // stored here and fails later, inside injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert eventBus != null;
        this.eventBus = eventBus;
    }

    @Override
    public void injectMembers(final DealDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // Provider.get is called on every injection, so whether fragments share one EventBus
        // depends on how the provider is scoped.
        instance.eventBus = eventBus.get();
    }

    public static MembersInjector<DealDetailFragment> create(final MembersInjector<com.zalreto.components.fragments.BaseFragment> baseInjector, final Provider<EventBus> eventBus) {
        return new DealDetailMembersInjector(baseInjector, eventBus);
    }

}
