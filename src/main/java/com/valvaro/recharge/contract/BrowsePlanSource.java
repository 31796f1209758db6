package com.valvaro.recharge.contract;

import com.valvaro.recharge.entities.RechargeBrowsePlanInterfaceData;

/**
 * Supplies the browse-plan data as an i.k.d_2.
 */
public interface BrowsePlanSource {

    i.k.d_2<RechargeBrowsePlanInterfaceData> getBrowsePlans();

}
