/*
 * JSON envelope whose data key holds the updated traveller profile, which may be null.
 */
package com.zalreto.centraltravellerprofile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class CentralTravellerUpdateResponse implements Serializable {
    @SerializedName("data")
    public CentralTravellerProfileModel data;
}
