/*
 * Models a banner feed card for Gson, which maps the JSON keys named in @SerializedName, and for
 * Parceler, whose @Parcel marks both classes.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class BannerFeed extends Feed
{
	@Override
	public List<Integer> listIdsWithInCard()
	{
		// Requires data to be non-null; its single int id is boxed into a one-element list.
		return Arrays.asList(data.id);
	}

	@SerializedName("data")
	public Data data;

	@Override
	public Data getData()
	{
		return data;
	}

	@Parcel
	public static class Data extends CardData
	{
		/**
		 * The parcel readers build Data through this no-argument constructor and then set each
		 * field.
		 */
		public Data()
		{}

		@SerializedName("deeplink")
		public String deeplink;
		@SerializedName("image_urls")
		public ImageUrl imageUrls;
		@SerializedName("image_url")
		public String imageUrl;
		@SerializedName("img_color")
		public String imgColor;
		@SerializedName("img_base")
		public String imgBase;
	}
}
