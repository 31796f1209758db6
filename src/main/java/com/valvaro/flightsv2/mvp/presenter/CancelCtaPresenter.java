/*
 * Builds the call-to-action list for the cancel screen; attaching and detaching a view does
 * nothing here.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.valvaro.flightsv2.model.FlightsCancelCTA;
import com.valvaro.flightsv2.mvp.view.FlightsBaseView;

import java.util.ArrayList;
import java.util.List;

public class CancelCtaPresenter implements MvpPresenter<FlightsBaseView>
{
    private List<FlightsCancelCTA> ctas;

    @Override
    public void attachView(FlightsBaseView flightsBaseView) {

    }

    @Override
    public void detachView(boolean b) {

    }

    /**
     * Returns a new list holding exactly one CTA, with the given title and action code 3. Each
     * call builds a fresh list and object.
     */
    public List<FlightsCancelCTA> buildCancelCtas(String ctaTitle) {
        FlightsCancelCTA cancelCta = new FlightsCancelCTA();
        cancelCta.text = ctaTitle;
        cancelCta.action = 3;
        List<FlightsCancelCTA> ctas = new ArrayList<>();
        ctas.add(cancelCta);
        return ctas;
    }
}
