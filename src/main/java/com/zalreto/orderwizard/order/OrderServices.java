/*
 * Extends Company with the service groups a company offers, all read from JSON through Gson. Each
 * group lists items with prices, descriptive text and an ordered quantity, and
 * OrderCart.fromServices reads the first group's ids and quantities to seed a cart. The nested
 * classes are static, so groups and items stand apart from any enclosing instance.
 */
package com.zalreto.orderwizard.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderServices extends Company implements Serializable {

    @SerializedName("services")
    private List<ServiceGroup> services;

    public List<ServiceGroup> getServices() {
        return services;
    }

    public static class ServiceGroup implements Serializable {

        @SerializedName("items")
        private List<ServiceItem> items;

        public List<ServiceItem> getItems() {
            return items;
        }

        /**
         * Its id is the key OrderCart uses for counts and containsItem.
         */
        public static class ServiceItem implements Serializable {

            @SerializedName("id")
            private int id;

            @SerializedName("name")
            private String name;

            @SerializedName("image_url")
            private String imageUrl;

            /**
             * Both prices are doubles read as given; nothing here compares them or checks their
             * order.
             */
            @SerializedName("original_price")
            private double originalPrice;

            @SerializedName("discounted_price")
            private double discountedPrice;

            @SerializedName("price_unit")
            private String priceUnit;

            /**
             * Bound to the short JSON key "desc".
             */
            @SerializedName("desc")
            private String description;

            /**
             * Calories, spice level and food preference are kept as strings, not numbers or enums.
             */
            @SerializedName("calories")
            private String calories;

            @SerializedName("spice_level")
            private String spiceLevel;

            @SerializedName("food_preference")
            private String foodPreference;

            /**
             * The quantity already ordered, as sent by the server; OrderCart.fromServices copies
             * it into the cart as the item's count.
             */
            @SerializedName("ordered_quantity")
            private int orderedQuantity;

            @SerializedName("blurred_image")
            private String blurredImage;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public double getDiscountedPrice() {
                return discountedPrice;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public String getDescription() {
                return description;
            }

            public String getCalories() {
                return calories;
            }

            public String getSpiceLevel() {
                return spiceLevel;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getFoodPreference() {
                return foodPreference;
            }

            public int getOrderedQuantity() {
                return orderedQuantity;
            }

            public String getBlurredImage() {
                return blurredImage;
            }
        }
    }
}
