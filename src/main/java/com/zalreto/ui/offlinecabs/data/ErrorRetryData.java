/*
 * Pairs an error message with its request text, and Parceler rebuilds it through the annotated
 * constructor.
 */
package com.zalreto.ui.offlinecabs.data;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ErrorRetryData {

    public String errorMessage;
    public String request;

    @ParcelConstructor
    public ErrorRetryData(String errorMessage, String request) {
        this.errorMessage = errorMessage;
        this.request = request;
    }
}
