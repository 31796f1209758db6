/*
 * Click handler for an upcoming booking row: a tap passes the booking's deeplink to the holder's
 * navigator through showMessage. It keeps the item from bind, so each rebind installs a listener
 * for the new item.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

final class UpcomingBookingClickListener2 implements View.OnClickListener {
    private final UpcomingBookingViewHolder2 holder;
    private final FlightsLandingUpcomingBookingItem item;

    private UpcomingBookingClickListener2(UpcomingBookingViewHolder2 holder, FlightsLandingUpcomingBookingItem item) {
        this.holder = holder;
        this.item = item;
    }

    public static View.OnClickListener create(UpcomingBookingViewHolder2 holder, FlightsLandingUpcomingBookingItem item) {
        return new UpcomingBookingClickListener2(holder, item);
    }

    @Override
    public void onClick(final View v) {
        holder.navigator.showMessage(item.deeplink);
    }
}
