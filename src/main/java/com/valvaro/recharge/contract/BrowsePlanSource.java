package com.valvaro.recharge.contract;

import com.valvaro.recharge.entities.RechargeBrowsePlanInterfaceData;

/**
 * Supplies the browse-plan data as an rx.subjects.PublishSubject.
 */
public interface BrowsePlanSource {

    rx.subjects.PublishSubject<RechargeBrowsePlanInterfaceData> getBrowsePlans();

}
