/*
 * Converts a HomeServicesV2RateCardItem to and from an Android Parcel. writeToParcel writes a 1 or
 * -1 presence marker and then itemName and itemValue, and the Parcel constructor reads them back
 * in the same order. getParcel returns the wrapped item.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesV2RateCardItem$$Parcelable implements Parcelable, ParcelWrapper<HomeServicesV2RateCardItem> {

	private HomeServicesV2RateCardItem rateCardItem$$0;
	/**
	 * Android finds this by reflection under the name CREATOR, so it must stay public, static and
	 * final.
	 */
	public static final HomeServicesV2RateCardItem$$Parcelable.RateCardItemParcelCreator CREATOR = new HomeServicesV2RateCardItem$$Parcelable.RateCardItemParcelCreator();

	public HomeServicesV2RateCardItem$$Parcelable(Parcel parcel$$1) {
		// A -1 marker leaves the item null. Otherwise both strings follow.
		this.rateCardItem$$0 = parcel$$1.readInt() == -1?null:this.readRateCardItem(parcel$$1);
	}

	public HomeServicesV2RateCardItem$$Parcelable(HomeServicesV2RateCardItem rateCardItem$$2) {
		this.rateCardItem$$0 = rateCardItem$$2;
	}

	public void writeToParcel(Parcel parcel$$0, int flags) {
		if(this.rateCardItem$$0 == null) {
			parcel$$0.writeInt(-1);
		} else {
			parcel$$0.writeInt(1);
			this.writeRateCardItem(this.rateCardItem$$0, parcel$$0, flags);
		}

	}

	/**
	 * Reads itemName before itemValue. Swapping the order here without also swapping it in
	 * writeRateCardItem would exchange the two values.
	 */
	private HomeServicesV2RateCardItem readRateCardItem(Parcel parcel$$1) {
		HomeServicesV2RateCardItem rateCardItem$$1 = new HomeServicesV2RateCardItem();
		rateCardItem$$1.itemName = parcel$$1.readString();
		rateCardItem$$1.itemValue = parcel$$1.readString();
		return rateCardItem$$1;
	}

	/**
	 * Parcel writeString carries null strings itself, so neither field needs its own marker.
	 */
	private void writeRateCardItem(HomeServicesV2RateCardItem rateCardItem$$3, Parcel parcel$$4, int flags$$3) {
		parcel$$4.writeString(rateCardItem$$3.itemName);
		parcel$$4.writeString(rateCardItem$$3.itemValue);
	}

	public int describeContents() {
		return 0;
	}

	public HomeServicesV2RateCardItem getParcel() {
		return this.rateCardItem$$0;
	}

	public static final class RateCardItemParcelCreator implements Creator<HomeServicesV2RateCardItem$$Parcelable> {

		public HomeServicesV2RateCardItem$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new HomeServicesV2RateCardItem$$Parcelable(parcel$$2);
		}

		public HomeServicesV2RateCardItem$$Parcelable[] newArray(int size) {
			return new HomeServicesV2RateCardItem$$Parcelable[size];
		}
	}

}
