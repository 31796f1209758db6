/*
 * A FlightFare with an extra int telling whether the fare is discounted, with the DISCOUNTED and
 * NON_DISCOUNTED constants as its values and a clone that narrows the return type.
 */
package com.valvaro.flightsv2.model;

import org.parceler.Parcel;

@Parcel
public class FlightsDisplayFare extends FlightFare {
	
	public int isDiscounted;
	
	public static final int DISCOUNTED = 1;
	public static final int NON_DISCOUNTED = 0;
	
	public FlightsDisplayFare() {
		
	}
	
	public FlightsDisplayFare(int fare, int companyId, int isDiscounted) {
		super(fare, companyId);
		this.isDiscounted = isDiscounted;
	}
	
	@Override
	public FlightsDisplayFare clone() {
		// The cast holds only while the inherited clone keeps the runtime class.
		FlightsDisplayFare flightFare = (FlightsDisplayFare) super.clone();
		return flightFare;
	}

}
