package com.valvaro.bus.models.landing;

/**
 * One recent bus search: the title joins both city names with "_bus_delimiter_", the timestamp is
 * the journey date in millis (as text), and requestJson is the full listing request.
 */
public class BusLandingRoute {
    public String routeTitle;
    public String timestamp;
    public String requestJson;

    public BusLandingRoute(String routeTitle, String timestamp, String requestJson) {
        this.routeTitle = routeTitle;
        this.timestamp = timestamp;
        this.requestJson = requestJson;
    }
}
