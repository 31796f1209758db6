/*
 * Holds one hot-deal offer as read from JSON by Gson. Each field's @SerializedName gives the JSON
 * key it is filled from, and the nested offercodes object becomes a HotDealOfferCodes. There are
 * no methods; callers read and write the public fields directly. Any field may be null when its
 * key is absent, except the primitives, which fall back to false or 0. Fields typed Object accept
 * whatever JSON shape arrives and hold Gson's generic values, such as maps, lists, strings, Double
 * numbers or booleans.
 */
package com.valvaro.newfeed.data.HotDealsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot Deals Offer!
 */

public class HotDealOffer {

    /**
     * Typed Object, so a string, number, object or array under other_stores is accepted alike;
     * readers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("other_stores")
    public Object otherStores;
    @Expose
    @SerializedName("ratings_count")
    public Integer ratingsCount;
    /**
     * Starts as an empty list, so an offer without recent_ratings can be iterated without a null
     * check; an explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("recent_ratings")
    public List<Object> recentRatings = new ArrayList<Object>();
    @Expose
    @SerializedName("max_per_week")
    public Object maxPerWeek;
    @Expose
    @SerializedName("menu_thumbnails")
    public List<Object> menuThumbnails = new ArrayList<Object>();
    @Expose
    @SerializedName("valid_all_days")
    public Boolean validAllDays;
    @Expose
    @SerializedName("distance")
    public Double distance;
    @Expose
    @SerializedName("multiple_codes")
    public Boolean multipleCodes;
    @SerializedName("is_online")
    public boolean isOnline;
    @Expose
    @SerializedName("tag_color")
    public Object tagColor;
    @Expose
    @SerializedName("max_per_day")
    public Object maxPerDay;
    @Expose
    @SerializedName("store_name")
    public String storeName;
    @Expose
    @SerializedName("no_codes_per_user")
    public Integer noCodesPerUser;
    @Expose
    @SerializedName("is_valid")
    public Boolean isValid;
    @Expose
    @SerializedName("instructions_to_cashier")
    public Object instructionsToCashier;
    @Expose
    @SerializedName("valid_days_time")
    public String validDaysTime;
    @Expose
    @SerializedName("valid_start")
    public Object validStart;
    @Expose
    @SerializedName("nearest_branch_address")
    public String nearestBranchAddress;
    @Expose
    @SerializedName("subtitle")
    public String subtitle;
    @Expose
    @SerializedName("yousave")
    public Integer yousave;
    @Expose
    @SerializedName("nearest_branch_phone_no")
    public String nearestBranchPhoneNo;
    @Expose
    @SerializedName("extra_data")
    public String extraData;
    @Expose
    @SerializedName("friends_saved")
    public Object friendsSaved;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("tag_border")
    public Object tagBorder;
    @Expose
    @SerializedName("store_pic")
    public String storePic;
    @Expose
    @SerializedName("in_wallet")
    public Boolean inWallet;
    @Expose
    @SerializedName("valid_till")
    public String validTill;
    @Expose
    @SerializedName("key_features")
    public String keyFeatures;
    /**
     * nearest_branch_lat and nearest_branch_long are boxed Doubles, so either may be null and
     * should be checked before building a map position.
     */
    @Expose
    @SerializedName("nearest_branch_lat")
    public Double nearestBranchLat;
    @Expose
    @SerializedName("story")
    public String story;
    @Expose
    @SerializedName("tag_name")
    public Object tagName;
    @Expose
    @SerializedName("menu")
    public List<Object> menu = new ArrayList<>();
    @Expose
    @SerializedName("external_text")
    public Object externalText;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("share_link")
    public String shareLink;
    @Expose
    @SerializedName("active")
    public Boolean active;
    @Expose
    @SerializedName("comments")
    public List<Object> comments = new ArrayList<Object>();
    @Expose
    @SerializedName("follow_up_object")
    public Object followUpObject;
    @Expose
    @SerializedName("slug")
    public String slug;
    @SerializedName("store_website")
    public String storeWebsite;
    @SerializedName("deal_activation_link")
    public String dealActivationLink;
    @SerializedName("redeemable_in_store")
    public Boolean redeemableInStore;
    @SerializedName("redeemable_on_app")
    public Boolean redeemableOnApp;
    @SerializedName("redeemable_on_call")
    public Boolean redeemableOnCall;
    @SerializedName("redeemable_on_web")
    public Boolean redeemableOnWeb;
    @SerializedName("verified_string")
    public String verifiedString;
    @SerializedName("source_name")
    public String sourceName;
    @SerializedName("redemption_steps")
    public String redemptionSteps;
    /**
     * A primitive int, so a missing max_session_code reads as 0 and cannot be told apart from an
     * explicit zero.
     */
    @SerializedName("max_session_code")
    public int maxSessionCode;
    @SerializedName("offer_code_subdescription")
    public String offerCodeSubdescription;
    @Expose
    @SerializedName("external_link")
    public Object externalLink;
    @Expose
    @SerializedName("codes_left_for_user")
    public Integer codesLeftForUser;
    @Expose
    @SerializedName("users_saved")
    public Object usersSaved;
    /**
     * Filled from the JSON key id, not itemId.
     */
    @Expose
    @SerializedName("id")
    public Integer itemId;
    @Expose
    @SerializedName("distribution")
    public String distribution;
    @Expose
    @SerializedName("action_link")
    public Object actionLink;
    @Expose
    @SerializedName("users_saved_length")
    public Integer usersSavedLength;
    @Expose
    @SerializedName("tag_text_color")
    public Object tagTextColor;
    @Expose
    @SerializedName("comments_count")
    public Integer commentsCount;
    @Expose
    @SerializedName("time_end")
    public Object timeEnd;
    @Expose
    @SerializedName("approved")
    public Boolean approved;
    @Expose
    @SerializedName("status")
    public Object status;
    @Expose
    @SerializedName("saves")
    public Integer saves;
    @Expose
    @SerializedName("friends_saved_length")
    public Integer friendsSavedLength;
    /**
     * Filled from the key t_and_c.
     */
    @Expose
    @SerializedName("t_and_c")
    public String termsAndConditions;
    @Expose
    @SerializedName("value_without_fb")
    public Object valueWithoutFb;
    @Expose
    @SerializedName("time_start")
    public Object timeStart;
    @SerializedName("more_offers")
    public int moreOffers;
    @Expose
    @SerializedName("store_pin")
    public Object storePin;
    @Expose
    @SerializedName("user_rating")
    public Object userRating;
    @Expose
    @SerializedName("store_category")
    public String storeCategory;
    @Expose
    @SerializedName("tag_list")
    public List<Object> tagList = new ArrayList<Object>();
    @Expose
    @SerializedName("offer_pic")
    public String offerPic;
    @Expose
    @SerializedName("follow_up")
    public Boolean followUp;
    @Expose
    @SerializedName("is_redeemable")
    public Boolean isRedeemable;
    @Expose
    @SerializedName("price")
    public Integer price;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("rating")
    public String rating;
    @Expose
    @SerializedName("suggested_tags")
    public List<String> suggestedTags = new ArrayList<>();
    @Expose
    @SerializedName("offer_pic_blurred")
    public String offerPicBlurred;
    @Expose
    @SerializedName("points")
    public Integer points;
    /**
     * The offercodes object nests a second offercodes array inside HotDealOfferCodes; a missing
     * key leaves this null, so check it before reaching the codes through offerCodes.offerCodes.
     */
    @Expose
    @SerializedName("offercodes")
    public HotDealOfferCodes offerCodes;
    @Expose
    @SerializedName("nearest_branch_long")
    public Double nearestBranchLong;
    @Expose
    @SerializedName("nearest_branch_area")
    public String nearestBranchArea;
    @Expose
    @SerializedName("search_terms")
    public String searchTerms;
    @Expose
    @SerializedName("min_purchase")
    public Integer minPurchase;
    @Expose
    @SerializedName("subtype")
    public String subtype;
    @Expose
    @SerializedName("value")
    public Integer value;
    /**
     * Kept as a String and not exposed; a numeric JSON store_id is still accepted, because Gson
     * reads a number token into a string as its text, e.g. 42 becomes "42".
     */
    @SerializedName("store_id")
    public String storeId;
    @Expose
    @SerializedName("store")
    public String store;
    @Expose
    @SerializedName("expert_comments")
    public String expertComments;
}
