/*
 * Bill-payment landing payload: the ints onlyBillers and count, and lists of bills, biller
 * categories and banner offers, each bound by Gson to its JSON key and marked for Parcel
 * transport.
 */
package com.valvaro.bills.data;

import com.zalreto.landing.explore.data.ExploreOffer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BillPaymentLandingData {
    @SerializedName("onlyBillers")
    public int onlyBillers;

    @SerializedName("count")
    public int count;

    @SerializedName("bills")
    public List<Bill> bills;

    @SerializedName("categories")
    public List<BillerCategory> categories;

    @SerializedName("banners")
    public List<ExploreOffer> banners;
}
