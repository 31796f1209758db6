/*
 * Plain holder for a notification-center entry: title, subtitle, expiry time, deeplink, campaign
 * id, image URL and coupon code. All of these are set through one constructor and are publicly
 * mutable afterwards.
 */
package com.zalreto.utilities.notificationFramework.data;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class NotificationCenterData {

    public String title;
    public String subTitle;
    public long expiryTime;
    public String deeplink;
    public String campaignId;
    public String imageUrl;
    public String couponCode;


    /**
     * Parceler rebuilds instances through this constructor, so its parameter order fixes the order
     * in which the wrapper passes the values it reads from the Parcel.
     */
    @ParcelConstructor
    public NotificationCenterData(String title, String subTitle, long expiryTime, String deeplink, String campaignId,
                                  String imageUrl, String couponCode) {
        this.title = title;
        this.subTitle = subTitle;
        this.expiryTime = expiryTime;
        this.deeplink = deeplink;
        this.campaignId = campaignId;
        this.imageUrl = imageUrl;
        this.couponCode = couponCode;
    }


}
