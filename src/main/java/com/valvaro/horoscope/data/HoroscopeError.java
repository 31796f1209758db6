package com.valvaro.horoscope.data;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import modularity.core.ContentMarker;

/**
 * A native banner ad shown in the horoscope list: the ad's texts, image and link read from the
 * DFP template, its list position, and whether it has been tracked as added and as shown.
 */
public class HoroscopeError implements ContentMarker {

    public NativeCustomTemplateAd nativeAd;
    public String creativeId;
    public String lineItemId;
    public String orderId;
    public String imageUrl;
    public String title;
    public String description;
    public String couponCode;
    public String deepLink;
    public String actionName;
    public int position;
    public String adUnitId;
    public String templateId;
    public String adSource;
    public boolean addTracked;
    public boolean impressionTracked;
}
