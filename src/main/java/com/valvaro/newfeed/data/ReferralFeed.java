/*
 * Referral feed with BannerFeed's fields, serializable and marked for Parceler.
 */
package com.valvaro.newfeed.data;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class ReferralFeed extends BannerFeed implements Serializable {
}
