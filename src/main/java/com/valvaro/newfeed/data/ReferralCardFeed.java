/*
 * Referral card feed entry holding one Data card; Gson's SerializedName binds JSON keys, and the
 * Parcel annotation marks both classes for Parceler wrapping.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class ReferralCardFeed extends Feed {

    @SerializedName("data")
    public Data data;

    @Parcel
    public static class Data extends Feed.CardData implements Serializable {
        @SerializedName("deeplink")
        public String deeplink;

	    @SerializedName("image_urls")
	    public Feed.ImageUrl imageUrl;
    }

	/**
	 * Yields a one-element list with data.id, or an empty list when data is null; getIds below
	 * builds the same list.
	 */
	@Override
	public List<Integer> listIdsWithInCard() {
		List<Integer> ids = new ArrayList<>();
		if(data != null) {
			ids.add(data.id);
		}
		return ids;
	}

	@Override
	public Data getData() {
		return data;
	}

	public List<Integer> getIds() {
		List<Integer> ids = new ArrayList<>();
		if(data != null) {
			ids.add(data.id);
		}
		return ids;
	}

}
