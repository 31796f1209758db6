/*
 * Serializable travel record with plain public fields plus form fields keyed by integer. Dates are
 * held as strings in the ddMMMyyyy pattern and reformatted on demand.
 */
package com.zalreto.centraltravellerprofile.model;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.AppUtils.DatePattern;

import java.io.Serializable;
import java.util.Map;

public class TravelDetails implements Serializable {
    public String origin;
    public String destination;
    public String departureDate;
    public String returnDate;
    public String nationality;
    public String passportNumber;
    public String remarks;
    public int type;
    public Map<Integer, FormField> itemsByType;

    /**
     * Parses departureDate with the ddMMMyyyy pattern and renders it in the caller's pattern
     * through AppUtils.convertDate; formatReturnDate does the same for returnDate.
     */
    public String formatDepartureDate(String outputDatePattern) {
        return AppUtils.convertDate(departureDate, DatePattern.ddMMMyyyy, outputDatePattern);
    }

    public String formatReturnDate(String outputDatePattern) {
        return AppUtils.convertDate(returnDate, DatePattern.ddMMMyyyy, outputDatePattern);
    }

}
