/*
 * Plain data for one upcoming flight booking on the landing screen. Gson fills the public fields
 * from the JSON keys named in each SerializedName, and the Parcel annotation lets Parceler wrap it
 * in the matching $$Parcelable class, which reads and writes these same fields.
 */
package com.valvaro.flightsv2.view.viewholder;

import com.zalreto.view.genericnudgebanners.NudgeBannerItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsLandingUpcomingBookingItem {
    @SerializedName("destination_city")
    public String destinationCity;

    @SerializedName("return_date")
    public String returnDate;

    @SerializedName("departure_city")
    public String departureCity;

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("onward_date")
    public String onwardDate;

    @SerializedName("order_id")
    public int orderId;

    @SerializedName("banners")
    public List<NudgeBannerItemModel> nudgeBanners;
}
