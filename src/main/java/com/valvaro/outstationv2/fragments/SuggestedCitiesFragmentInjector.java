/*
 * Sets the Dagger-injected fields of an OutstationV2SuggestedCitiesFragment. The constructor
 * stores the BaseSuggestedCitiesFragment injector and three providers. injectFragment runs the
 * base injector first, then assigns the fragment's own fields from the providers, calling get()
 * once each per fragment. The untyped injectMembers casts to the fragment type before delegating,
 * so any other object ends in ClassCastException.
 */
package com.valvaro.outstationv2.fragments;

import com.zalreto.location.component.fragment.BaseSuggestedCitiesFragment;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuggestedCitiesFragmentInjector implements MembersInjector {
    private final MembersInjector<BaseSuggestedCitiesFragment<OutstationV2GenericLocationModelWrapper>> membersInjector;
    private final Provider<OutstationV2Api> presenterProvider;
    private final Provider<OutstationV2SearchHelper> sessionProvider;
    private final Provider<OutstationV2TrackingHelper> analyticsProvider;

    @Override
    public void injectMembers(Object object) {
        injectFragment((OutstationV2SuggestedCitiesFragment) object);
    }

    public SuggestedCitiesFragmentInjector(MembersInjector<BaseSuggestedCitiesFragment<OutstationV2GenericLocationModelWrapper>> membersInjector, Provider<OutstationV2Api> presenterProvider, Provider<OutstationV2SearchHelper> sessionProvider, Provider<OutstationV2TrackingHelper> analyticsProvider) {
        // These asserts apply only when Java assertions are enabled; otherwise nulls are kept and
        // surface as failures inside injectFragment.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public void injectFragment(OutstationV2SuggestedCitiesFragment fragment) {
        // A null fragment is refused before any provider is asked for a value.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members go first, so base-class fields are ready before the subclass fields
        // are assigned.
        this.membersInjector.injectMembers(fragment);
        // locationRepository receives the value of presenterProvider, the OutstationV2Api source.
        // searchRepository and tracker then take the search helper and tracking helper.
        fragment.locationRepository = this.presenterProvider.get();
        fragment.searchRepository = this.sessionProvider.get();
        fragment.tracker = this.analyticsProvider.get();
    }

    /**
     * Static factory that builds a new injector on each call, typed for the suggested cities
     * fragment.
     */
    public static MembersInjector<OutstationV2SuggestedCitiesFragment> create(MembersInjector<BaseSuggestedCitiesFragment<OutstationV2GenericLocationModelWrapper>> membersInjector, Provider<OutstationV2Api> presenterProvider, Provider<OutstationV2SearchHelper> sessionProvider, Provider<OutstationV2TrackingHelper> analyticsProvider) {
        return new SuggestedCitiesFragmentInjector(membersInjector, presenterProvider, sessionProvider, analyticsProvider);
    }
}
