/*
 * Carries a HomeServicesV2SelectedTimeModel, a pair of ints, across an Android Parcel.
 * writeToParcel writes a presence marker, -1 for null and 1 otherwise, followed by
 * selectedSlotDivision and then selectedSlotTime. The Parcel constructor, reached through CREATOR,
 * checks the marker, and readModel$$3 reads the two ints back in the same order. getParcel returns
 * the wrapped model, which is null when null was written.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesV2SelectedTimeModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel> {

	private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel homeServicesV2SelectedTimeModel$$0;

	/**
	 * A -1 marker restores null; any other value means two ints follow.
	 */
	public HomeServicesV2SelectedTimeModel$$Parcelable(Parcel parcel$$10) {
		if (parcel$$10.readInt() != -1) {
			this.homeServicesV2SelectedTimeModel$$0 = readModel$$3(parcel$$10);
		} else {
			this.homeServicesV2SelectedTimeModel$$0 = null;
		}
	}

	/**
	 * Stores the given model reference for a later writeToParcel; null is allowed.
	 */
	public HomeServicesV2SelectedTimeModel$$Parcelable(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel homeServicesV2SelectedTimeModel$$2) {
		this.homeServicesV2SelectedTimeModel$$0 = homeServicesV2SelectedTimeModel$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$11, int flags) {
		// A null model is written as a lone -1 with no ints after it.
		if (this.homeServicesV2SelectedTimeModel$$0 == null) {
			parcel$$11.writeInt(-1);
		} else {
			parcel$$11.writeInt(1);
			writeModel$$3(this.homeServicesV2SelectedTimeModel$$0, parcel$$11, flags);
		}
	}

	/**
	 * Both fields are ints, so swapping the read or write order would not fail but would exchange
	 * division and time. For example, writing 2 then 5 and reading them in reverse gives division
	 * 5 and time 2.
	 */
	private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel readModel$$3(Parcel parcel$$12) {
		com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel homeServicesV2SelectedTimeModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel();
		homeServicesV2SelectedTimeModel$$1.selectedSlotDivision = parcel$$12.readInt();
		homeServicesV2SelectedTimeModel$$1.selectedSlotTime = parcel$$12.readInt();
		return homeServicesV2SelectedTimeModel$$1;
	}

	private void writeModel$$3(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel homeServicesV2SelectedTimeModel$$3, Parcel parcel$$13, int flags) {
		parcel$$13.writeInt(homeServicesV2SelectedTimeModel$$3.selectedSlotDivision);
		parcel$$13.writeInt(homeServicesV2SelectedTimeModel$$3.selectedSlotTime);
	}

	/**
	 * Returns 0 because nothing in the parcel needs special handling, such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel getParcel() {
		return this.homeServicesV2SelectedTimeModel$$0;
	}

	/**
	 * Android looks up this static CREATOR field to rebuild the wrapper.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Parcelable.Creator<HomeServicesV2SelectedTimeModel$$Parcelable> {
		@Override
		public HomeServicesV2SelectedTimeModel$$Parcelable createFromParcel(Parcel parcel$$10) {
			return new HomeServicesV2SelectedTimeModel$$Parcelable(parcel$$10);
		}

		@Override
		public HomeServicesV2SelectedTimeModel$$Parcelable[] newArray(int size) {
			return new HomeServicesV2SelectedTimeModel$$Parcelable[size];
		}
	}
}
