package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * One cab card in the listing; it also carries the inherited type field, which the Parcel wrapper
 * writes last.
 */
@Parcel
public class OutstationV2CarListingData extends Outstationv2ListingData {

    /**
     * The cab hash for the card listing.
     */
    @SerializedName("cabHash")
    public String cabHash;

    /**
     * Logo of the partner
     */
    @SerializedName("partnerLogo")
    public String partnerLogo;

    /**
     * Flag marking the cheapest cab
     */
    @SerializedName("isCheapestCab")
    public boolean isCheapestCab;

    /**
     * The Estimated fare of the cab
     */
    @SerializedName("estimatedFare")
    public String estimatedFare;

    /**
     * The alert string for the card to show.
     */
    @SerializedName("cabAlert")
    public String cabAlert;

    /**
     * This List contains metadata about the trip (Baggage, Toll fees, etc)
     */
    @SerializedName("tripDetails")
    public List<OutstationV2TripDetailsMetaDataItem> tripDetailsMetaDataItemList;

    /**
     * The List of partner related metadata. Used to catch terms like "4.5* rating".
     */
    @SerializedName("partnerData")
    public List<OutstationV2PartnerMetaDataItem> partnerMetaDataItemList;

    /**
     * Title of the Cab Card Item. Eg: Swift Dzire
     */
    @SerializedName("title")
    public String title;

    /**
     * The list of Notes related to the cab. Used in the Notes section.
     */
    @SerializedName("notes")
    public List<String> notesList;

    /**
     * The final price per km for the cab
     */
    @SerializedName("finalPricePerKm")
    public String finalPricePerKm;

    /**
     * Seating capacity of the Cab
     */
    @SerializedName("seatCapacity")
    public String seatCapacity;

    /**
     * The car type as named by the partner
     */
    @SerializedName("partnerCarType")
    public String partnerCarType;

    /**
     * The type of the car
     */
    @SerializedName("carType")
    public String carType;

    /**
     * Image of the car
     */
    @SerializedName("carImage")
    public String carImage;

    /**
     * The base price per km, kept alongside finalPricePerKm; both are strings as received.
     */
    @SerializedName("pricePerKm")
    public String pricePerKm;


    /**
     * Identifies the partner offering this cab.
     */
    @SerializedName("partnerId")
    public String partnerId;


    /**
     * Kept as a string as received, like the fare fields.
     */
    @SerializedName("discount")
    public String discount;


    /**
     * Stored separately from estimatedFare; both are strings as received.
     */
    @SerializedName("finalEstimateFare")
    public String finalEstimateFare;


    /**
     * This is used to flag the cab being the most preferred.
     */
    @SerializedName("isPreferredCab")
    public boolean isPreferredCab ;



    /**
     * Partner-side locality id, as received.
     */
    @SerializedName("partnerLocalityId")
    public String partnerLocalityId;

    /**
     * Text to display as-is; null when the key is absent.
     */
    @SerializedName("socialProof")
    public String socialProof ;

}
