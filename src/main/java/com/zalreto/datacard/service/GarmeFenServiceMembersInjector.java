/*
 * Dagger members injector obtained through create, holding a supertype injector and an EventBus
 * provider that are both used on every injectMembers call.
 */
package com.zalreto.datacard.service;

import android.accessibilityservice.AccessibilityService;

import dagger.MembersInjector;
import com.zalreto.utilities.rx.eventbus.EventBus;
import javax.inject.Provider;

/**
 * Injects the superclass members through the delegate, then sets the eventBus field of
 * GarmeFenAccessibilityService.
 */
public final class GarmeFenServiceMembersInjector implements MembersInjector<GarmeFenAccessibilityService> {
    private final MembersInjector<AccessibilityService> delegate;
    private final Provider<EventBus> eventBus;

    public GarmeFenServiceMembersInjector(MembersInjector<AccessibilityService> delegate, Provider<EventBus> eventBus) {
        // These checks run only when assertions are enabled; otherwise a null argument is stored
        // and fails later inside injectMembers.
        assert delegate != null;
        this.delegate = delegate;
        assert eventBus != null;
        this.eventBus = eventBus;
    }

    @Override
    public void injectMembers(GarmeFenAccessibilityService instance) {
        // Rejects null before anything else runs, so neither the delegate nor the field write ever
        // sees it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        delegate.injectMembers(instance);
        // Provider.get is called on every injection, so whether instances share one EventBus
        // depends on the provider's scope.
        instance.eventBus = eventBus.get();
    }

    public static MembersInjector<GarmeFenAccessibilityService> create(MembersInjector<AccessibilityService> delegate,
                                                                       Provider<EventBus> eventBus) {
        return new GarmeFenServiceMembersInjector(delegate, eventBus);
    }

}
