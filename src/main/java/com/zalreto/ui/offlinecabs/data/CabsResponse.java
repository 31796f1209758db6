/*
 * Shared contract for cab replies: a status string and a timestamp.
 */
package com.zalreto.ui.offlinecabs.data;

public interface CabsResponse {
    String SUCCESS = "success";
    String FAILURE = "failure";

    String getStatus();
    long getTimeStamp();
}
