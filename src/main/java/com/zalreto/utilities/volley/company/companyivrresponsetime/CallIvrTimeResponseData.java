/*
 * Read-only company timing that Gson maps from JSON: the company id, the average response time
 * kept as an unparsed string, and the count of currently active sessions.
 */
package com.zalreto.utilities.volley.company.companyivrresponsetime;

import com.google.gson.annotations.SerializedName;

public class CallIvrTimeResponseData {

    @SerializedName("companyId")
    private int companyId;
    @SerializedName("averageResponseTime")
    private String averageResponseTime;
    @SerializedName("currentActiveSession")
    private int currentActiveSession;

    public int getCompanyId() {
        return companyId;
    }

    public String getAverageResponseTime() {
        return averageResponseTime;
    }

    public int getCurrentActiveSession() {
        return currentActiveSession;
    }

}
