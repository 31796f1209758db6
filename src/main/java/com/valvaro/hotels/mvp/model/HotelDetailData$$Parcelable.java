/*
 * Lets a HotelDetailData pass through an Android Parcel by flattening its whole object graph into
 * a flat run of ints, doubles and strings and then rebuilding it. That graph covers rooms, room
 * options, policies, images, ratings, landmarks and reinforcement slots. writeToParcel and the
 * Parcel constructor mirror each other, and each write helper has a read partner that must consume
 * exactly the same values in exactly the same order, because a Parcel carries no field names. A
 * nullable object or Integer is preceded by a marker int (-1 for null, 1 for present), a list by
 * its size (-1 for a null list), and each list element by its own marker. The Creator is the entry
 * point Android uses to rebuild the wrapper, and getParcel hands the model back to callers.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.hotels.models.HotelCancellationPolicy;
import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelRoomDetail;
import com.valvaro.hotels.models.HotelRoomOption;

import org.parceler.ParcelWrapper;

/**
 * Implements both Android's Parcelable and Parceler's ParcelWrapper, so the same object can be
 * written into a Parcel and later asked for the model it wraps.
 */
public class HotelDetailData$$Parcelable implements Parcelable, ParcelWrapper<HotelDetailData> {

/**
 * The wrapped model. It may be null, in which case only the -1 header is written and reading it
 * back yields null again.
 */
private HotelDetailData hotelDetailData;

/**
 * Android looks up this public static CREATOR field when unparcelling. Without it, reading this
 * wrapper from a Parcel or Bundle fails.
 */
public static final HotelDetailData$$Parcelable.Creator CREATOR = new Creator();

@SuppressWarnings({"unchecked"})
public static final class Creator implements Parcelable.Creator<HotelDetailData$$Parcelable> {
@Override
public HotelDetailData$$Parcelable createFromParcel(android.os.Parcel parcel) {
    return new HotelDetailData$$Parcelable(parcel);
}

@Override
public HotelDetailData$$Parcelable[] newArray(int size) {
    return new HotelDetailData$$Parcelable[size];
}
}

/**
 * Wraps an existing model for writing. The object is held by reference, not copied, so any change
 * made to it before writeToParcel is what gets written.
 */
public HotelDetailData$$Parcelable(HotelDetailData hotelDetailData) {
this.hotelDetailData = hotelDetailData;
}

@Override
public void writeToParcel(final android.os.Parcel parcel, int flags) {
    if (hotelDetailData == null) {
        parcel.writeInt(-1);
        return;
    }
    parcel.writeInt(1);
    writeHotelDetailData(hotelDetailData, parcel, flags);
}

/**
 * Writes every field in a fixed order that is not the declaration order in HotelDetailData, and
 * readHotelDetailData reads them back in that same order. Adding, removing or reordering a field
 * here without the identical change there shifts every later value onto the wrong field. For
 * example, amenities [a, null] is written as 2, 1, a.imgId, a.text, -1.
 */
private void writeHotelDetailData(HotelDetailData data, android.os.Parcel parcel, int flags) {
    // A null list writes only -1, while an empty list writes 0 and no elements. This lets the
    // reader restore null and an empty list as distinct values.
    if (data.amenities == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(data.amenities.size());
    for (HotelAmenitiesData amenity : data.amenities) {
    // Each element gets its own marker, so null entries survive the round trip in their original
    // positions.
    if (amenity == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelAmenitiesData(amenity, parcel, flags);
    }
    }
    }
    parcel.writeString(data.partnerImgExt);
    // Primitive int and double fields cannot be null, so they are written bare with no marker. The
    // reader likewise reads them directly.
    parcel.writeInt(data.currentFavouriteState);
    parcel.writeString(data.hotelTag);
    parcel.writeDouble(data.latitude);
    if (data.policies == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(data.policies.size());
    for (HotelDetailData.Policies policy : data.policies) {
    if (policy == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writePolicies(policy, parcel, flags);
    }
    }
    }
    parcel.writeString(data.title);
    parcel.writeString(data.partnerText);
    parcel.writeString(data.thumbnailSuffix);
    // cta, reinforcement, reviewsTabData and cancellationPolicy are single nested objects. Each is
    // written as a 1 or -1 marker, followed by the object's own fields only when it is present.
    if (data.cta == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelDetailCta(data.cta, parcel, flags);
    }
    parcel.writeString(data.tabTitle);
    parcel.writeString(data.gallerySuffix);
    // company is a boxed Integer, so the marker comes first and the value follows only when
    // non-null. Passing a null Integer to writeInt would throw on unboxing.
    if (data.company == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    parcel.writeInt(data.company);
    }
    parcel.writeString(data.imgBaseUrl);
    parcel.writeString(data.partnerImgBaseUrl);
    if (data.reinforcement == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelReinforcement(data.reinforcement, parcel, flags);
    }
    parcel.writeString(data.starRating);
    parcel.writeInt(data.isFavourite);
    parcel.writeString(data.imgType);
    parcel.writeDouble(data.longitude);
    parcel.writeString(data.deviceType);
    parcel.writeString(data.address);
    if (data.hotelLandmarks == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(data.hotelLandmarks.size());
    for (HotelLandmark landmark : data.hotelLandmarks) {
    if (landmark == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelLandmark(landmark, parcel, flags);
    }
    }
    }
    if (data.reviewsTabData == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelReviewsTabData(data.reviewsTabData, parcel, flags);
    }
    parcel.writeInt(data.hotelId);
    parcel.writeString(data.listingSuffix);
    parcel.writeString(data.subtitle);
    if (data.userImageList == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(data.userImageList.size());
    for (HotelGalleryImageData userImage : data.userImageList) {
    if (userImage == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelGalleryImageData(userImage, parcel, flags);
    }
    }
    }
    if (data.imageList == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(data.imageList.size());
    for (HotelGalleryImageData image : data.imageList) {
    if (image == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelGalleryImageData(image, parcel, flags);
    }
    }
    }
    // Each room expands through writeHotelRoomDetail into its amenities, images and room options,
    // and each option into its policies, so one room can account for many values in the parcel.
    if (data.roomList == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(data.roomList.size());
    for (HotelRoomDetail roomDetail : data.roomList) {
    if (roomDetail == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelRoomDetail(roomDetail, parcel, flags);
    }
    }
    }
    if (data.cancellationPolicy == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelCancellationPolicy(data.cancellationPolicy, parcel, flags);
    }
    }

/**
 * Writes the four Policies strings in the order subtext, imgId, description, text. readPolicies
 * and the standalone Policies wrapper expect exactly that order. Hotel-level policies and each
 * room option's policies both use this helper.
 */
private void writePolicies(HotelDetailData.Policies policies, android.os.Parcel parcel, int flags) {
    parcel.writeString(policies.subtext);
    parcel.writeString(policies.imgId);
    parcel.writeString(policies.description);
    parcel.writeString(policies.text);
    }

/**
 * Writes the tab title, then the optional ratings block behind a marker, and the enable int last.
 * readHotelReviewsTabData reads them in that order.
 */
private void writeHotelReviewsTabData(HotelReviewsTabData tabData, android.os.Parcel parcel, int flags) {
    parcel.writeString(tabData.tabTitle);
    if (tabData.data == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelRatingsReviewsData(tabData.data, parcel, flags);
    }
    parcel.writeInt(tabData.enable);
    }

/**
 * A RatingAttribute is two strings, val then text. Both the reviewCount list and the subRating
 * list use this helper.
 */
private void writeRatingAttribute(HotelRatingsReviewsData.RatingAttribute attribute, android.os.Parcel parcel, int flags) {
    parcel.writeString(attribute.val);
    parcel.writeString(attribute.text);
    }

/**
 * Writes a room as three marker-prefixed lists (amenities, images, room options) followed by title
 * and type. The hotel's roomList and the cta's roomList both call this, so both share one layout
 * and one reader, readHotelRoomDetail.
 */
private void writeHotelRoomDetail(HotelRoomDetail roomDetail, android.os.Parcel parcel, int flags) {
    if (roomDetail.amenities == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(roomDetail.amenities.size());
    for (HotelAmenitiesData amenity : roomDetail.amenities) {
    if (amenity == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelAmenitiesData(amenity, parcel, flags);
    }
    }
    }
    if (roomDetail.images == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(roomDetail.images.size());
    for (HotelGalleryImageData image : roomDetail.images) {
    if (image == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelGalleryImageData(image, parcel, flags);
    }
    }
    }
    if (roomDetail.roomOptionList == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(roomDetail.roomOptionList.size());
    for (HotelRoomOption roomOption : roomDetail.roomOptionList) {
    if (roomOption == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelRoomOption(roomOption, parcel, flags);
    }
    }
    }
    parcel.writeString(roomDetail.title);
    parcel.writeString(roomDetail.type);
    }

/**
 * Four strings in the order text, url, thumbnailUrl, galleryUrl. The hotel's userImageList, the
 * hotel's imageList and each room's images all share this layout.
 */
private void writeHotelGalleryImageData(HotelGalleryImageData image, android.os.Parcel parcel, int flags) {
    parcel.writeString(image.text);
    parcel.writeString(image.url);
    parcel.writeString(image.thumbnailUrl);
    parcel.writeString(image.galleryUrl);
    }

/**
 * Writes the reviewCount list, subtitle, rating, the subRating list and title. totalCount comes
 * last behind a marker, because it is a boxed Integer that may be null.
 */
private void writeHotelRatingsReviewsData(HotelRatingsReviewsData ratingsData, android.os.Parcel parcel, int flags) {
    if (ratingsData.reviewCount == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(ratingsData.reviewCount.size());
    for (HotelRatingsReviewsData.RatingAttribute attribute : ratingsData.reviewCount) {
    if (attribute == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeRatingAttribute(attribute, parcel, flags);
    }
    }
    }
    parcel.writeString(ratingsData.subtitle);
    parcel.writeString(ratingsData.rating);
    if (ratingsData.subRating == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(ratingsData.subRating.size());
    for (HotelRatingsReviewsData.RatingAttribute attribute : ratingsData.subRating) {
    if (attribute == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeRatingAttribute(attribute, parcel, flags);
    }
    }
    }
    parcel.writeString(ratingsData.title);
    if (ratingsData.totalCount == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    parcel.writeInt(ratingsData.totalCount);
    }
    }

/**
 * isWebView is a boxed Integer, so it gets a marker before its value. The three strings data, text
 * and url follow unconditionally, since writeString handles null itself.
 */
private void writeHotelCancellationPolicy(HotelCancellationPolicy cancellationPolicy, android.os.Parcel parcel, int flags) {
    if (cancellationPolicy.isWebView == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    parcel.writeInt(cancellationPolicy.isWebView);
    }
    parcel.writeString(cancellationPolicy.data);
    parcel.writeString(cancellationPolicy.text);
    parcel.writeString(cancellationPolicy.url);
    }

/**
 * Two strings, imgId then text. Hotel amenities and room amenities both use this helper.
 */
private void writeHotelAmenitiesData(HotelAmenitiesData amenity, android.os.Parcel parcel, int flags) {
    parcel.writeString(amenity.imgId);
    parcel.writeString(amenity.text);
    }

private void writeHotelLandmark(HotelLandmark landmark, android.os.Parcel parcel, int flags) {
    parcel.writeString(landmark.text);
    }

/**
 * The option's policies list reuses writePolicies, so a hotel policy and a room-option policy have
 * the same four-string layout. The prices fPrice and oPrice are strings, not numbers.
 */
private void writeHotelRoomOption(HotelRoomOption roomOption, android.os.Parcel parcel, int flags) {
    parcel.writeString(roomOption.fPrice);
    if (roomOption.policies == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(roomOption.policies.size());
    for (HotelDetailData.Policies policy : roomOption.policies) {
    if (policy == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writePolicies(policy, parcel, flags);
    }
    }
    }
    parcel.writeString(roomOption.discount);
    parcel.writeString(roomOption.title);
    parcel.writeString(roomOption.oPrice);
    parcel.writeString(roomOption.roomId);
    }

/**
 * The two int fields, enable and showPerNight, are written bare. The cta's own room list is nested
 * after the strings and goes through writeHotelRoomDetail, just like the hotel-level roomList.
 */
private void writeHotelDetailCta(final HotelDetailCta cta, android.os.Parcel parcel, int flags) {
    parcel.writeInt(cta.enable);
    parcel.writeString(cta.price);
    parcel.writeInt(cta.showPerNight);
    parcel.writeString(cta.showPerNightText);
    parcel.writeString(cta.ctaMsg);
    if (cta.roomList == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(cta.roomList.size());
    for (HotelRoomDetail roomDetail : cta.roomList) {
    if (roomDetail == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelRoomDetail(roomDetail, parcel, flags);
    }
    }
    }
    }

/**
 * Four strings in the order bgColor, iconUrl, title, textColor.
 */
private void writeHotelReinforcementItem(HotelReinforcementItem item, android.os.Parcel parcel, int flags) {
    parcel.writeString(item.bgColor);
    parcel.writeString(item.iconUrl);
    parcel.writeString(item.title);
    parcel.writeString(item.textColor);
    }

/**
 * Writes the five slots from slot5 down to slot1, each behind its own marker so any slot can be
 * empty. readHotelReinforcement fills them in the same descending order; changing the order on one
 * side alone would put items into the wrong slots.
 */
private void writeHotelReinforcement(HotelReinforcement reinforcement, android.os.Parcel parcel, int flags) {
    if (reinforcement.slot5 == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelReinforcementItem(reinforcement.slot5, parcel, flags);
    }
    if (reinforcement.slot4 == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelReinforcementItem(reinforcement.slot4, parcel, flags);
    }
    if (reinforcement.slot3 == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelReinforcementItem(reinforcement.slot3, parcel, flags);
    }
    if (reinforcement.slot2 == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelReinforcementItem(reinforcement.slot2, parcel, flags);
    }
    if (reinforcement.slot1 == null) {
    parcel.writeInt(-1);
    }
else {
    parcel.writeInt(1);
    writeHotelReinforcementItem(reinforcement.slot1, parcel, flags);
    }
    }

@Override
public int describeContents() {
    return 0;
}

@Override
public HotelDetailData getParcel() {
    return hotelDetailData;
    }
    /**
     * Reads the header written by writeToParcel and, unless it is -1, rebuilds the model. The
     * parcel's read position must be at the start of this wrapper's data.
     */
    public HotelDetailData$$Parcelable(Parcel parcel) {
this.hotelDetailData = (parcel.readInt() == -1) ? null : readHotelDetailData(parcel);
}

/**
 * Builds a fresh model with its no-argument constructor and assigns each field directly, consuming
 * values in the exact order writeHotelDetailData wrote them.
 */
private HotelDetailData readHotelDetailData(android.os.Parcel parcel) {
    HotelDetailData data = new HotelDetailData();
    int amenityCount = parcel.readInt();
    // Any negative count means a null list, and a count of 0 yields an empty list. Lists read here
    // are rebuilt as java.util.ArrayList whatever List type was written.
    if (amenityCount < 0) {
    data.amenities = null;
    }
else {
    java.util.ArrayList<HotelAmenitiesData> amenities = new java.util.ArrayList<HotelAmenitiesData>();
    for (int i = 0; i < amenityCount; i++) {
    // The element marker is compared with -1, matching the writer, which emits only -1 or 1 before
    // an element.
    HotelAmenitiesData amenity = (parcel.readInt() == -1) ? null : readHotelAmenitiesData(parcel);
    amenities.add(amenity);
    }
    data.amenities = amenities;
    }
    data.partnerImgExt = parcel.readString();
    data.currentFavouriteState = parcel.readInt();
    data.hotelTag = parcel.readString();
    data.latitude = parcel.readDouble();
    int policyCount = parcel.readInt();
    if (policyCount < 0) {
    data.policies = null;
    }
else {
    java.util.ArrayList<HotelDetailData.Policies> policies = new java.util.ArrayList<HotelDetailData.Policies>();
    for (int i = 0; i < policyCount; i++) {
    HotelDetailData.Policies policy = (parcel.readInt() == -1) ? null : readPolicies(parcel);
    policies.add(policy);
    }
    data.policies = policies;
    }
    data.title = parcel.readString();
    data.partnerText = parcel.readString();
    data.thumbnailSuffix = parcel.readString();
    data.cta = (parcel.readInt() == -1) ? null : readHotelDetailCta(parcel);
    data.tabTitle = parcel.readString();
    data.gallerySuffix = parcel.readString();
    // The marker is read into its own variable so the value int is read only when the Integer was
    // present. For example, 1 then 42 gives company = 42, while -1 alone gives null and leaves the
    // next value for imgBaseUrl.
    int companyMarker = parcel.readInt();
    data.company = companyMarker < 0 ? null : parcel.readInt();
    data.imgBaseUrl = parcel.readString();
    data.partnerImgBaseUrl = parcel.readString();
    data.reinforcement = (parcel.readInt() == -1) ? null : readHotelReinforcement(parcel);
    data.starRating = parcel.readString();
    data.isFavourite = parcel.readInt();
    data.imgType = parcel.readString();
    data.longitude = parcel.readDouble();
    data.deviceType = parcel.readString();
    data.address = parcel.readString();
    int landmarkCount = parcel.readInt();
    if (landmarkCount < 0) {
    data.hotelLandmarks = null;
    }
else {
    java.util.ArrayList<HotelLandmark> landmarks = new java.util.ArrayList<HotelLandmark>();
    for (int i = 0; i < landmarkCount; i++) {
    HotelLandmark landmark = (parcel.readInt() == -1) ? null : readHotelLandmark(parcel);
    landmarks.add(landmark);
    }
    data.hotelLandmarks = landmarks;
    }
    data.reviewsTabData = (parcel.readInt() == -1) ? null : readHotelReviewsTabData(parcel);
    data.hotelId = parcel.readInt();
    data.listingSuffix = parcel.readString();
    data.subtitle = parcel.readString();
    int userImageCount = parcel.readInt();
    if (userImageCount < 0) {
    data.userImageList = null;
    }
else {
    java.util.ArrayList<HotelGalleryImageData> userImages = new java.util.ArrayList<HotelGalleryImageData>();
    for (int i = 0; i < userImageCount; i++) {
    HotelGalleryImageData userImage = (parcel.readInt() == -1) ? null : readHotelGalleryImageData(parcel);
    userImages.add(userImage);
    }
    data.userImageList = userImages;
    }
    int imageCount = parcel.readInt();
    if (imageCount < 0) {
    data.imageList = null;
    }
else {
    java.util.ArrayList<HotelGalleryImageData> images = new java.util.ArrayList<HotelGalleryImageData>();
    for (int i = 0; i < imageCount; i++) {
    HotelGalleryImageData image = (parcel.readInt() == -1) ? null : readHotelGalleryImageData(parcel);
    images.add(image);
    }
    data.imageList = images;
    }
    int roomCount = parcel.readInt();
    if (roomCount < 0) {
    data.roomList = null;
    }
else {
    java.util.ArrayList<HotelRoomDetail> rooms = new java.util.ArrayList<HotelRoomDetail>();
    for (int i = 0; i < roomCount; i++) {
    HotelRoomDetail roomDetail = (parcel.readInt() == -1) ? null : readHotelRoomDetail(parcel);
    rooms.add(roomDetail);
    }
    data.roomList = rooms;
    }
    // The last value belonging to this model. Afterwards the parcel position sits just past this
    // wrapper's data.
    data.cancellationPolicy = (parcel.readInt() == -1) ? null : readHotelCancellationPolicy(parcel);
    return data;
    }

/**
 * Mirrors writePolicies, reading subtext, imgId, description and text in that order.
 */
private HotelDetailData.Policies readPolicies(android.os.Parcel parcel) {
    HotelDetailData.Policies policies = new HotelDetailData.Policies();
    policies.subtext = parcel.readString();
    policies.imgId = parcel.readString();
    policies.description = parcel.readString();
    policies.text = parcel.readString();
    return policies;
    }

/**
 * Reads the tab title, then the marker-guarded ratings block, then enable, matching
 * writeHotelReviewsTabData.
 */
private HotelReviewsTabData readHotelReviewsTabData(android.os.Parcel parcel) {
    HotelReviewsTabData tabData = new HotelReviewsTabData();
    tabData.tabTitle = parcel.readString();
    tabData.data = (parcel.readInt() == -1) ? null : readHotelRatingsReviewsData(parcel);
    tabData.enable = parcel.readInt();
    return tabData;
    }

private HotelRatingsReviewsData.RatingAttribute readRatingAttribute(android.os.Parcel parcel) {
    HotelRatingsReviewsData.RatingAttribute attribute = new HotelRatingsReviewsData.RatingAttribute();
    attribute.val = parcel.readString();
    attribute.text = parcel.readString();
    return attribute;
    }

/**
 * Reads the three lists in writer order (amenities, images, room options) before title and type.
 * Reading either the hotel's roomList or the cta's roomList leads here.
 */
private HotelRoomDetail readHotelRoomDetail(android.os.Parcel parcel) {
    HotelRoomDetail roomDetail = new HotelRoomDetail();
    int amenityCount = parcel.readInt();
    if (amenityCount < 0) {
    roomDetail.amenities = null;
    }
else {
    java.util.ArrayList<HotelAmenitiesData> amenities = new java.util.ArrayList<HotelAmenitiesData>();
    for (int i = 0; i < amenityCount; i++) {
    HotelAmenitiesData amenity = (parcel.readInt() == -1) ? null : readHotelAmenitiesData(parcel);
    amenities.add(amenity);
    }
    roomDetail.amenities = amenities;
    }
    int imageCount = parcel.readInt();
    if (imageCount < 0) {
    roomDetail.images = null;
    }
else {
    java.util.ArrayList<HotelGalleryImageData> images = new java.util.ArrayList<HotelGalleryImageData>();
    for (int i = 0; i < imageCount; i++) {
    HotelGalleryImageData image = (parcel.readInt() == -1) ? null : readHotelGalleryImageData(parcel);
    images.add(image);
    }
    roomDetail.images = images;
    }
    int optionCount = parcel.readInt();
    if (optionCount < 0) {
    roomDetail.roomOptionList = null;
    }
else {
    java.util.ArrayList<HotelRoomOption> roomOptions = new java.util.ArrayList<HotelRoomOption>();
    for (int i = 0; i < optionCount; i++) {
    HotelRoomOption roomOption = (parcel.readInt() == -1) ? null : readHotelRoomOption(parcel);
    roomOptions.add(roomOption);
    }
    roomDetail.roomOptionList = roomOptions;
    }
    roomDetail.title = parcel.readString();
    roomDetail.type = parcel.readString();
    return roomDetail;
    }

private HotelGalleryImageData readHotelGalleryImageData(android.os.Parcel parcel) {
    HotelGalleryImageData image = new HotelGalleryImageData();
    image.text = parcel.readString();
    image.url = parcel.readString();
    image.thumbnailUrl = parcel.readString();
    image.galleryUrl = parcel.readString();
    return image;
    }

/**
 * Reads the lists and strings in the order writeHotelRatingsReviewsData wrote them.
 */
private HotelRatingsReviewsData readHotelRatingsReviewsData(android.os.Parcel parcel) {
    HotelRatingsReviewsData ratingsData = new HotelRatingsReviewsData();
    int reviewCountSize = parcel.readInt();
    if (reviewCountSize < 0) {
    ratingsData.reviewCount = null;
    }
else {
    java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute> reviewCount = new java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute>();
    for (int i = 0; i < reviewCountSize; i++) {
    HotelRatingsReviewsData.RatingAttribute attribute = (parcel.readInt() == -1) ? null : readRatingAttribute(parcel);
    reviewCount.add(attribute);
    }
    ratingsData.reviewCount = reviewCount;
    }
    ratingsData.subtitle = parcel.readString();
    ratingsData.rating = parcel.readString();
    int subRatingSize = parcel.readInt();
    if (subRatingSize < 0) {
    ratingsData.subRating = null;
    }
else {
    java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute> subRating = new java.util.ArrayList<HotelRatingsReviewsData.RatingAttribute>();
    for (int i = 0; i < subRatingSize; i++) {
    HotelRatingsReviewsData.RatingAttribute attribute = (parcel.readInt() == -1) ? null : readRatingAttribute(parcel);
    subRating.add(attribute);
    }
    ratingsData.subRating = subRating;
    }
    ratingsData.title = parcel.readString();
    // totalCount uses the same marker-then-value scheme as company: a negative marker means null,
    // and no value int follows it.
    int totalCountMarker = parcel.readInt();
    ratingsData.totalCount = totalCountMarker < 0 ? null : parcel.readInt();
    return ratingsData;
    }

private HotelLandmark readHotelLandmark(android.os.Parcel parcel) {
    HotelLandmark landmark = new HotelLandmark();
    landmark.text = parcel.readString();
    return landmark;
    }

/**
 * Reads fPrice before the policies list, and the remaining strings after it, matching
 * writeHotelRoomOption.
 */
private HotelRoomOption readHotelRoomOption(android.os.Parcel parcel) {
    HotelRoomOption roomOption = new HotelRoomOption();
    roomOption.fPrice = parcel.readString();
    int policyCount = parcel.readInt();
    if (policyCount < 0) {
    roomOption.policies = null;
    }
else {
    java.util.ArrayList<HotelDetailData.Policies> policies = new java.util.ArrayList<HotelDetailData.Policies>();
    for (int i = 0; i < policyCount; i++) {
    HotelDetailData.Policies policy = (parcel.readInt() == -1) ? null : readPolicies(parcel);
    policies.add(policy);
    }
    roomOption.policies = policies;
    }
    roomOption.discount = parcel.readString();
    roomOption.title = parcel.readString();
    roomOption.oPrice = parcel.readString();
    roomOption.roomId = parcel.readString();
    return roomOption;
    }

private HotelCancellationPolicy readHotelCancellationPolicy(android.os.Parcel parcel) {
    HotelCancellationPolicy cancellationPolicy = new HotelCancellationPolicy();
    // A negative marker leaves isWebView null and skips the value int, so the next value is read
    // as data.
    int webViewMarker = parcel.readInt();
    cancellationPolicy.isWebView = webViewMarker < 0 ? null : parcel.readInt();
    cancellationPolicy.data = parcel.readString();
    cancellationPolicy.text = parcel.readString();
    cancellationPolicy.url = parcel.readString();
    return cancellationPolicy;
    }

/**
 * Reads the bare ints and strings first and the nested room list last, mirroring
 * writeHotelDetailCta.
 */
private HotelDetailCta readHotelDetailCta(android.os.Parcel parcel) {
    HotelDetailCta cta = new HotelDetailCta();
    cta.enable = parcel.readInt();
    cta.price = parcel.readString();
    cta.showPerNight = parcel.readInt();
    cta.showPerNightText = parcel.readString();
    cta.ctaMsg = parcel.readString();
    int roomCount = parcel.readInt();
    if (roomCount < 0) {
    cta.roomList = null;
    }
else {
    java.util.ArrayList<HotelRoomDetail> rooms = new java.util.ArrayList<HotelRoomDetail>();
    for (int i = 0; i < roomCount; i++) {
    HotelRoomDetail roomDetail = (parcel.readInt() == -1) ? null : readHotelRoomDetail(parcel);
    rooms.add(roomDetail);
    }
    cta.roomList = rooms;
    }
    return cta;
    }

private HotelReinforcementItem readHotelReinforcementItem(android.os.Parcel parcel) {
    HotelReinforcementItem item = new HotelReinforcementItem();
    item.bgColor = parcel.readString();
    item.iconUrl = parcel.readString();
    item.title = parcel.readString();
    item.textColor = parcel.readString();
    return item;
    }

private HotelAmenitiesData readHotelAmenitiesData(android.os.Parcel parcel) {
    HotelAmenitiesData amenity = new HotelAmenitiesData();
    amenity.imgId = parcel.readString();
    amenity.text = parcel.readString();
    return amenity;
    }

/**
 * Fills the slots from slot5 down to slot1, matching writeHotelReinforcement. A -1 marker leaves
 * that slot null and reads nothing else for it.
 */
private HotelReinforcement readHotelReinforcement(android.os.Parcel parcel) {
    HotelReinforcement reinforcement = new HotelReinforcement();
    reinforcement.slot5 = (parcel.readInt() == -1) ? null : readHotelReinforcementItem(parcel);
    reinforcement.slot4 = (parcel.readInt() == -1) ? null : readHotelReinforcementItem(parcel);
    reinforcement.slot3 = (parcel.readInt() == -1) ? null : readHotelReinforcementItem(parcel);
    reinforcement.slot2 = (parcel.readInt() == -1) ? null : readHotelReinforcementItem(parcel);
    reinforcement.slot1 = (parcel.readInt() == -1) ? null : readHotelReinforcementItem(parcel);
    return reinforcement;
    }
}
