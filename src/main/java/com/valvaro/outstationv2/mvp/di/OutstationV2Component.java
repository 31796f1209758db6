/*
 * Declares the Dagger component that wires OutstationV2Module into the view states, activities and
 * fragments of this feature. Each inject method fills the injectable members of the object passed
 * in, drawing on the module's bindings. Bindings marked @OutstationScope are kept once per
 * component instance, so objects injected by the same component share them. The caller creates the
 * component and must call inject before using the injected fields.
 */
package com.valvaro.outstationv2.mvp.di;

import com.valvaro.outstationv2.activities.OutstationV2LandingActivity;
import com.valvaro.outstationv2.activities.OutstationV2LocationComponentActivity;
import com.valvaro.outstationv2.activities.OutstationV2MyBookingsActivity;
import com.valvaro.outstationv2.activities.OutstationV2OrderReviewActivity;
import com.valvaro.outstationv2.activities.OutstationV2TripDetailsActivity;
import com.valvaro.outstationv2.fragments.OutstationV2FareBreakupFragment;
import com.valvaro.outstationv2.fragments.OutstationV2ListingFilterFragment;
import com.valvaro.outstationv2.fragments.OutstationV2ListingFragment;
import com.valvaro.outstationv2.fragments.OutstationV2OrderReviewFragment;
import com.valvaro.outstationv2.fragments.OutstationV2RecentSearchesFragment;
import com.valvaro.outstationv2.fragments.OutstationV2SearchBoxFragment;
import com.valvaro.outstationv2.fragments.OutstationV2SearchResultFragment;
import com.valvaro.outstationv2.fragments.OutstationV2SuggestedCitiesFragment;
import com.valvaro.outstationv2.mvp.viewstate.LandingViewState;
import com.valvaro.outstationv2.mvp.viewstate.MyBookingsViewState;

import dagger.Component;

@Component(modules = {OutstationV2Module.class})
@OutstationScope
public interface OutstationV2Component {

    // Overloads are chosen by the static type of the argument, so a subclass passed here gets only
    // the members declared for that type.
    void inject(LandingViewState landingViewState);

    void inject(MyBookingsViewState myBookingsViewState);

    void inject(OutstationV2LandingActivity landingActivity);

    void inject(OutstationV2SearchResultFragment outstationSearchResultFragment);

    void inject(OutstationV2SuggestedCitiesFragment outstationSuggestedCitiesFragment);

    void inject(OutstationV2RecentSearchesFragment outstationRecentSearchesFragment);

    void inject(OutstationV2MyBookingsActivity myBookingsActivity);

    void inject(OutstationV2TripDetailsActivity tripDetailsActivity);

    void inject(OutstationV2SearchBoxFragment outstationSearchBoxFragment);

    void inject(OutstationV2OrderReviewFragment orderReviewFragment);

    void inject(OutstationV2OrderReviewActivity orderReviewActivity);

    void inject(OutstationV2LocationComponentActivity outstationV2LocationComponentActivity);

    void inject(OutstationV2ListingFilterFragment outstationV2ListingFilterFragment);

    void inject(OutstationV2ListingFragment outstationV2ListingFragment);

    void inject(OutstationV2FareBreakupFragment outstationV2FareBreakupFragment);
}
