/*
 * Describes a company as read from JSON through Gson, with each field bound to the key in its
 * SerializedName. Review and address come as nested objects, and getAddressText turns the address
 * into one display line. OrderServices extends this class, so these fields also hold for every
 * company that carries a service list.
 */
package com.zalreto.orderwizard.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Company implements Serializable {

    @SerializedName("company_id")
    private int companyId;

    @SerializedName("name")
    private String name;

    @SerializedName("price_rating")
    private int priceRating;

    @SerializedName("turn_around_time")
    private int turnaroundTime;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Null when the JSON has no review object, as Gson leaves absent fields at their default.
     */
    @SerializedName("review")
    private CompanyReview review;

    @SerializedName("delivery_time")
    private int deliveryTime;

    /**
     * May be null; getAddressText checks for that before reading it.
     */
    @SerializedName("address")
    private CompanyAddress address;

    @SerializedName("offer")
    private String offer;

    public int getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }

    public int getPriceRating() {
        return priceRating;
    }

    public int getTurnaroundTime() {
        return turnaroundTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public CompanyReview getReview() {
        return review;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Returns locality and city joined by a comma, skipping a missing part; empty text when
     * there is no address.
     */
    public String getAddressText() {
        if (address == null) {
            return "";
        }
        String locality = address.getLocality();
        String city = address.getCity();
        if (locality == null) {
            return city != null ? city : "";
        }
        // Locality "Koramangala" with city "Bengaluru" gives "Koramangala, Bengaluru"; locality
        // alone gives "Koramangala".
        return city != null ? locality + ", " + city : locality;
    }

    public String getOffer() {
        return offer;
    }
    /**
     * Non-static, so each review holds a reference to its enclosing Company, and serializing a
     * review serializes that company too.
     */
    public class CompanyReview implements Serializable {

        @SerializedName("overall_rating")
        private int overallRating;

        @SerializedName("comments")
        private List<String> comments;

        public int getOverallRating() {
            return overallRating;
        }

        public List<String> getComments() {
            return comments;
        }
    }

    /**
     * Like CompanyReview, a non-static inner class tied to its enclosing Company.
     */
    public class CompanyAddress implements Serializable {

        @SerializedName("locality")
        private String locality;

        @SerializedName("city")
        private String city;

        public String getLocality() {
            return locality;
        }

        public String getCity() {
            return city;
        }
    }
}
