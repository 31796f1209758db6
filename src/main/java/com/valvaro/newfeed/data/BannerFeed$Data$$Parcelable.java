/*
 * Parcels a BannerFeed.Data on its own, without the enclosing BannerFeed, using the same field
 * layout as the Data section written by BannerFeed$$Parcelable. The Parcel constructor reads a
 * presence flag and then every field in the order writeBannerFeedData writes them, so the two must
 * stay in step. Null objects are marked with -1, present ones with 1, and arrays with their length
 * or -1.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

public class BannerFeed$Data$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<BannerFeed.Data> {

	/**
	 * The wrapped data; null is written as a lone -1.
	 */
	private com.valvaro.newfeed.data.BannerFeed.Data data;

	public BannerFeed$Data$$Parcelable(android.os.Parcel parcel) {
		// Any flag other than -1 is taken to mean a Data block follows.
		data = (parcel.readInt() == -1) ? null : readBannerFeedData(parcel);
	}

	public BannerFeed$Data$$Parcelable(BannerFeed.Data data) {
		this.data = data;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		if (data == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeBannerFeedData(data, parcel, flags);
		}
	}

	/**
	 * The field order here is the contract with writeBannerFeedData: deeplink, imageUrls,
	 * imageUrl, imgColor, imgBase, cta, cardIcon, rbd, callToActions, id, cardSubtitle, cardTitle.
	 */
	private com.valvaro.newfeed.data.BannerFeed.Data readBannerFeedData(android.os.Parcel parcel) {
		modularity.core.Feed.CallToAction2[] callToActions = null;
		com.valvaro.newfeed.data.BannerFeed.Data bannerData = new com.valvaro.newfeed.data.BannerFeed.Data();
		bannerData.deeplink = parcel.readString();
		bannerData.imageUrls = (parcel.readInt() == -1) ? null : readImageUrl(parcel);
		bannerData.imageUrl = parcel.readString();
		bannerData.imgColor = parcel.readString();
		bannerData.imgBase = parcel.readString();
		// A length of -1 restores a null cta and 0 an empty array; for 3, three serialized
		// CallToAction2 objects are read in order.
		int ctaLength = parcel.readInt();
		modularity.core.Feed.CallToAction2[] cta;
		if (ctaLength < 0) {
			cta = null;
		} else {
			cta = new modularity.core.Feed.CallToAction2[ctaLength];
			for (int i = 0; i < ctaLength; i++) {
				cta[i] = (modularity.core.Feed.CallToAction2) parcel.readSerializable();
			}
		}
		bannerData.cta = cta;
		bannerData.cardIcon = (parcel.readInt() == -1) ? null : readImageUrl(parcel);
		bannerData.rbd = (modularity.core.Feed.Banner) parcel.readSerializable();
		int callToActionsLength = parcel.readInt();
		// A negative length leaves callToActions null, the same result the cta branch reaches
		// explicitly.
		if (callToActionsLength >= 0) {
			callToActions = new modularity.core.Feed.CallToAction2[callToActionsLength];
			for (int i = 0; i < callToActionsLength; i++) {
				callToActions[i] = (modularity.core.Feed.CallToAction2) parcel.readSerializable();
			}
		}
		bannerData.callToActions = callToActions;
		bannerData.id = parcel.readInt();
		bannerData.cardSubtitle = parcel.readString();
		bannerData.cardTitle = parcel.readString();
		return bannerData;
	}

	/**
	 * Reads the six density URLs in the fixed order that writeImageUrl uses.
	 */
	private modularity.core.Feed.ImageUrl readImageUrl(android.os.Parcel parcel) {
		modularity.core.Feed.ImageUrl imageUrl = new modularity.core.Feed.ImageUrl();
		imageUrl.xxxhdpi = parcel.readString();
		imageUrl.ldpi = parcel.readString();
		imageUrl.mdpi = parcel.readString();
		imageUrl.xxhdpi = parcel.readString();
		imageUrl.hdpi = parcel.readString();
		imageUrl.xhdpi = parcel.readString();
		return imageUrl;
	}

	private void writeBannerFeedData(com.valvaro.newfeed.data.BannerFeed.Data bannerData, android.os.Parcel parcel,
									 int flags) {
		parcel.writeString(bannerData.deeplink);
		if (bannerData.imageUrls == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeImageUrl(bannerData.imageUrls, parcel, flags);
		}
		parcel.writeString(bannerData.imageUrl);
		parcel.writeString(bannerData.imgColor);
		parcel.writeString(bannerData.imgBase);
		// The -1 sentinel takes the place of the length, so the reader needs only one int to tell
		// null from a count.
		if (bannerData.cta == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(bannerData.cta.length);
			modularity.core.Feed.CallToAction2[] ctaItems = bannerData.cta;
			int ctaLength = ctaItems.length;
			for (int i = 0; i < ctaLength; i++) {
				modularity.core.Feed.CallToAction2 item = ctaItems[i];
				parcel.writeSerializable(item);
			}
		}
		if (bannerData.cardIcon == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeImageUrl(bannerData.cardIcon, parcel, flags);
		}
		// No flag here, because writeSerializable records a null rbd itself.
		parcel.writeSerializable(bannerData.rbd);
		if (bannerData.callToActions == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(bannerData.callToActions.length);
			modularity.core.Feed.CallToAction2[] callToActionItems = bannerData.callToActions;
			int callToActionsLength = callToActionItems.length;
			for (int i = 0; i < callToActionsLength; i++) {
				modularity.core.Feed.CallToAction2 item = callToActionItems[i];
				parcel.writeSerializable(item);
			}
		}
		parcel.writeInt(bannerData.id);
		parcel.writeString(bannerData.cardSubtitle);
		parcel.writeString(bannerData.cardTitle);
	}

	private void writeImageUrl(modularity.core.Feed.ImageUrl imageUrl, android.os.Parcel parcel, int flags) {
		parcel.writeString(imageUrl.xxxhdpi);
		parcel.writeString(imageUrl.ldpi);
		parcel.writeString(imageUrl.mdpi);
		parcel.writeString(imageUrl.xxhdpi);
		parcel.writeString(imageUrl.hdpi);
		parcel.writeString(imageUrl.xhdpi);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public BannerFeed.Data getParcel() {
		return data;
	}

	/**
	 * The typed fromParcel and createArray back the untyped Creator methods.
	 */
	public final static class BannerFeedDataCreator implements Parcelable.Creator {

		@Override
		public Object createFromParcel(android.os.Parcel parcel) {
			return fromParcel(parcel);
		}

		@Override
		public Object[] newArray(int size) {
			return createArray(size);
		}

		public BannerFeed$Data$$Parcelable fromParcel(android.os.Parcel parcel) {
			return new BannerFeed$Data$$Parcelable(parcel);
		}

		public BannerFeed$Data$$Parcelable[] createArray(int size) {
			return new BannerFeed$Data$$Parcelable[size];
		}

	}

	/**
	 * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final BannerFeedDataCreator CREATOR = new BannerFeedDataCreator();
}
