package com.zalreto.utilities.volley;

import com.google.gson.annotations.SerializedName;

/**
 * Header of a server response; its status code says how the call went.
 */
public class ZalretoResponseHeader {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
