package com.valvaro.outstationv2.annotations.landing;

/**
 * This hold the supported source of location
 */
public @interface LocationSource
{
    /**
     * Where a location value came from.
     */
    String SAVED_LOCATION = "saved_location";

    String APP_LOCATION = "app_location";

    String GPS_LOCATION = "gps_location";
}
