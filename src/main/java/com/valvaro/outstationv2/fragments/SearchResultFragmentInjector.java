/*
 * Sets the Dagger-injected fields of an OutstationV2SearchResultFragment. The constructor keeps
 * the BaseSearchResultFragment injector and three providers. injectFragment runs that base
 * injector first, then fills three of the fragment's own fields from the providers, one get() each
 * per fragment. injectMembers is the untyped entry point and casts to the fragment type, so any
 * other object ends in ClassCastException.
 */
package com.valvaro.outstationv2.fragments;

import com.zalreto.location.component.fragment.BaseSearchResultFragment;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchResultFragmentInjector implements MembersInjector {
    private final MembersInjector<BaseSearchResultFragment<OutstationV2GenericLocationModelWrapper>> membersInjector;
    private final Provider<OutstationV2Api> presenterProvider;
    private final Provider<OutstationV2SearchHelper> sessionProvider;
    private final Provider<OutstationV2TrackingHelper> analyticsProvider;

    @Override
    public void injectMembers(Object object) {
        injectFragment((OutstationV2SearchResultFragment) object);
    }

    public SearchResultFragmentInjector(MembersInjector<BaseSearchResultFragment<OutstationV2GenericLocationModelWrapper>> membersInjector, Provider<OutstationV2Api> presenterProvider, Provider<OutstationV2SearchHelper> sessionProvider, Provider<OutstationV2TrackingHelper> analyticsProvider) {
        // Assert checks run only with Java assertions enabled; without them a null provider is
        // stored and fails when injectFragment first calls get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public void injectFragment(OutstationV2SearchResultFragment fragment) {
        // Null is rejected with NullPointerException before the base injector or any provider is
        // used.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, so inherited fields are set before the fragment's
        // own.
        this.membersInjector.injectMembers(fragment);
        // analyticsTracker receives the value of presenterProvider, which supplies
        // OutstationV2Api.
        fragment.analyticsTracker = this.presenterProvider.get();
        // searchRepository comes from sessionProvider, the OutstationV2SearchHelper source, and
        // tracker comes from analyticsProvider.
        fragment.searchRepository = this.sessionProvider.get();
        fragment.tracker = this.analyticsProvider.get();
    }

    /**
     * Static factory that builds a new injector on each call from the same four arguments the
     * constructor takes.
     */
    public static MembersInjector<OutstationV2SearchResultFragment> create(MembersInjector<BaseSearchResultFragment<OutstationV2GenericLocationModelWrapper>> membersInjector, Provider<OutstationV2Api> presenterProvider, Provider<OutstationV2SearchHelper> sessionProvider, Provider<OutstationV2TrackingHelper> analyticsProvider) {
        return new SearchResultFragmentInjector(membersInjector, presenterProvider, sessionProvider, analyticsProvider);
    }
}
