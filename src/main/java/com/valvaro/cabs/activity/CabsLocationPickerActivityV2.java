/*
 * Location picker that keeps the behaviour of LocationPickerActivityV2 but builds its
 * recent-address list with CabsRecentAddressFragment, using the same location type and current
 * value.
 */
package com.valvaro.cabs.activity;

import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.location.RecentAddressFragment;
import com.valvaro.cabs.fragments.CabsRecentAddressFragment;

public class CabsLocationPickerActivityV2 extends LocationPickerActivityV2
{

    @Override
    protected RecentAddressFragment createRecentAddressFragment(int locationType, String current) {
        return CabsRecentAddressFragment.newInstance(locationType, current);
    }


}
