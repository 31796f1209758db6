/*
 * Carries a single HomeServicesV2SaveAddressResponseDataModel.ExternalMapping across an Android
 * Parcel on its own. writeToParcel writes a presence marker and, for a non-null mapping, its
 * externalAddressId, company and tag strings through writeExternalMapping$$1. The Parcel
 * constructor, reached through CREATOR, checks the marker and rebuilds the mapping with
 * readExternalMapping$$1 in the same order. After the marker, the fields follow the same order
 * that HomeServicesV2SaveAddressResponseDataModel$$Parcelable uses for its list entries.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesV2SaveAddressResponseDataModel$ExternalMapping$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping> {

	private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping externalMapping$$0;

	public HomeServicesV2SaveAddressResponseDataModel$ExternalMapping$$Parcelable(Parcel parcel$$6) {
		// A -1 marker means a null mapping was written; any other marker means three strings
		// follow.
		if (parcel$$6.readInt() != -1) {
			this.externalMapping$$0 = readExternalMapping$$1(parcel$$6);
		} else {
			this.externalMapping$$0 = null;
		}
	}

	/**
	 * Stores the given mapping reference for a later writeToParcel; null is allowed and is written
	 * as -1.
	 */
	public HomeServicesV2SaveAddressResponseDataModel$ExternalMapping$$Parcelable(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping externalMapping$$4) {
		this.externalMapping$$0 = externalMapping$$4;
	}

	@Override
	public void writeToParcel(Parcel parcel$$7, int flags) {
		// A null mapping becomes a lone -1, which the Parcel constructor turns back into null.
		if (this.externalMapping$$0 == null) {
			parcel$$7.writeInt(-1);
		} else {
			parcel$$7.writeInt(1);
			writeExternalMapping$$1(this.externalMapping$$0, parcel$$7, flags);
		}
	}

	/**
	 * Reads the strings in the order writeExternalMapping$$1 writes them. All three are strings,
	 * so swapping two lines on either side would not fail; it would silently exchange the field
	 * values.
	 */
	private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping readExternalMapping$$1(Parcel parcel$$8) {
		com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping externalMapping$$3 = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping();
		externalMapping$$3.externalAddressId = parcel$$8.readString();
		externalMapping$$3.company = parcel$$8.readString();
		externalMapping$$3.tag = parcel$$8.readString();
		return externalMapping$$3;
	}

	private void writeExternalMapping$$1(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping externalMapping$$5, Parcel parcel$$9, int flags) {
		parcel$$9.writeString(externalMapping$$5.externalAddressId);
		parcel$$9.writeString(externalMapping$$5.company);
		parcel$$9.writeString(externalMapping$$5.tag);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped mapping, which is null when a null mapping was wrapped or read.
	 */
	@Override
	public com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping getParcel() {
		return this.externalMapping$$0;
	}

	/**
	 * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Parcelable.Creator<HomeServicesV2SaveAddressResponseDataModel$ExternalMapping$$Parcelable> {
		@Override
		public HomeServicesV2SaveAddressResponseDataModel$ExternalMapping$$Parcelable createFromParcel(Parcel parcel$$6) {
			return new HomeServicesV2SaveAddressResponseDataModel$ExternalMapping$$Parcelable(parcel$$6);
		}

		@Override
		public HomeServicesV2SaveAddressResponseDataModel$ExternalMapping$$Parcelable[] newArray(int size) {
			return new HomeServicesV2SaveAddressResponseDataModel$ExternalMapping$$Parcelable[size];
		}
	}
}
