/*
 * Binds the CategoryOrderData base to FlightDetails and makes it Serializable, adding no members.
 */
package com.valvaro.flightsv2.model;

import com.zalreto.activity.base.model.CategoryOrderData;

import java.io.Serializable;

public class FlightDetailsModel extends CategoryOrderData<FlightDetails> implements Serializable {
}
