/*
 * Record of one notification-center entry, annotated for Parceler so it can cross Android Parcels
 * through NotificationCenterDBItem$$Parcelable. All twelve values enter through the single
 * constructor, and status is the only field that can change after creation.
 */
package com.zalreto.utilities.notificationCenter.data;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * POJO for database item
 */
@Parcel
public class NotificationCenterDBItem {

    public final String title, subTitle, deeplink, time, campaignId, uniqueId, imageUrl, couponCode;

    public final int notificationId, countStatus;

    /**
     * Unlike every other field this one is not final, so it can be updated on an existing
     * instance.
     */
    public int status;

    public final long expiryTime;

    /**
     * ParcelConstructor makes Parceler rebuild instances through this constructor, matching
     * parameters to fields, so parameter names and types must line up with the fields.
     */
    @ParcelConstructor
    public NotificationCenterDBItem(String title, String subTitle, String deeplink,
                                    String time, int notificationId, int status, int countStatus,
                                    long expiryTime, String campaignId, String uniqueId,
                                    String imageUrl, String couponCode) {
        this.title = title;
        this.subTitle = subTitle;
        this.deeplink = deeplink;
        this.time = time;
        this.notificationId = notificationId;
        this.status = status;
        this.countStatus = countStatus;
        this.expiryTime = expiryTime;
        this.campaignId = campaignId;
        this.uniqueId = uniqueId;
        this.imageUrl = imageUrl;
        this.couponCode = couponCode;
    }
}
