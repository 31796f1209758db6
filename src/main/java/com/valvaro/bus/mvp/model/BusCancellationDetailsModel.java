package com.valvaro.bus.mvp.model;

import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicyWrapper;
import com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails;

import java.util.List;

/**
 * What the journey details card shows: route, date, bus, points, travellers and the cancellation
 * policy, with the booking's reference and value for the policy dialog.
 */
public class BusCancellationDetailsModel {
    public String source;
    public String destination;
    public long journeyDate;
    public String busName;
    public String busType;
    public String boardingPoint;
    public String droppingPoint;
    public List<BusPassengerDetails> passengers;
    public String primaryTravellerName;
    public int travellerCount;
    public BusCancellationPolicyWrapper busInfo;
    public String bookingReference;
    public long bookingValue;
}
