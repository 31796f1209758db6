/*
 * A banner-style feed card that reuses BannerFeed unchanged and is marked for Parceler wrapping.
 */
package com.valvaro.newfeed.data;

import org.parceler.Parcel;

@Parcel
public class GenericFeed extends BannerFeed
{
}
