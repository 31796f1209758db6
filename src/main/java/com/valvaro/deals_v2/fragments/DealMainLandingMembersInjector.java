/*
 * Injects DealMainLandingFragment. injectMembers rejects null, runs the injector for the
 * MvpLceFragment base type (with the landing view, presenter and model as type arguments), and
 * then assigns eventBus from its provider. The base step comes first, so inherited fields are set
 * before the subclass field.
 */
package com.valvaro.deals_v2.fragments;

import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.deals_v2.model.DealMainLandingModel;
import com.valvaro.deals_v2.presenter.DealMainLandingPresenter;
import com.valvaro.deals_v2.views.DealMainLandingView;

import dagger.MembersInjector;
import in.garmefen.mvp.lce.MvpLceFragment;
import javax.inject.Provider;

public final class DealMainLandingMembersInjector implements MembersInjector<DealMainLandingFragment> {

    private final MembersInjector<MvpLceFragment<DealMainLandingView, DealMainLandingPresenter, DealMainLandingModel>> baseInjector;
    private final Provider<EventBus> eventBus;

    public DealMainLandingMembersInjector(MembersInjector<MvpLceFragment<DealMainLandingView, DealMainLandingPresenter, DealMainLandingModel>> baseInjector, Provider<EventBus> eventBus) {
        // These asserts fire only when assertions are enabled; otherwise a null injector or
        // provider is stored and only fails when injectMembers uses it.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert eventBus != null;
        this.eventBus = eventBus;
    }

    @Override
    public void injectMembers(final DealMainLandingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // get is called on every injection, so whether fragments share one EventBus depends on the
        // provider's scope.
        instance.eventBus = eventBus.get();
    }

    public static MembersInjector<DealMainLandingFragment> create(final MembersInjector<MvpLceFragment<DealMainLandingView,
            DealMainLandingPresenter, DealMainLandingModel>> baseInjector,
                                                        final Provider<EventBus> eventBus) {
        return new DealMainLandingMembersInjector(baseInjector, eventBus);
    }
}
