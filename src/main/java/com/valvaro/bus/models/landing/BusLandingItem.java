/*
 * Base type for landing list entries, each of which names its row kind through getViewType.
 */
package com.valvaro.bus.models.landing;

import com.valvaro.bus.constants.home.HomeItemCodes;

public abstract class BusLandingItem {

    @HomeItemCodes
    public abstract int getViewType();
}
