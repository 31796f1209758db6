/*
 * Carries a successful availability reply: a point (lat, lng), its address, a flag, a list of
 * AvailabilityItem entries and a timestamp. Gson fills it from JSON, or Parceler rebuilds it
 * through the annotated constructor.
 */
package com.zalreto.ui.offlinecabs.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class AvailabilityResponseOK implements CabsResponse {

    @SerializedName("flag")
    public final int flag;

    @SerializedName("availability_items")
    public final List<AvailabilityItem> availabilityItems;

    @SerializedName("timestamp")
    public final long timestamp;

    @SerializedName("address")
    public String address;

    @SerializedName("lat")
    public double lat;

    @SerializedName("lng")
    public double lng;

    @ParcelConstructor
    public AvailabilityResponseOK(double lat,
                                  double lng,
                                  int flag,
                                  String address,
                                  List<AvailabilityItem> availabilityItems,
                                  long timestamp) {
        this.flag = flag;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.timestamp = timestamp;
        // A null list stays null; otherwise the entries go into a new ArrayList, so later changes
        // to the caller's list don't reach this object, though the item objects are shared.
        if(availabilityItems == null) {
            this.availabilityItems = null;
        } else {
            this.availabilityItems = new ArrayList<>();
            for(AvailabilityItem item : availabilityItems) {
                this.availabilityItems.add(item);
            }
        }
    }

    @Override
    public String getStatus() {
        // The status is the fixed string "success" for every instance, and getTimeStamp returns
        // the parsed timestamp.
        return "success";
    }

    @Override
    public long getTimeStamp() {
        return timestamp;
    }

}
