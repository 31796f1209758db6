package com.valvaro.flightsv2.model;

import org.parceler.Parcel;

/**
 * The selection that opens the flight details screen: the chosen segments, their prices and the
 * selling company. Every value travels as text, as in the details deep link.
 */
@Parcel
public class FlightDetailsSearchRequest {

    public String onwardSegmentId;
    public String onwardPrice;
    public String returnSegmentId;
    public String returnPrice;
    public String companyId;

    public FlightDetailsSearchRequest() {
    }

    public FlightDetailsSearchRequest(String onwardSegmentId, String onwardPrice, String returnSegmentId,
                                      String returnPrice, String companyId) {
        this.onwardSegmentId = onwardSegmentId;
        this.onwardPrice = onwardPrice;
        this.returnSegmentId = returnSegmentId;
        this.returnPrice = returnPrice;
        this.companyId = companyId;
    }

    /** Onward plus return price; a missing or non-numeric price counts as 0. */
    public int getTotalPrice() {
        return toInt(onwardPrice) + toInt(returnPrice);
    }

    private static int toInt(String price) {
        if (price == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(price.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
