package com.valvaro.food.data;

import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

/**
 * Contains model classes for the responses that comes for a restaurant fetch.
 * */
@Parcel
public class FoodRestaurantListingData {

    /**
     * Defines a single listing item
     * */
    @Parcel
    public static class RestaurantListingItem {

        /**
         * Holds the type of the view.
         * */
        @SerializedName("type")
        public String type;

    }

    /**
     * List row that shows a set of kitchens under the "ADJUSTABLE_KITCHEN" type. The kitchens
     * themselves are AdjustableKitchenTypeItem objects held in data.
     */
    @Parcel
    public static class AdjustableKitchenItemList extends RestaurantListingItem {

        /**
         * Compared against the JSON "type" value to choose this class. The match is case
         * sensitive, so it must stay in step with the server string.
         */
        public static final String TYPE = "ADJUSTABLE_KITCHEN";

        /**
         * Holds an array list of items, which will be in the adjustable type
         * */
        @SerializedName("data")
        public Data data;

        /**
         * Wrapper for the JSON "data" object. The list sits one level down, under "kitchens", not
         * directly under "data".
         */
        @Parcel
        public static class Data implements Serializable {

            /**
             * Starts as an empty list, so a response with no "kitchens" key leaves an empty list,
             * not null. An explicit JSON null, or a null parcel count, still sets it to null.
             */
            @SerializedName("kitchens")
            public List<AdjustableKitchenTypeItem> kitchenItemsList = new ArrayList<>();

        }

    }

    /**
     * Kitchen item in the adjustable kitchen list
     * */
    @Parcel
    public static class AdjustableKitchenTypeItem {

        /**
         * Holds the kitchen name
         * */
        @SerializedName("name")
        public String title;

        /**
         * Holds the deep link to be called
         * */
        @SerializedName("deeplink")
        public String deeplink;

        /**
         * Holds the subtitle for the image
         * */
        @SerializedName("cuisines")
        public String subTitle;

        /**
         * Holds the locality string that holds the area in which the kitchen is located
         * */
        @SerializedName("locality")
        public String locality;

        /**
         * Holds the string value of the cost string that needs to be displayed
         * */
        @SerializedName("priceQuotient")
        public String costString;

        /**
         * Holds a string that specifies ,if exists, any offer that  can be shown
         * */
        @SerializedName("discount")
        public String discount;

        /**
         * Holds the url of the image to be shown
         * */
        @SerializedName("image")
        public String iconUrl;

        /**
         * Background image string
         * */
        @SerializedName("backgroundImage")
        public String backgroundImageUrl;

        /**
         * Holds the source in which the food order request needs to be called.
         * */
        @SerializedName("foodOrderSource")
        public String foodOrderSource;

        /**
         * Holds the restaurantId for the restaurant
         * */
        @SerializedName("restaurantId")
        public String restaurantId;

    }

    /**
     * List row of kitchens for the "KITCHEN_CAROUSEL" type. It has the same JSON shape as
     * AdjustableKitchenItemList, but its items have no "discount" field.
     */
    @Parcel
    public static class ResizableKitchenItemType extends RestaurantListingItem {

        /**
         * Type for {@link ResizableKitchenItemType}
         * */
        public static final String TYPE = "KITCHEN_CAROUSEL";

        /**
         * Wrapper for the JSON "data" object, which holds the "kitchens" array.
         */
        @SerializedName("data")
        public Data data;

        /**
         * Holds only the kitchen list. Items are ResizableKitchenItem, declared below inside this
         * class.
         */
        @Parcel
        public static class Data implements Serializable {

            /**
             * Starts as an empty list, so a missing "kitchens" key gives an empty list. An
             * explicit JSON null overwrites it with null.
             */
            @SerializedName("kitchens")
            public List<ResizableKitchenItem> kitchenItemsList = new ArrayList<>();

        }

        /**
         * Holds the model for the resizable kitchen item
         * */
        @Parcel
        public static class ResizableKitchenItem {

            /**
             * Holds the kitchen name
             * */
            @SerializedName("name")
            public String title;

            /**
             * Holds the deep link to be called
             * */
            @SerializedName("deeplink")
            public String deeplink;

            /**
             * Holds the subtitle for the image
             * */
            @SerializedName("cuisines")
            public String subTitle;

            /**
             * Holds the locality string that holds the area in which the kitchen is located
             * */
            @SerializedName("locality")
            public String locality;

            /**
             * Holds the string value of the cost string that needs to be displayed
             * */
            @SerializedName("priceQuotient")
            public String costString;

            /**
             * Holds the url of the image to be shown
             * */
            @SerializedName("image")
            public String iconUrl;

            /**
             * Background image url
             * */
            @SerializedName("backgroundImage")
            public String backgroundImageUrl;

            /**
             * Holds the source in which the food order request needs to be called.
             * */
            @SerializedName("foodOrderSource")
            public String foodOrderSource;

            /**
             * Holds the restaurantId for the restaurant
             * */
            @SerializedName("restaurantId")
            public String restaurantId;

        }

    }

    /**
     * Normal Kitchen type item in the list
     * */
    @Parcel
    public static class KitchenTypeItem extends RestaurantListingItem {

        /**
         * Type for {@link KitchenTypeItem}
         * */
        public static final String TYPE = "KITCHEN";

        /**
         * A single kitchen, read from a JSON "data" object, not from a list.
         */
        @SerializedName("data")
        public Data data;

        /**
         * Fields of the one kitchen. Here "image" fills bannerUrl, while the list item types map
         * it to iconUrl.
         */
        @Parcel
        public static class Data implements Serializable {

            /**
             * Holds the kitchen name
             * */
            @SerializedName("name")
            public String title;

            /**
             * Holds the url of the banner to be displayed
             * */
            @SerializedName("image")
            public String bannerUrl;

            /**
             * Holds the deep link to be called
             * */
            @SerializedName("deeplink")
            public String deeplink;

            /**
             * Holds the subtitle for the image
             * */
            @SerializedName("cuisines")
            public String subTitle;

            /**
             * Holds the locality string that holds the area in which the kitchen is located
             * */
            @SerializedName("locality")
            public String locality;

            /**
             * Holds the string value of the cost string that needs to be displayed
             * */
            @SerializedName("priceQuotient")
            public String costString;

            /**
             * background image string
             * */
            @SerializedName("backgroundImage")
            public String backgroundImageUrl;

            /**
             * Holds the source in which the food order request needs to be called.
             * */
            @SerializedName("foodOrderSource")
            public String foodOrderSource;

            /**
             * Holds the restaurantId for the restaurant
             * */
            @SerializedName("restaurantId")
            public String restaurantId;

        }

    }

    /**
     * Holds the explore offer single item
     * */
    @Parcel
    public static class CarouselTypeItem extends RestaurantListingItem {

        /**
         * Lower case, unlike the upper case kitchen and restaurant types. The comparison must use
         * this exact spelling.
         */
        public static final String TYPE = "carousel";

        /**
         * Wrapper for the JSON "data" object, which holds the "explore_offers" array.
         */
        @SerializedName("data")
        public Data data;

        /**
         * Uses an array here. DfpCarouselTypeItem reads the same "explore_offers" key into a List
         * of a different element type.
         */
        @Parcel
        public static class Data implements Serializable {

            /**
             * Holds an array of all the explore offers.
             * */
            @SerializedName("explore_offers")
            public ExploreOffer[] exploreOffers;

        }

    }

    /**
     * Holds the explore offer single item
     * */
    @Parcel
    public static class DfpCarouselTypeItem extends RestaurantListingItem {

        /**
         * Lower case like CarouselTypeItem.TYPE. It names the carousel of ad offers.
         */
        public static final String TYPE = "dfp_carousel";

        /**
         * Wrapper for the JSON "data" object of an ad carousel.
         */
        @SerializedName("data")
        public Data data;

        /**
         * Same "explore_offers" key as CarouselTypeItem.Data, but each entry is parsed as
         * AdExploreOffer. Which class applies depends only on the row "type".
         */
        @Parcel
        public static class Data implements Serializable {

            /**
             * Holds a list of all the ad explore offers.
             * */
            @SerializedName("explore_offers")
            public List<AdExploreOffer> adExploreOffers;

        }

    }

    /**
     * Light body for restaurants.
     * */
    @Parcel
    public static class NormalRestaurantTypeItem extends RestaurantListingItem {

        /**
         * Type used for this class to parse restaurant.
         * */
        public static final String TYPE = "RESTAURANT";

        /**
         * Restaurant fields read from the JSON "data" object.
         */
        @SerializedName("data")
        public Data data;

        // Data for all the normal restaurant type items
        @Parcel
        public static class Data implements Serializable {

            /**
             * Holds the restaurant name
             * */
            @SerializedName("name")
            public String title;

            /**
             * Holds the restaurant id.
             * */
            @SerializedName("restaurantId")
            public String restaurantId;

            /**
             * This specifies if the restaurant is serviceable or not.
             * */
            @SerializedName("isServiceable")
            public int servicable;

            /**
             * Holds the rating of the restaurant.
             * */
            @SerializedName("rating")
            public double rating;

            /**
             * Holds the cost string
             * */
            @SerializedName("priceQuotientStr")
            public String costString;

            /**
             * Holds the ETA time string.
             * */
            @SerializedName("serviceabilityMessage")
            public String eta;

            /**
             * Image url for restaurant.
             * */
            @SerializedName("imageUrl")
            public String imageUrl;

            /**
             * Specifies if the restaurant has been bookmarked as favorite.
             * */
            @SerializedName("favourite")
            public int favourite;

            /**
             * Banner message for the restaurant.
             * */
            @SerializedName("restaurantBannerMessage")
            public String restaurantBannerMessage;

            /**
             * Type of the banner message.
             * */
            @SerializedName("restaurantBannerType")
            public String restaurantBannerType;

            /**
             * Holds special foodpanda partner url for the partner
             * */
            @SerializedName("customLocationUrl")
            public String foodpandaSpecialPartnerUrl;

            /**
             * Holds specific offer string message for foodpanda.
             * */
            @SerializedName("offerText")
            public String offerText;

            /**
             * SubTitle for the card.
             * */
            @SerializedName("cuisines")
            public String subTitle;

            public boolean isSelected;

            /**
             * Holds all the service vendors
             * */
            @SerializedName("restaurantPartners")
            public List<ServicableVendors> servicableVendors;

            // Holds details about the serviceable vendor
            @Parcel
            public static class ServicableVendors {

                /**
                 * Holds the address specified for the restaurant.
                 * */
                @SerializedName("locality")
                public String address;

                /**
                 * Holds the string that specifies the delivery message
                 * */
                @SerializedName("deliveryMessage")
                public String orderString;

                /**
                 * Holds the vendor's company id.
                 * */
                @SerializedName("companyId")
                public String companyId;

                /**
                 * Specifies the vendor's restaurant id
                 * */
                @SerializedName("restaurantId")
                public String restaurantId;

                /**
                 * Specifies the foodOrderSource
                 * */
                @SerializedName("foodOrderSource")
                public String foodOrderSource;

                /**
                 * Eta specific for the vendor
                 * */
                @SerializedName("deliveryTime")
                public String eta;

                /**
                 * Offer string for the vendor
                 * */
                @SerializedName("offerText")
                public String offerText;

                /**
                 * Holds whether the vendor is servicable.
                 * */
                @SerializedName("isServiceable")
                public int servicable;

            }

        }

    }

    /**
     * Animated restaurant type item
     * */
    @Parcel
    public static class AnimatedRestaurantTypeItem extends RestaurantListingItem {

        /**
         * Type used to parse restaurants.
         * */
        public static final String TYPE = "RESTAURANT_SWIPE_VIEW";

        /**
         * Restaurant fields for the swipe view. This type adds animation, position and
         * favourite-enable fields to the normal restaurant fields.
         */
        @SerializedName("data")
        public AnimatedRestaurantTypeItem.Data data;

        // Data for all the animated restaurant type items.
        @Parcel
        public static class Data implements Serializable {

            /**
             * Holds the restaurant name
             * */
            @SerializedName("name")
            public String title;

            /**
             * Holds the restaurant id.
             * */
            @SerializedName("restaurantId")
            public String restaurantId;

            /**
             * This specifies if the restaurant is serviceable or not.
             * */
            @SerializedName("isServiceable")
            public int servicable;

            /**
             * Holds the rating of the restaurant.
             * */
            @SerializedName("rating")
            public double rating;

            /**
             * Holds the cost string
             * */
            @SerializedName("priceQuotientStr")
            public String costString;

            /**
             * Holds the ETA time string.
             * */
            @SerializedName("serviceabilityMessage")
            public String eta;

            /**
             * Holds the delivery time in minutes.
             * */
            @SerializedName("deliveryTimeMins")
            public String deliveryTime;

            /**
             * Image url for restaurant.
             * */
            @SerializedName("imageUrl")
            public String imageUrl;

            /**
             * Specifies if the restaurant has been bookmarked as favorite.
             * */
            @SerializedName("favourite")
            public int favourite;

            /**
             * Holds whether the restaurant can be marked as favourite.
             * */
            @SerializedName("enableFavourite")
            public int enableFavourite;

            /**
             * Holds a flag that says if the restaurant is eligible to be shown as a fade in view
             * */
            @SerializedName("isEligibleToAnimation")
            public boolean isEligibleToAnimation;

            /**
             * Banner message for the restaurant.
             * */
            @SerializedName("restaurantBannerMessage")
            public String restaurantBannerMessage;

            /**
             * Type of the banner message.
             * */
            @SerializedName("restaurantBannerType")
            public String restaurantBannerType;

            /**
             * Holds special foodpanda partner url for the partner
             * */
            @SerializedName("foodPandaSpecialPartnerUrl")
            public String foodpandaSpecialPartnerUrl;

            /**
             * Holds specific offer string message for foodpanda.
             * */
            @SerializedName("offerText")
            public String offerText;

            /**
             * SubTitle for the card.
             * */
            @SerializedName("cuisines")
            public String subTitle;

            /**
             * Holds an x coordinate of the view.
             * */
            @SerializedName("xPosition")
            public float xPosition = 0f;

            /**
             * Holds an boolean that says if the view should be animated or not.
             * */
            @SerializedName("toAnimate")
            public boolean toAnimate;

            /**
             * Holds all the service vendors
             * */
            @SerializedName("restaurantPartners")
            public List<ServicableVendors> servicableVendors;

            // Holds details about the serviceable vendor
            @Parcel
            public static class ServicableVendors {

                /**
                 * Holds the address specified for the restaurant.
                 * */
                @SerializedName("locality")
                public String address;

                /**
                 * Holds the string that specifies the delivery message
                 * */
                @SerializedName("deliveryMessage")
                public String orderString;

                /**
                 * Holds the vendor's company id.
                 * */
                @SerializedName("companyId")
                public String companyId;

                /**
                 * Specifies the vendor's restaurant id
                 * */
                @SerializedName("restaurantId")
                public String restaurantId;

                /**
                 * Specifies the foodOrderSource
                 * */
                @SerializedName("foodOrderSource")
                public String foodOrderSource;

                /**
                 * Eta specific for the vendor
                 * */
                @SerializedName("deliveryTime")
                public String eta;

                /**
                 * Offer string for the vendor
                 * */
                @SerializedName("offerText")
                public String offerText;

                /**
                 * Holds whether the vendor is servicable.
                 * */
                @SerializedName("isServiceable")
                public int servicable;

            }

        }

    }

    /**
     * Loader item fot the list.
     * */
    @Parcel
    public static class LoaderTypeItem extends RestaurantListingItem {

        /**
         * Lower case marker for a loading row. The class carries no data beyond the inherited
         * "type".
         */
        public final static String TYPE = "loader";

    }

    /**
     * Order status listing item
     * */
    public static class OrderStatusListingItem extends RestaurantListingItem {

        public static final String TYPE = "ORDER_STATUS";

        /**
         * The order is read from "orderSummaryDTO", not from "data" as in the other row types.
         */
        @SerializedName("orderSummaryDTO")
        public OrderDetail orderSummary;

        /**
         * First action button, read from "cta1".
         */
        @SerializedName("cta1")
        public OrderDetail.ActionButton primaryCta;

        /**
         * Second action button, read from "cta2".
         */
        @SerializedName("cta2")
        public OrderDetail.ActionButton secondaryCta;

        /**
         * Kept as a raw int from the server. Its values are not interpreted in this class.
         */
        @SerializedName("orderTransitionState")
        public int orderTransitionState;

        /**
         * An int flag from "isEdited", not a boolean.
         */
        @SerializedName("isEdited")
        public int isEdited;

        /**
         * Message read from "orderEditMsg".
         */
        @SerializedName("orderEditMsg")
        public String orderEditMessage;

    }

    /**
     * Collection grid item
     * */
    @Parcel
    public static class CollectionGrid extends RestaurantListingItem {

        /**
         * Row type for a grid of collections.
         */
        public static final String TYPE = "COLLECTION";

        /**
         * Read from "collectionViewType". It is separate from the row "type" that selects this
         * class.
         */
        @SerializedName("collectionViewType")
        public String viewType;

        /**
         * Here "data" is a JSON array of collection items, not an object as in most other row
         * types.
         */
        @SerializedName("data")
        public List<CollectionItem> collectionItems;

        // Holds details about a single collection item
        @Parcel
        public static class CollectionItem implements Serializable {

            /**
             * Holds the grid name
             * */
            @SerializedName("name")
            public String name;

            /**
             * Holds the id for the grid.
             * */
            @SerializedName("id")
            public String id;

            /**
             * Holds the deepink of the grid type.
             * */
            @SerializedName("deeplink")
            public String deeplink;

            /**
             * Holds the grid type for the grid item.
             * */
            @SerializedName("gridName")
            public String gridName;

            /**
             * Holds the list of images.
             * */
            @SerializedName("images")
            public Feed.ImageUrl imageUrl;

            /**
             * Holds the grid type.
             * */
            public int gridType = 0;

            /**
             * Search wrapper
             * */
            @SerializedName("searchWrappers")
            public List<SearchWrapper> searchWrapper;

            /**
             * Holds the list of children collection item.
             * */
            @SerializedName("childItems")
            public List<CollectionItem> childItems;

            // Holds a search key, operation and values for the collection item
            @Parcel
            public static class SearchWrapper implements Serializable {

                /**
                 * Holds the key for the grid.
                 * */
                @SerializedName("key")
                public String key;

                /**
                 * Holds the operation type
                 * */
                @SerializedName("operationType")
                public String operationType;

                /**
                 * Holds the value.
                 * */
                @SerializedName("value")
                public List<String> value;

                public boolean isSelected = false;

            }

        }

    }

    /**
     * Holds the flavor type.
     * */
    @SerializedName("flavor_type")
    public int flavorType;

    /**
     * Holds the customer id.
     * */
    @SerializedName("customerId")
    public String customerId;

    /**
     * Holds Meta Data for page.
     * */
    @SerializedName("pageMetadata")
    public PageMetaData pageMetadata;

    /**
     * Holds the returned page
     * */
    @SerializedName("page")
    public int page;

    /**
     * Rows in server order. Each row's "type" string decides which subclass applies; a plain Gson
     * read yields only the base class.
     */
    @SerializedName("listingWrapper")
    public List<RestaurantListingItem> restaurantListingItems;

    /**
     * Holds the paging metadata
     * */
    @Parcel
    public static class PageMetaData {

        /**
         * Page count from the server's "totalPages".
         */
        @SerializedName("totalPages")
        public int totalPages;

        /**
         * Total number of elements across all pages.
         */
        @SerializedName("totalElements")
        public int totalElements;

        /**
         * Page index as sent in "number". It is kept apart from the top level "page" field.
         */
        @SerializedName("number")
        public int number;

        /**
         * Number of elements per page.
         */
        @SerializedName("size")
        public int size;

        /**
         * Spelled "flavour" here, while the top level field uses "flavor_type".
         */
        @SerializedName("flavour")
        public int flavour;

    }

}
