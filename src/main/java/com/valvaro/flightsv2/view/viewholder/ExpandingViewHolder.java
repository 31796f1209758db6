package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

import com.zalreto.data.Reading;
import com.valvaro.flightsv2.model.FlightSearchState;

public class ExpandingViewHolder extends PartialFlightViewHolder {

    /**
     * Subscribes once for the holder's lifetime, not per bind; each reading fades the full view
     * out and the partial view in by reading.value.
     */
    public ExpandingViewHolder(View itemView, final i.k.d_2<Reading> resultSubject, i.k.d_2<Integer> positionSubject) {
        super(itemView, positionSubject);

        this.resultSubject = resultSubject;
        resultSubject
                .a(i.a.b.a_2.a())
                .d(i.i.c_2.e())
                .b(new i.j_2<Reading>() {
                    @Override
                    public void O_() {

                    }

                    @Override
                    public void a(Throwable e) {


                    }

                    @Override
                    public void a(Reading reading) {
                        crossFade(fullView, partialView, reading.value);
                    }
                });
    }

    @Override
    public void bind(FlightSearchState state) {
        super.bind(state);

        // Round trips show the full view; one-way trips show the partial view, the opposite of
        // CollapsingViewHolder.
        if (state.isRoundTrip) {
            showFullView();
        } else {
            showPartialView();
        }
    }

}
