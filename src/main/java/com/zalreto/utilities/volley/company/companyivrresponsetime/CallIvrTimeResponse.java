/*
 * Server response whose JSON "data" object Gson reads into IVR timing data; success comes from the
 * inherited header check.
 */
package com.zalreto.utilities.volley.company.companyivrresponsetime;

import com.zalreto.utilities.volley.ZalretoResponse;
import com.google.gson.annotations.SerializedName;

public class CallIvrTimeResponse extends ZalretoResponse {

    @SerializedName("data")
    private CallIvrTimeResponseData data;

    public CallIvrTimeResponseData getData() {
        return data;
    }
}
