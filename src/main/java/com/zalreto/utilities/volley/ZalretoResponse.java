/*
 * Base server response whose success check needs a header with one fixed status code.
 */
package com.zalreto.utilities.volley;

public class ZalretoResponse {
    protected ZalretoResponseHeader output;

    public boolean isStatusSuccessful() {
        return (output != null && output.getStatus().equals("_105"));
    }
}
