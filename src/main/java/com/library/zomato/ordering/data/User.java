/*
 * Holds a user profile as loaded for display: names, contact data, images, linked social accounts,
 * activity counts, rank and level data, notification and email preference flags, and saved
 * delivery addresses. The constructor fills almost every field with an empty string, zero or
 * false, so most getters return non-null values. A few fields differ: the level and rank numbers
 * start at -1, and the popup flag and phone country id start at 1. Equality and hashing both
 * depend on the id alone. Several fields have only getters, and a few values can be reached
 * through two accessors with different names.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;
import java.util.ArrayList;

public class User implements Serializable {

    String journeyFriendlyJoiningDate;
    boolean mezzoFlagUnused;
    boolean mezzoSupported;
    boolean paymentsFlag;
    private boolean followStatus;
    private String name;
    private String phone;
    private String level;
    private String city;
    private String joiningDate;
    private String friendlyJoiningDate;
    private String url;
    private String largeImage;
    private String thumbImage;
    private String levelColor;

    String email;
    String twitterHandle;
    String websiteLink;
    String facebookConnectFlag;
    String facebookName;
    long facebookId;
    String facebookProfileImage;
    String postToFacebookFlag;

    String twitterId;
    String twitterName;
    int twitterStatus;
    int twitterPopupFlag;
    String twitterProfileImage;

    String dateOfBirth;


    /**
     * These count fields are public, so code can write them directly even though the class offers
     * only getters for them.
     */
    public int reviews_count;
    public int favorites_count;
    public int wishlist_count;
    public int beenthere_count;

    public int ratings_count;
    public int following_count;
    public int followers_count;
    public int blogs_count;
    private int id;
    public String blogLink;
    public boolean moreActivitiesAvailable;
    int photosCount;
    int featuredReviewsCount;
    boolean followingBack;
    boolean verifiedUser;
    private int followEmailFlag;
    private int reviewReplyEmailFlag;
    private int reviewFeaturedEmailFlag;
    private int reviewPhotoCommentFlag;
    private int reviewPhotoLikedFlag;
    int points;
    int levelNum;
    public int rank;

    int networkRank;
    private String bio;
    int eligiblePoints;
    private int totalFoodieLevels;
    String vanityUrl;

    private int cityId;
    int instagramConnectFlag;
    String instagramAccessToken;
    String instagramId;
    String instagramUsername;
    String instagramProfileImage;

    private int unreadNotificationsCount;
    private int unreadCount;
    private int resultCount;

    private boolean subzoneExpert;
    private String subzoneExpertText;
    private ArrayList<UserAddress> addresses;
    boolean onlineOrderingEnabled;

    private boolean thumbExists;
    public boolean followedByBrowser;
    private int phoneCountryId;

    String googlePlusId;
    String googlePlusName;
    String googlePlusProfileImage;

    private String templateText;
    private String countryCode;
    boolean phoneVerified;

    /**
     * Fields not assigned here keep Java defaults. bio, templateText, countryCode, blogLink and
     * the three googlePlus fields stay null. The unread, result, total-level and eligible-point
     * counts stay 0. journeyFriendlyJoiningDate and level are each assigned twice, with the same
     * empty value both times.
     */
    public User() {
        journeyFriendlyJoiningDate = "";
        mezzoFlagUnused = false;
        mezzoSupported = false;
        paymentsFlag = false;
        followStatus = false;
        name = "";
        phone = "";
        level = "";
        city = "";
        joiningDate = "";
        friendlyJoiningDate = "";
        url = "";
        largeImage = "";
        thumbImage = "";
        levelColor = "";
        email = "";
        twitterHandle = "";
        websiteLink = "";
        facebookConnectFlag = "";
        facebookName = "";
        facebookId = 0;
        facebookProfileImage = "";
        postToFacebookFlag = "";
        twitterId = "";
        twitterName = "";
        twitterStatus = 0;
        // twitterPopupFlag starts at 1, unlike the other social-account fields, which start at 0
        // or empty.
        twitterPopupFlag = 1;
        twitterProfileImage = "";
        dateOfBirth = "";
        reviews_count = 0;
        favorites_count = 0;
        wishlist_count = 0;
        beenthere_count = 0;
        ratings_count = 0;
        following_count = 0;
        followers_count = 0;
        blogs_count = 0;
        id = 0;
        moreActivitiesAvailable = false;
        photosCount = 0;
        featuredReviewsCount = 0;
        followingBack = false;
        verifiedUser = false;
        followEmailFlag = 0;
        reviewReplyEmailFlag = 0;
        reviewFeaturedEmailFlag = 0;
        reviewPhotoCommentFlag = 0;
        reviewPhotoLikedFlag = 0;
        points = 0;
        level = "";
        // levelNum, rank and networkRank start at -1. Every other number set in this constructor
        // starts at 0 or 1.
        levelNum = -1;
        rank = -1;
        networkRank = -1;
        vanityUrl = "";
        cityId = 0;
        instagramConnectFlag = 0;
        instagramAccessToken = "";
        instagramId = "";
        instagramUsername = "";
        instagramProfileImage = "";
        journeyFriendlyJoiningDate = "";
        subzoneExpert = false;
        subzoneExpertText = "";
        // addresses starts as an empty list and has no setter. getAddresses hands out this one
        // list, and callers fill or clear it in place.
        addresses = new ArrayList<>();
        onlineOrderingEnabled = false;
        // phoneCountryId starts at 1 rather than 0, so getPhoneCountryId on a new user returns 1.
        phoneCountryId = 1;
    }

    /**
     * The field is declared after this getter, which Java allows. The constructor never sets it,
     * so it defaults to false.
     */
    public boolean isInvitedToZomato() {
        return invitedToZomato;
    }

    boolean invitedToZomato;

    public int getCityId() {
        return cityId;
    }

    public String getGooglePlusId() {
        return googlePlusId;
    }

    public String getGooglePlusName() {
        return googlePlusName;
    }

    public String getGooglePlusProfileImage() {
        return googlePlusProfileImage;
    }

    public boolean isOnlineOrderingEnabled() {
        return onlineOrderingEnabled;
    }

    public void setOnlineOrderingEnabled(boolean onlineOrderingEnabled) {
        this.onlineOrderingEnabled = onlineOrderingEnabled;
    }
    public int getResultCount() {
        return resultCount;
    }

    public boolean isSubzoneExpert() {
        return subzoneExpert;
    }

    public String getSubzoneExpertText() {
        return subzoneExpertText;
    }
    public boolean isMoreActivitiesAvailable() {
        return moreActivitiesAvailable;
    }

    public int getFavorites_count() {
        return favorites_count;
    }

    public boolean isThumbExists() {
        return thumbExists;
    }

    public void setThumbExists(boolean thumbExists) {
        this.thumbExists = thumbExists;
    }

    public String getLevelColor() {
        return levelColor;
    }
    public int getWishlist_count() {
        return wishlist_count;
    }

    public int getBeenthere_count() {
        return beenthere_count;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTwitterHandle() {
        return twitterHandle;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public String getFacebookConnectFlag() {
        return facebookConnectFlag;
    }

    public String getFacebookName() {
        return facebookName;
    }

    public String getPostToFacebookFlag() {
        return postToFacebookFlag;
    }

    public String getTwitterName() {
        return twitterName;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public int getTwitterStatus() {
        return twitterStatus;
    }

    public int getTwitterPopupFlag() {
        return twitterPopupFlag;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Reads the public followedByBrowser field, which the constructor does not set, so it starts
     * false.
     */
    public boolean getFollowedByBrowser() {
        return followedByBrowser;
    }

    /**
     * Returns the same level string as get_level.
     */
    public String getLevelString() {
        return level;
    }

    /**
     * Returns the same favorites_count field as getFavorites_count, so either spelling gives the
     * same number.
     */
    public int getFavourites_count() {
        return favorites_count;
    }

    /**
     * The underscore-named getters in this run return the private camelCase fields name, phone,
     * level, city, joiningDate, friendlyJoiningDate, url, largeImage and thumbImage unchanged.
     */
    public String get_name() {
        return name;
    }

    public String get_phone() {
        return phone;
    }

    public String get_level() {
        return level;
    }

    public String get_city() {
        return city;
    }

    public String get_joining_date() {
        return joiningDate;
    }

    public String get_friendly_joining_date() {
        return friendlyJoiningDate;
    }

    public String get_url() {
        return url;
    }

    public int getRank() {
        return rank;
    }

    public int getReviewsCount() {
        return reviews_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public String get_large_image() {
        return largeImage;
    }

    public String get_thumb_image() {
        return thumbImage;
    }

    public int getId() {
        return id;
    }

    /**
     * Changing the id changes the result of equals and hashCode. A User whose id changes while it
     * is an element of a hash-based set or a map key will no longer be found there.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public int getFollowing_count() {
        return following_count;
    }

    public long getFacebookId() {
        return facebookId;
    }

    public String getFacebookProfileImage() {
        return facebookProfileImage;
    }

    public String getTwitterProfileImage() {
        return twitterProfileImage;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public int getFeaturedReviewsCount() {
        return featuredReviewsCount;
    }

    public boolean isFollowingBack() {
        return followingBack;
    }

    public boolean isVerifiedUser() {
        return verifiedUser;
    }

    /**
     * Writes the same verifiedUser field as setVerified, so whichever of the two runs last decides
     * the value.
     */
    public void setVerifiedUser(boolean verifiedUser) {
        this.verifiedUser = verifiedUser;
    }

    public int getFollowEmailFlag() {
        return followEmailFlag;
    }

    public int getReviewReplyEmailFlag() {
        return reviewReplyEmailFlag;
    }

    public int getReviewFeaturedEmailFlag() {
        return reviewFeaturedEmailFlag;
    }

    public int getReviewPhotoCommentFlag() {
        return reviewPhotoCommentFlag;
    }

    public int getReviewPhotoLikedFlag() {
        return reviewPhotoLikedFlag;
    }

    /**
     * Users are equal when their ids match, so two default users, both with id 0, compare equal.
     * hashCode is derived from the id to match.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof User) && (((User) o).getId() == id);
    }

    @Override
    public int hashCode() {
        return id;
    }

    public String getTemplateText() {
        return templateText;
    }

    public void setTemplateText(String templateText) {
        this.templateText = templateText;
    }

    public boolean getFollowStatus() {
        return followStatus;
    }

    public int getPoints() {
        return points;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public int getNetworkRank() {
        return networkRank;
    }

    public int getEligiblePoints() {
        return eligiblePoints;
    }

    public String getBio() {
        return bio;
    }

    public int getTotalFoodieLevels() {
        return totalFoodieLevels;
    }

    public String getVanityUrl() {
        return vanityUrl;
    }

    public void setVanityUrl(String vanityUrl) {
        this.vanityUrl = vanityUrl;
    }

    public int getInstagramConnectFlag() {
        return instagramConnectFlag;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getInstagramAccessToken() {
        return instagramAccessToken;
    }

    public String getInstagramUsername() {
        return instagramUsername;
    }

    public String getInstagramProfileImage() {
        return instagramProfileImage;
    }

    public boolean isMezzoSupported() {
        return mezzoSupported;
    }

    public boolean isPaymentsFlag() {
        return paymentsFlag;
    }

    /**
     * Reads journeyFriendlyJoiningDate, which is a separate field from the friendlyJoiningDate
     * returned by get_friendly_joining_date.
     */
    public String getJourney_friendly_joining_date() {
        return journeyFriendlyJoiningDate;
    }

    public int getUnreadNotificationsCount() {
        return unreadNotificationsCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Returns the live list created in the constructor, not a copy.
     */
    public ArrayList<UserAddress> getAddresses() {
        return addresses;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public int getPhoneCountryId() {
        return phoneCountryId;
    }

    public void setPhoneCountryId(int phoneCountryId) {
        this.phoneCountryId = phoneCountryId;
    }

    public String getDeliveryAlias() {
        return deliveryAlias;
    }

    /**
     * Set by its declaration rather than in the constructor. Field initialisers run before the
     * constructor body, so every new User has an empty deliveryAlias.
     */
    String deliveryAlias = "";

    public int getBlogsCount() {
        return blogs_count;
    }

    public String getBlogLink() {
        return blogLink;
    }

    public String getCountryCode() {
        return countryCode;
    }

    String zomatoHandle;

    public void setZomatoHandle(String zomatoHandle) {
        this.zomatoHandle = zomatoHandle;
    }

    /**
     * Another way to write verifiedUser, the same field that setVerifiedUser writes.
     */
    public void setVerified(boolean verified) {
        this.verifiedUser = verified;
    }
}
