package com.valvaro.flightsv2.model;

/**
 * Result of checking a chosen onward and return pair against the ideal (cheapest common
 * company) fare match.
 */
public class FlightsIdealFareValidationModel {

    /** Whether both journeys have a fare from one common company. */
    public final boolean hasMatch;

    public final FlightsIdealFareMatchData idealFareMatch;

    /** 1 when the ideal onward fare is the one already shown for the onward item, else 0. */
    public final int isIdealFareAlsoSelected;

    public FlightsIdealFareValidationModel(boolean hasMatch, FlightsIdealFareMatchData idealFareMatch, int isIdealFareAlsoSelected) {
        this.hasMatch = hasMatch;
        this.idealFareMatch = idealFareMatch;
        this.isIdealFareAlsoSelected = isIdealFareAlsoSelected;
    }
}
