/*
 * Fills the Dagger-injected fields of an OutstationV2ListingFilterFragment. injectFragment runs
 * the MvpDialogFragment injector first, so the base-class fields are set first. It then stores the
 * OutstationV2TrackingHelper from analyticsProvider in the fragment's presenterFactory field.
 * injectMembers casts its argument to the fragment type before delegating.
 */
package com.valvaro.outstationv2.fragments;

import com.zalreto.components.fragments.MvpDialogFragment;
import com.valvaro.outstationv2.mvp.contract.OutstationV2ListingFilterContract;
import com.valvaro.outstationv2.mvp.listing.FilterPresenter;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ListingFilterFragmentInjector implements MembersInjector {
    private final MembersInjector<MvpDialogFragment<OutstationV2ListingFilterContract.ListingFilterView, FilterPresenter>> membersInjector;
    private final Provider<OutstationV2TrackingHelper> analyticsProvider;

    @Override
    public void injectMembers(Object object) {
        injectFragment((OutstationV2ListingFilterFragment) object);
    }

    public ListingFilterFragmentInjector(MembersInjector<MvpDialogFragment<OutstationV2ListingFilterContract.ListingFilterView, FilterPresenter>> membersInjector, Provider<OutstationV2TrackingHelper> analyticsProvider) {
        // These asserts are checked only when Java assertions are enabled; otherwise a null
        // provider is kept and fails when first used.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public void injectFragment(OutstationV2ListingFilterFragment fragment) {
        // Null is refused here, before any injection work starts.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.membersInjector.injectMembers(fragment);
        // presenterFactory receives the value of analyticsProvider, a new get() for each fragment
        // injected.
        fragment.presenterFactory = this.analyticsProvider.get();
    }

    /**
     * Static factory that returns a new injector on each call, typed for the filter fragment.
     */
    public static MembersInjector<OutstationV2ListingFilterFragment> create(MembersInjector<MvpDialogFragment<OutstationV2ListingFilterContract.ListingFilterView, FilterPresenter>> membersInjector, Provider<OutstationV2TrackingHelper> analyticsProvider) {
        return new ListingFilterFragmentInjector(membersInjector, analyticsProvider);
    }
}
