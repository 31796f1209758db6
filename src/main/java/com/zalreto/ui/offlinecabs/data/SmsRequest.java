/*
 * Carries request text and its timestamp; Parceler rebuilds it through the annotated constructor,
 * which fixes the order of its fields.
 */
package com.zalreto.ui.offlinecabs.data;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SmsRequest {
    public String requestString;
    public long timestamp;

    @ParcelConstructor
    public SmsRequest(String requestString, long timestamp) {
        this.requestString = requestString;
        this.timestamp = timestamp;
    }
}
