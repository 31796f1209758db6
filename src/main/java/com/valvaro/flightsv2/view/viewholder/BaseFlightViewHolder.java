/*
 * Base for the flight result rows. Each holder reports its clicks, and it gives subclasses shared
 * helpers for airline labels, logos and text. The constructor wires throttled clicks on the row to
 * positionSubject through ViewClickAction. A subclass's bind then uses countAirlines to pick
 * between airlineLabel's text and loadAirlineLogo's image.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.Glide.QuickTagMessageAction;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.flightsv2.model.Airline;
import com.valvaro.flightsv2.model.FlightSearchState;

import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import app.res.main.R;

public abstract class BaseFlightViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set to the same view the superclass stores, so getContext and airlineLabel read the row view
     * passed to the constructor.
     */
    View itemView;

    public BaseFlightViewHolder(final View itemView, final rx.subjects.PublishSubject<Integer> positionSubject) {
        super(itemView);
        this.itemView = itemView;

        // Each throttled click emits this holder's adapter position on positionSubject and marks
        // the row selected. The subscription lasts as long as the view emits clicks.
        ViewObservables.throttledClicks(itemView)
                       .subscribe(ViewClickAction.create(this, positionSubject, itemView));
    }

    public abstract void bind(FlightSearchState item);

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Joins two texts with a spaced bar, e.g. "2h 10m" and "1 stop" give "2h 10m | 1 stop".
     */
    public String joinWithBar(String first, String second) {
        return first + " | " + second;
    }

    /**
     * One distinct airline shows its own logo from inputLogo. Any other count, including 0, shows
     * the shared multiple-airlines drawable.
     */
    public void loadAirlineLogo(ImageView imageView, int airlineCount, String inputLogo) {
        if (airlineCount == 1) {
            loadLogo(imageView, inputLogo);
        } else {
            imageView.setImageResource(R.drawable.tz_ic_multiple_airlines);
        }
    }

    public void loadLogo(ImageView imageView, String inputLogo) {
        // Returns without touching the view when there is no context, no view or no logo URL.
        if (getContext() == null || imageView == null || TextUtils.isEmpty(inputLogo)) return;

        try {
            String transformedLogoUrl = inputLogo;

            com.bumptech.glide.Glide.with(getContext())
                .load(transformedLogoUrl)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(getContext()),
                        new QuickTagMessageAction(getContext(), 10, 2)})
                .placeholder(R.color.light_gray)
                .into(imageView);
        } catch (Exception e) {
            // A failure while starting the load is printed and swallowed, so the rest of bind
            // still runs.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Counts distinct airline names, e.g. [AI, AI, 6E] gives 2; an empty list gives 0.
     */
    int countAirlines(List<Airline> airlineList) {
        ListIterator<Airline> airlineListIterator = airlineList.listIterator();
        Set<String> airlineNameSet = new HashSet<>();

        while (airlineListIterator.hasNext()) {
            Airline airline = airlineListIterator.next();

            if (!airlineNameSet.contains(airline.name)) {
                airlineNameSet.add(airline.name);
            }
        }

        return airlineNameSet.size();
    }

    /**
     * Expects a non-empty list when count is 1 or less, since it reads the first airline's name.
     */
    String airlineLabel(int count, List<Airline> airlineList) {
        if (count > 1) {
            return itemView.getContext().getString(R.string.tz_multiple_airlines);
        } else {
            return airlineList.get(0).name;
        }
    }
}
