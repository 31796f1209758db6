/*
 * Data holder for a company as read from JSON by Gson, whose SerializedName annotations map each
 * JSON key to a field, with a getter and setter for every field. It also nests DayOfWeek, an enum
 * numbering weekdays from Monday as 0 to Sunday as 6, with a lookup from number to constant built
 * once when the enum loads.
 */
package com.zalreto.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Company {

    @SerializedName("companyId")
    private int companyId = -1;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("image")
    private String image;

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("isFavorite")
    private boolean favorite;

    @SerializedName("isZalretoChannel")
    private boolean zalretoChannel;

    @SerializedName("poweredBy")
    private String poweredBy;

    @SerializedName("isVerified")
    private boolean verified;

    public Company( int companyId, String companyName, String image,
                    int categoryId, boolean favorite, boolean zalretoChannel,
                    String poweredBy, boolean verified) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.image = image;
        this.categoryId = categoryId;
        this.favorite = favorite;
        this.zalretoChannel = zalretoChannel;
        this.poweredBy = poweredBy;
        this.verified = verified;
    }

    /**
     * Sets only name, image and id; categoryId is 0, the flags are false and poweredBy is null.
     */
    public Company(String companyName, String image, int companyId) {
        this.companyName = companyName;
        this.image = image;
        this.companyId = companyId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isZalretoChannel() {
        return zalretoChannel;
    }

    public void setZalretoChannel(boolean zalretoChannel) {
        this.zalretoChannel = zalretoChannel;
    }

    public String getPoweredBy() {
        return poweredBy;
    }

    public void setPoweredBy(String poweredBy) {
        this.poweredBy = poweredBy;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Writes the same field as setFavorite.
     */
    public void setFavoriteFlag(boolean newValue) {
        this.favorite = newValue;
    }

    @Override
    public String toString() {
        // Only name, image, channel flag and poweredBy appear in the text; id, category, favorite
        // and verified are left out.
        return new StringBuffer()
                .append("Name : ").append(this.companyName).append(" : ")
                .append(this.image).append(" isChannel : ").append(this.zalretoChannel)
                .append(" poweredBy: ").append(this.poweredBy).toString();
    }
    public static enum DayOfWeek {
        MONDAY(0),
        TUESDAY(1),
        WEDNESDAY(2),
        THURSDAY(3),
        FRIDAY(4),
        SATURDAY(5),
        SUNDAY(6);

        private final int id;

        /**
         * Filled by the static block below with each constant keyed by its id, after all constants
         * exist.
         */
        private static final Map<Integer,DayOfWeek> HASHMAP = new HashMap<>();

        /**
         * Arrays.asList gives a fixed-size list in declaration order, Monday to Sunday; add or
         * remove on it throws UnsupportedOperationException.
         */
        public final static List<DayOfWeek> DAYS_OF_WEEK = Arrays.asList(DayOfWeek.values());

        static {
            for (DayOfWeek dayOfWeek : DayOfWeek.values()) {
                HASHMAP.put(dayOfWeek.getId(), dayOfWeek);
            }
        }

        DayOfWeek(int id) {
            this.id = id;
        }

        /**
         *
         * @param id i.e. 0 = Monday ... Sunday = 6
         */
        public static DayOfWeek getDayOfWeek(int id) {
            // Returns null for any id outside 0 to 6, since HashMap.get finds no key; for example
            // 2 gives WEDNESDAY and 7 gives null.
            return HASHMAP.get(id);
        }

        public int getId() {
            return id;
        }
    }
}
