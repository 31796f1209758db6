package com.valvaro.newfeed.data;

import org.parceler.Parcel;

/**
 * Adds no fields of its own, so its parcel layout is exactly the one inherited from BannerFeed.
 */
@Parcel(parcelsIndex = false)
public class GenericFeed extends BannerFeed
{
}
