/*
 * Plain data holder for one ad entry in a carousel, pairing a native template ad with its display
 * text and visibility flags.
 */
package com.valvaro.cricket.model;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

public class CricketAdItem extends CricketCarousel.Carousel {
    public int position;
    public boolean isVisible;
    public boolean isSponsored;
    public NativeCustomTemplateAd nativeAd;
    public String headline;
    public String body;
    public String callToAction;
}
