/*
 * Shows one upcoming ride. bind stores the ride and fills the icon, name, booking time, pickup
 * address and optional drop address, then shows either a coloured status text or a CTA text. The
 * constructor wires throttled CTA clicks through UpcomingRideClickAction to onRideClicked, which
 * pushes the stored ride onto the callback subject. ErrorLogAction logs any error from the click
 * stream. A click before the first bind emits the unset, null ride field.
 */
package com.valvaro.cabs.views;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.app.R;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.cabs.CabIconMap;
import com.valvaro.cabs.data.UpcomingRide;

import rx.subjects.PublishSubject;

public class UpcomingRideViewHolder extends RecyclerView.ViewHolder {
    private UpcomingRide.Ride ride;
    private final View dropView;
    private final TextView displayNameView;
    private final TextView bookingTimeView;
    private final ImageView iconView;
    private final TextView srcView;
    private final TextView desView;
    private final TextView ctaView;
    private final TextView statusView;
    /**
     * Receives the bound ride on each CTA click, so subscribers get the ride itself rather than
     * the holder.
     */
    private final PublishSubject<UpcomingRide.Ride> callback;

    public UpcomingRideViewHolder(View itemView, PublishSubject<UpcomingRide.Ride> callback) {
        super(itemView);
        this.callback = callback;
        dropView = itemView.findViewById(R.id.drop_view);
        displayNameView = (TextView) itemView.findViewById(R.id.display_name);
        bookingTimeView = (TextView) itemView.findViewById(R.id.booking_time);
        iconView = (ImageView) itemView.findViewById(R.id.image);
        srcView = (TextView) itemView.findViewById(R.id.src);
        desView = (TextView) itemView.findViewById(R.id.des);
        ctaView = (TextView) itemView.findViewById(R.id.tv_cta_text);
        statusView = (TextView) itemView.findViewById(R.id.tv_status_text);
        ViewObservables.throttledClicks(ctaView).subscribe(UpcomingRideClickAction.create(this), ErrorLogAction.getInstance());
    }

    /**
     * Package-private for the click action. The ride is read when the method is called, so it
     * always matches the latest bind.
     */
    final void onRideClicked() {
        this.callback.onNext(this.ride);
    }

    public void bind(UpcomingRide.Ride ride) {
        this.ride = ride;
        // An unknown iconId makes the icon INVISIBLE, so the row layout keeps its space. A known
        // iconId sets it visible again on rebind.
        if (CabIconMap.iconByCategory.containsKey(ride.iconId)) {
            ViewUtils.setVisibility(iconView, View.VISIBLE);
            iconView.setImageResource(CabIconMap.iconByCategory.get(ride.iconId));
        } else {
            ViewUtils.setVisibility(iconView, View.INVISIBLE);
        }
        ViewUtils.setText(displayNameView, ride.displayName);
        ViewUtils.setText(bookingTimeView,ride.bookingTime);
        ViewUtils.setText(srcView, ride.pickupAddress);
        // An empty or null drop address hides the whole drop row rather than showing a blank
        // address.
        if (!TextUtils.isEmpty(ride.dropAddress)) {
            ViewUtils.setVisibility(dropView, View.VISIBLE);
            ViewUtils.setText(desView, ride.dropAddress);
        } else {
            ViewUtils.setVisibility(dropView, View.GONE);
        }
        if(ride.status != null){
            ViewUtils.setVisibility(ctaView, View.GONE);
            ViewUtils.setText(statusView, ride.status.text);
            // The status colour string goes to Color.parseColor. A parseable value such as
            // "#FF0000" colours the text, and an unparseable one throws IllegalArgumentException
            // during bind.
            statusView.setTextColor(Color.parseColor(ride.status.color));
        }else{
            ViewUtils.setVisibility(statusView, View.GONE);
            ViewUtils.setText(ctaView, ride.cta.text);
        }
    }

    /**
     * Static so ErrorLogAction can call it without a holder instance.
     */
    static  void logError(Throwable e) {
        Logger.logException(e);
    }
}
