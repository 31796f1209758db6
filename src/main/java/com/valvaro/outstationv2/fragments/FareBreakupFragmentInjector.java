/*
 * Fills the Dagger-injected fields of an OutstationV2FareBreakupFragment. injectFragment first
 * runs the MvpDialogFragment injector on the fragment, so the base-class fields are set first, and
 * then sets analytics from the tracking-helper provider. injectMembers is the untyped entry point
 * and casts to the fragment type, so any other object ends in ClassCastException.
 */
package com.valvaro.outstationv2.fragments;

import com.zalreto.components.fragments.MvpDialogFragment;
import com.valvaro.outstationv2.mvp.contract.OutstationV2FareBreakupContract;
import com.valvaro.outstationv2.mvp.listing.TripDetailsItemBuilder;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FareBreakupFragmentInjector implements MembersInjector {
    private final MembersInjector<MvpDialogFragment<OutstationV2FareBreakupContract.FareBreakupView, TripDetailsItemBuilder>> membersInjector;
    private final Provider<OutstationV2TrackingHelper> analyticsProvider;

    @Override
    public void injectMembers(Object object) {
        injectFragment((OutstationV2FareBreakupFragment) object);
    }

    public FareBreakupFragmentInjector(MembersInjector<MvpDialogFragment<OutstationV2FareBreakupContract.FareBreakupView, TripDetailsItemBuilder>> membersInjector, Provider<OutstationV2TrackingHelper> analyticsProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, on first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public void injectFragment(OutstationV2FareBreakupFragment fragment) {
        // Null is rejected here, before the base injector or the provider is touched.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.membersInjector.injectMembers(fragment);
        // get() is called once per injected fragment; whether each fragment receives the same
        // helper depends on how the provider is bound.
        fragment.analytics = this.analyticsProvider.get();
    }

    /**
     * Static factory that returns the injector typed for the fragment, building a new one each
     * call.
     */
    public static MembersInjector<OutstationV2FareBreakupFragment> create(MembersInjector<MvpDialogFragment<OutstationV2FareBreakupContract.FareBreakupView, TripDetailsItemBuilder>> membersInjector, Provider<OutstationV2TrackingHelper> analyticsProvider) {
        return new FareBreakupFragmentInjector(membersInjector, analyticsProvider);
    }
}
