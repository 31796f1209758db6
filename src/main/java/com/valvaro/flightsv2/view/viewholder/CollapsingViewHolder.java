/*
 * Split-flight row that fades from its partial layout to its full layout as values arrive on
 * resultSubject. The starting layout is chosen in bind by whether the search is a round trip.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

import com.zalreto.data.Reading;
import com.valvaro.flightsv2.model.FlightSearchState;

public class CollapsingViewHolder extends PartialFlightViewHolder {

    public CollapsingViewHolder(View itemView, final rx.subjects.PublishSubject<Reading> resultSubject, rx.subjects.PublishSubject<Integer> positionSubject) {
        super(itemView, positionSubject);

        this.resultSubject = resultSubject;

        // Subscribed once per holder at construction. Readings are delivered on the main thread,
        // so the alpha changes happen on the UI thread. Completion and error signals do nothing.
        resultSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<Reading>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(Reading reading) {
                        // A reading of 0.25 sets the partial view's alpha to 0.25 and the full
                        // view's to 0.75.
                        crossFade(partialView, fullView, reading.value);

                    }
                });


    }

    @Override
    public void bind(FlightSearchState state) {
        super.bind(state);

        // Round trips start on the partial layout (partial alpha 1, full alpha 0); one-way
        // searches start on the full layout.
        if (state.isRoundTrip) {
            showPartialView();
        } else {
            showFullView();
        }
    }
}
