/*
 * Collects the parameter key strings for the module's API requests. They fall into plain
 * coordinates, search text, and pickup and drop trip details with dates and address. They also
 * cover listing filter and sorting, and transaction, contact, partner, company and booking
 * identifiers. Values are case-sensitive camelCase names.
 */
package com.valvaro.outstationv2.constants;

/**
 * Holds parameter key names
 */
public class ApiParamKeys
{
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";

    public static final String SEARCH_TEXT = "searchText";

    public static final String PICKUP_LATITUDE = "pickupLatitude";
    public static final String PICKUP_LONGITUDE = "pickupLongitude";
    public static final String DROP_LATITUDE = "dropLatitude";
    public static final String DROP_LONGITUDE = "dropLongitude";
    public static final String PICKUP_DATE = "pickupDate";
    public static final String RETURN_DATE = "returnDate";
    public static final String PICKUP_ADDRESS = "pickupAddress";

    public static final String FILTER = "filter";
    public static final String SORTING = "sorting";

    /**
     * Same string as ExtraKeys.TXN_ID, but a separate constant, so editing one leaves the other
     * unchanged.
     */
    public static final String TXN_ID = "txnId";
    public static final String EMAIL = "email";
    public static final String CONTACT = "contact";
    public static final String PARTNER_ID = "partnerId";
    public static final String COMPANY_ID = "companyId";
    public static final String BOOKING_TYPE = "bookingType";
    public static final String BOOKING_SIZE = "bookingSize";
}
