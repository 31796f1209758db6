package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

import com.zalreto.data.Reading;
import com.valvaro.flightsv2.model.FlightSearchState;

public class CollapsingViewHolder extends PartialFlightViewHolder {

    /**
     * Like ExpandingViewHolder but with the fade reversed: each reading fades the partial view out
     * and the full view in.
     */
    public CollapsingViewHolder(View itemView, final i.k.d_2<Reading> resultSubject, i.k.d_2<Integer> positionSubject) {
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
                        crossFade(partialView, fullView, reading.value);

                    }
                });


    }

    @Override
    public void bind(FlightSearchState state) {
        super.bind(state);

        // Round trips show the partial view and one-way trips the full view, the mirror of
        // ExpandingViewHolder.
        if (state.isRoundTrip) {
            showPartialView();
        } else {
            showFullView();
        }
    }
}
