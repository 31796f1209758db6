/*
 * Dagger members injector that fills the presenter's injected fields. The parent injector handles
 * LcePresenter's members first; then eventBus and networkService are read from their providers,
 * with one get each per injection. It writes the fields directly, so they must stay non-private
 * and this class must stay in the presenter's package.
 */
package com.zalreto.activity.company.faq;

import com.zalreto.landing.TileMenu;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.rx.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import in.garmefen.mvp.lce.LcePresenter;

public final class CompanyFaqPresenterMembersInjector
        implements MembersInjector<CompanyFaqPresenter> {
    private final MembersInjector<LcePresenter<CompanyFaqView,
            TileMenu>> parentInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<MobileAppApi> networkServiceProvider;

    public CompanyFaqPresenterMembersInjector(
            MembersInjector<LcePresenter<CompanyFaqView,
                    TileMenu>> parentInjector,
            Provider<EventBus> eventBusProvider,
            Provider<MobileAppApi> networkServiceProvider) {
        // These assert checks run only when assertions are enabled; otherwise a null provider
        // shows up only at injection time.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override
    public void injectMembers(CompanyFaqPresenter instance) {
        // A null presenter fails before any injector or provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.eventBus = eventBusProvider.get();
        instance.networkService = networkServiceProvider.get();
    }

    public static MembersInjector<CompanyFaqPresenter> create(
            MembersInjector<LcePresenter<CompanyFaqView,
                    TileMenu>> parentInjector,
            Provider<EventBus> eventBusProvider,
            Provider<MobileAppApi> networkServiceProvider) {
        return new CompanyFaqPresenterMembersInjector(
                parentInjector, eventBusProvider, networkServiceProvider);
    }
}
