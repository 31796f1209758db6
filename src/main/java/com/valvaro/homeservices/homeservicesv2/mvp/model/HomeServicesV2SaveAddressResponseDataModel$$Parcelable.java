/*
 * Carries a HomeServicesV2SaveAddressResponseDataModel, including its list of ExternalMapping
 * entries, across an Android Parcel. writeToParcel writes a presence marker and then, through
 * writeModel$$0 and writeExternalMapping$$0, every field in one fixed order. The Parcel
 * constructor, reached through CREATOR, reads the marker and rebuilds a new model through
 * readModel$$0 and readExternalMapping$$0 in that same order. getParcel hands the wrapped model
 * back to callers. The read and write methods must stay in exact step: a field added, removed or
 * moved on one side only shifts every later read onto the wrong values.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesV2SaveAddressResponseDataModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel> {

	/**
	 * The wrapped model may be null; a null model is written as the -1 marker and read back as
	 * null.
	 */
	private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel homeServicesV2SaveAddressResponseDataModel$$0;

	/**
	 * CREATOR.createFromParcel calls this constructor. The leading int is the marker written by
	 * writeToParcel, so -1 yields a null model, and any other value (1 when this class wrote it)
	 * means the field data follows.
	 */
	public HomeServicesV2SaveAddressResponseDataModel$$Parcelable(Parcel parcel$$0) {
		if (parcel$$0.readInt() != -1) {
			this.homeServicesV2SaveAddressResponseDataModel$$0 = readModel$$0(parcel$$0);
		} else {
			this.homeServicesV2SaveAddressResponseDataModel$$0 = null;
		}
	}

	/**
	 * Wraps an existing model for writing. The reference is stored as given, so any change made to
	 * the model before writeToParcel is what gets written.
	 */
	public HomeServicesV2SaveAddressResponseDataModel$$Parcelable(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel homeServicesV2SaveAddressResponseDataModel$$2) {
		this.homeServicesV2SaveAddressResponseDataModel$$0 = homeServicesV2SaveAddressResponseDataModel$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$1, int flags) {
		// Null is encoded as a lone -1 with no field data, matching the check in the Parcel
		// constructor.
		if (this.homeServicesV2SaveAddressResponseDataModel$$0 == null) {
			parcel$$1.writeInt(-1);
		} else {
			parcel$$1.writeInt(1);
			writeModel$$0(this.homeServicesV2SaveAddressResponseDataModel$$0, parcel$$1, flags);
		}
	}

	/**
	 * Builds a fresh model and fills it field by field in exactly the order writeModel$$0 writes
	 * them. Parcel values carry no names, so position is the only link between a write and its
	 * read.
	 */
	private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel readModel$$0(Parcel parcel$$2) {
		java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping> list$$0;
		com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel homeServicesV2SaveAddressResponseDataModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel();
		homeServicesV2SaveAddressResponseDataModel$$1.country = parcel$$2.readString();
		homeServicesV2SaveAddressResponseDataModel$$1.address = parcel$$2.readString();
		// Booleans travel as ints: 1 means true, and any other value, including the 0 that
		// writeModel$$0 writes for false, reads as false.
		homeServicesV2SaveAddressResponseDataModel$$1.shouldHideSeparator = (parcel$$2.readInt() == 1);
		homeServicesV2SaveAddressResponseDataModel$$1.city = parcel$$2.readString();
		homeServicesV2SaveAddressResponseDataModel$$1.latitude = parcel$$2.readDouble();
		homeServicesV2SaveAddressResponseDataModel$$1.locality = parcel$$2.readString();
		// This is the count prefix for externalMappings. A negative value (the -1 written for a
		// null list) restores null rather than an empty list, so a null list stays null even
		// though the field otherwise starts as an empty ArrayList.
		int int$$0 = parcel$$2.readInt();
		if (int$$0 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping>();
			for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
				com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping homeServicesV2SaveAddressResponseDataModel$ExternalMapping$$1;
				// Each entry has its own marker. For example, a two-item list whose second item is
				// null arrives as 2, then 1 and three strings, then -1, which gives one filled
				// ExternalMapping followed by a null entry.
				if (parcel$$2.readInt() == -1) {
					homeServicesV2SaveAddressResponseDataModel$ExternalMapping$$1 = null;
				} else {
					homeServicesV2SaveAddressResponseDataModel$ExternalMapping$$1 = readExternalMapping$$0(parcel$$2);
				}
				list$$0.add(homeServicesV2SaveAddressResponseDataModel$ExternalMapping$$1);
			}
		}
		homeServicesV2SaveAddressResponseDataModel$$1.externalMappings = list$$0;
		homeServicesV2SaveAddressResponseDataModel$$1.zipcode = parcel$$2.readString();
		homeServicesV2SaveAddressResponseDataModel$$1.firstName = parcel$$2.readString();
		// isDefault and vendorServicable are plain ints and are copied as they are, with no 0/1
		// conversion.
		homeServicesV2SaveAddressResponseDataModel$$1.isDefault = parcel$$2.readInt();
		homeServicesV2SaveAddressResponseDataModel$$1.vendorServicable = parcel$$2.readInt();
		homeServicesV2SaveAddressResponseDataModel$$1.company = parcel$$2.readString();
		homeServicesV2SaveAddressResponseDataModel$$1.id = parcel$$2.readString();
		homeServicesV2SaveAddressResponseDataModel$$1.tag = parcel$$2.readString();
		homeServicesV2SaveAddressResponseDataModel$$1.state = parcel$$2.readString();
		homeServicesV2SaveAddressResponseDataModel$$1.category = parcel$$2.readString();
		homeServicesV2SaveAddressResponseDataModel$$1.landmark = parcel$$2.readString();
		homeServicesV2SaveAddressResponseDataModel$$1.longitude = parcel$$2.readDouble();
		return homeServicesV2SaveAddressResponseDataModel$$1;
	}

	/**
	 * Reads the three strings of one mapping in the order writeExternalMapping$$0 writes them; the
	 * caller has already consumed the presence marker.
	 */
	private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping readExternalMapping$$0(Parcel parcel$$3) {
		com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping externalMapping$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping();
		externalMapping$$1.externalAddressId = parcel$$3.readString();
		externalMapping$$1.company = parcel$$3.readString();
		externalMapping$$1.tag = parcel$$3.readString();
		return externalMapping$$1;
	}

	/**
	 * Writes every model field in the order readModel$$0 expects. The latitude and longitude
	 * doubles must stay at the positions that match the readDouble calls there.
	 */
	private void writeModel$$0(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel homeServicesV2SaveAddressResponseDataModel$$3, Parcel parcel$$4, int flags) {
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.country);
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.address);
		parcel$$4.writeInt(homeServicesV2SaveAddressResponseDataModel$$3.shouldHideSeparator ? 1 : 0);
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.city);
		parcel$$4.writeDouble(homeServicesV2SaveAddressResponseDataModel$$3.latitude);
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.locality);
		// A null list is written as a count of -1 with no entries. Otherwise the size comes first,
		// then one marker per entry: -1 for null, or 1 followed by that mapping's strings.
		if (homeServicesV2SaveAddressResponseDataModel$$3.externalMappings == null) {
			parcel$$4.writeInt(-1);
		} else {
			parcel$$4.writeInt(homeServicesV2SaveAddressResponseDataModel$$3.externalMappings.size());
			for (com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping externalMapping$$0 : homeServicesV2SaveAddressResponseDataModel$$3.externalMappings) {
				if (externalMapping$$0 == null) {
					parcel$$4.writeInt(-1);
				} else {
					parcel$$4.writeInt(1);
					writeExternalMapping$$0(externalMapping$$0, parcel$$4, flags);
				}
			}
		}
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.zipcode);
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.firstName);
		parcel$$4.writeInt(homeServicesV2SaveAddressResponseDataModel$$3.isDefault);
		parcel$$4.writeInt(homeServicesV2SaveAddressResponseDataModel$$3.vendorServicable);
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.company);
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.id);
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.tag);
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.state);
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.category);
		parcel$$4.writeString(homeServicesV2SaveAddressResponseDataModel$$3.landmark);
		parcel$$4.writeDouble(homeServicesV2SaveAddressResponseDataModel$$3.longitude);
	}

	/**
	 * Writes only the three strings; the caller has already written the 1 marker that precedes
	 * them.
	 */
	private void writeExternalMapping$$0(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping externalMapping$$2, Parcel parcel$$5, int flags) {
		parcel$$5.writeString(externalMapping$$2.externalAddressId);
		parcel$$5.writeString(externalMapping$$2.company);
		parcel$$5.writeString(externalMapping$$2.tag);
	}

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the wrapped model, for instance after the Parcel constructor has rebuilt it. The
	 * result is null when a null model was wrapped or read.
	 */
	@Override
	public com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel getParcel() {
		return this.homeServicesV2SaveAddressResponseDataModel$$0;
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild instances of this Parcelable.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Parcelable.Creator<HomeServicesV2SaveAddressResponseDataModel$$Parcelable> {
		@Override
		public HomeServicesV2SaveAddressResponseDataModel$$Parcelable createFromParcel(Parcel parcel$$3) {
			return new HomeServicesV2SaveAddressResponseDataModel$$Parcelable(parcel$$3);
		}

		@Override
		public HomeServicesV2SaveAddressResponseDataModel$$Parcelable[] newArray(int size) {
			// Returns an array of the requested size with every slot null, as Parcelable.Creator
			// requires for unparceling arrays.
			return new HomeServicesV2SaveAddressResponseDataModel$$Parcelable[size];
		}
	}
}
