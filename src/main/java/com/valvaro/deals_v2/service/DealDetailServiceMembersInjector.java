/*
 * Members injector for DealDetailService: it first runs the injector for the IntentService
 * superclass, then sets the public dealApi field, fetching a fresh value from the provider on each
 * injection.
 */
package com.valvaro.deals_v2.service;

import android.app.IntentService;

import com.valvaro.deals_v2.di.DealRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealDetailServiceMembersInjector implements MembersInjector<DealDetailService> {
    private final MembersInjector<IntentService> parentInjector;
    private final Provider<DealRepository> dealApiProvider;

    public DealDetailServiceMembersInjector(MembersInjector<IntentService> parentInjector, Provider<DealRepository> dealApiProvider) {
        // The asserts check only when assertions are enabled; otherwise null arguments are stored
        // and fail later inside injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert dealApiProvider != null;
        this.dealApiProvider = dealApiProvider;
    }

    public static MembersInjector<DealDetailService> create(MembersInjector<IntentService> parentInjector, Provider<DealRepository> dealApiProvider) {
        return new DealDetailServiceMembersInjector(parentInjector, dealApiProvider);
    }

    @Override
    public void injectMembers(DealDetailService instance) {
        // A null instance is rejected with a NullPointerException before either injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            parentInjector.injectMembers(instance);
            instance.dealApi = dealApiProvider.get();
        }
    }
}
