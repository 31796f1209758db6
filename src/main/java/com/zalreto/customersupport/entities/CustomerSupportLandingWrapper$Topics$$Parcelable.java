/*
 * Parcels a single CustomerSupportLandingWrapper.Topics as a presence int (-1 for null, 1
 * otherwise), followed by id, title, type and defaultImage in that order. The Parcel constructor
 * reads the sequence that writeToParcel writes, so both must change together. getParcel returns
 * the rebuilt or wrapped topic.
 */
package com.zalreto.customersupport.entities;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CustomerSupportLandingWrapper$Topics$$Parcelable implements Parcelable, ParcelWrapper<CustomerSupportLandingWrapper.Topics> {

	public static final TopicsParcelableCreator CREATOR = new TopicsParcelableCreator();
	private CustomerSupportLandingWrapper.Topics topicsItem;

	public CustomerSupportLandingWrapper$Topics$$Parcelable(android.os.Parcel parcel) {
		// Consumes the marker that writeToParcel wrote; -1 gives a null topic and skips the body.
		topicsItem = parcel.readInt() == -1 ? null : readTopics(parcel);
	}

	public CustomerSupportLandingWrapper$Topics$$Parcelable(CustomerSupportLandingWrapper.Topics topics) {
		topicsItem = topics;
	}

	/**
	 * Reads string, string, int, string, matching the order in writeTopics.
	 */
	private CustomerSupportLandingWrapper.Topics readTopics(android.os.Parcel parcel) {
		CustomerSupportLandingWrapper.Topics topics = new CustomerSupportLandingWrapper.Topics();
		topics.id = parcel.readString();
		topics.title = parcel.readString();
		topics.type = parcel.readInt();
		topics.defaultImage = parcel.readString();
		return topics;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		if (topicsItem == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeTopics(topicsItem, parcel, flags);
		}
	}

	private void writeTopics(CustomerSupportLandingWrapper.Topics topics, android.os.Parcel parcel, int flags) {
		parcel.writeString(topics.id);
		parcel.writeString(topics.title);
		parcel.writeInt(topics.type);
		parcel.writeString(topics.defaultImage);
	}

	@Override
	public CustomerSupportLandingWrapper.Topics getParcel() {
		return topicsItem;
	}

	/**
	 * Android reaches this through CREATOR; newArray returns an array of nulls.
	 */
	public static final class TopicsParcelableCreator implements Parcelable.Creator<CustomerSupportLandingWrapper$Topics$$Parcelable> {
		@Override
		public CustomerSupportLandingWrapper$Topics$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new CustomerSupportLandingWrapper$Topics$$Parcelable(parcel);
		}

		@Override
		public CustomerSupportLandingWrapper$Topics$$Parcelable[] newArray(int size) {
			return new CustomerSupportLandingWrapper$Topics$$Parcelable[size];
		}
	}

}
