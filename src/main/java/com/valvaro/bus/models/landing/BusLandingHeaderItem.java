/*
 * Landing list header entry with no data; it reports view type 0.
 */
package com.valvaro.bus.models.landing;

public class BusLandingHeaderItem extends BusLandingItem {

    @Override
    public int getViewType() {
        return 0;
    }
}
