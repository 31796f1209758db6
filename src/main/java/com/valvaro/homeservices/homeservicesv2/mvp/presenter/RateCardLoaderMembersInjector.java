/*
 * Dagger members injector for RateCardLoader. injectMembers first runs the parent injector for the
 * LcePresenter base, then fills the public repository field from its provider, calling get() once
 * per injection. A null instance is rejected with a NullPointerException before anything is
 * injected.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.RateCardView;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2RateCardModel;

import dagger.MembersInjector;
import in.garmefen.mvp.lce.LcePresenter;
import javax.inject.Provider;

public final class RateCardLoaderMembersInjector implements MembersInjector<RateCardLoader> {
    private final MembersInjector<LcePresenter<RateCardView, HomeServicesV2RateCardModel>> parentInjector;

    private final Provider<HomeServicesApi> repositoryProvider;

    public RateCardLoaderMembersInjector(
            MembersInjector<LcePresenter<RateCardView, HomeServicesV2RateCardModel>> parentInjector,
            Provider<HomeServicesApi> repositoryProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument fails
        // later, inside injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(RateCardLoader instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent runs first, so base-class members are set before the subclass field.
        parentInjector.injectMembers(instance);
        instance.repository = repositoryProvider.get();
    }

    public static MembersInjector<RateCardLoader> create(
            MembersInjector<LcePresenter<RateCardView, HomeServicesV2RateCardModel>> parentInjector,
            Provider<HomeServicesApi> repositoryProvider) {
        return new RateCardLoaderMembersInjector(parentInjector, repositoryProvider);
    }
}
