/*
 * Split-flight row that fades from its full layout to its partial layout as values arrive on
 * resultSubject. It mirrors CollapsingViewHolder: round trips start on the full layout.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

import com.zalreto.data.Reading;
import com.valvaro.flightsv2.model.FlightSearchState;

public class ExpandingViewHolder extends PartialFlightViewHolder {

    public ExpandingViewHolder(View itemView, final rx.subjects.PublishSubject<Reading> resultSubject, rx.subjects.PublishSubject<Integer> positionSubject) {
        super(itemView, positionSubject);

        this.resultSubject = resultSubject;
        // Subscribed once per holder; readings arrive on the main thread and completion or error
        // signals do nothing.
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
                        // A reading of 0.25 sets the full view's alpha to 0.25 and the partial
                        // view's to 0.75.
                        crossFade(fullView, partialView, reading.value);
                    }
                });
    }

    @Override
    public void bind(FlightSearchState state) {
        super.bind(state);

        // Round trips start fully on the full layout; one-way searches start on the partial
        // layout.
        if (state.isRoundTrip) {
            showFullView();
        } else {
            showPartialView();
        }
    }

}
