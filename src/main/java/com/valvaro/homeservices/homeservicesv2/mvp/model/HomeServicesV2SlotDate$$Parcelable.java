/*
 * Carries a HomeServicesV2SlotDate and its whole tree across an Android Parcel: the date holds a
 * list of HomeServicesV2SlotTimeDivision, and each division holds a list of
 * HomeServicesV2SlotTimeValueModel. writeToParcel writes a presence marker and descends through
 * writeDate$$0, writeSlotTimeDivision$$0 and writeSlotTimeValueModel$$0. The Parcel constructor,
 * reached through CREATOR, reverses this through readDate$$0, readSlotTimeDivision$$0 and
 * readSlotTimeValueModel$$0. Each level writes its scalar fields first and its list last. Every
 * read method must consume values in exactly the order its write method produced them, because one
 * misplaced field shifts every later value in the tree.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesV2SlotDate$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate> {

	/**
	 * The wrapped date; null is carried as the -1 marker.
	 */
	private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate homeServicesV2SlotDate$$0;

	/**
	 * A -1 marker gives null; otherwise readDate$$0 consumes the rest of the tree.
	 */
	public HomeServicesV2SlotDate$$Parcelable(Parcel parcel$$14) {
		if (parcel$$14.readInt() != -1) {
			this.homeServicesV2SlotDate$$0 = readDate$$0(parcel$$14);
		} else {
			this.homeServicesV2SlotDate$$0 = null;
		}
	}

	public HomeServicesV2SlotDate$$Parcelable(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate homeServicesV2SlotDate$$2) {
		this.homeServicesV2SlotDate$$0 = homeServicesV2SlotDate$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$15, int flags) {
		if (this.homeServicesV2SlotDate$$0 == null) {
			parcel$$15.writeInt(-1);
		} else {
			parcel$$15.writeInt(1);
			writeDate$$0(this.homeServicesV2SlotDate$$0, parcel$$15, flags);
		}
	}

	/**
	 * Reads the four scalars in the order writeDate$$0 writes them, then the division list. The
	 * nested divisions and their time values are read completely before this method returns.
	 */
	private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate readDate$$0(Parcel parcel$$16) {
		java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision> list$$0;
		com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate homeServicesV2SlotDate$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate();
		// Booleans are stored as ints: only 1 reads as true.
		homeServicesV2SlotDate$$1.isDateSelected = (parcel$$16.readInt() == 1);
		// selectedSlotDivision is restored exactly as written, so the model's -1 starting value
		// survives a round trip unchanged.
		homeServicesV2SlotDate$$1.selectedSlotDivision = parcel$$16.readInt();
		homeServicesV2SlotDate$$1.slotDate = parcel$$16.readString();
		homeServicesV2SlotDate$$1.isAutoScrollRequiredForDate = (parcel$$16.readInt() == 1);
		// This is the list count. A negative count means the list was null, and it stays null; 0
		// gives an empty list. For example, a count of 3 followed by markers 1, -1, 1 yields three
		// entries with a null in the middle.
		int int$$0 = parcel$$16.readInt();
		if (int$$0 < 0) {
			list$$0 = null;
		} else {
			list$$0 = new java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision>();
			for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
				com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision$$1;
				if (parcel$$16.readInt() == -1) {
					homeServicesV2SlotTimeDivision$$1 = null;
				} else {
					homeServicesV2SlotTimeDivision$$1 = readSlotTimeDivision$$0(parcel$$16);
				}
				list$$0.add(homeServicesV2SlotTimeDivision$$1);
			}
		}
		homeServicesV2SlotDate$$1.homeServicesV2SlotTimeDivisionList = list$$0;
		return homeServicesV2SlotDate$$1;
	}

	/**
	 * Reads one division's scalars, then its list of time values using the same count-and-marker
	 * scheme as the date's list. readDate$$0 has already read this division's own marker.
	 */
	private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision readSlotTimeDivision$$0(Parcel parcel$$17) {
		java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel> list$$1;
		com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision$$2 = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision();
		homeServicesV2SlotTimeDivision$$2.isLastSlotDivision = (parcel$$17.readInt() == 1);
		homeServicesV2SlotTimeDivision$$2.slotKey = parcel$$17.readString();
		homeServicesV2SlotTimeDivision$$2.selectedTimeItem = parcel$$17.readInt();
		homeServicesV2SlotTimeDivision$$2.slotDivisionIndex = parcel$$17.readInt();
		// A negative count restores a null time-value list; each entry below carries its own -1 or
		// 1 marker.
		int int$$2 = parcel$$17.readInt();
		if (int$$2 < 0) {
			list$$1 = null;
		} else {
			list$$1 = new java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel>();
			for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
				com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel homeServicesV2SlotTimeValueModel$$1;
				if (parcel$$17.readInt() == -1) {
					homeServicesV2SlotTimeValueModel$$1 = null;
				} else {
					homeServicesV2SlotTimeValueModel$$1 = readSlotTimeValueModel$$0(parcel$$17);
				}
				list$$1.add(homeServicesV2SlotTimeValueModel$$1);
			}
		}
		homeServicesV2SlotTimeDivision$$2.homeServicesV2SlotTimeValueModelList = list$$1;
		return homeServicesV2SlotTimeDivision$$2;
	}

	/**
	 * Reads eight strings and one boolean int. The boolean sits third, between slotEndTime and
	 * slotEndTimeId, and the read and write sequences must both keep it there.
	 */
	private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel readSlotTimeValueModel$$0(Parcel parcel$$18) {
		com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel homeServicesV2SlotTimeValueModel$$2 = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel();
		homeServicesV2SlotTimeValueModel$$2.externalAddressId = parcel$$18.readString();
		homeServicesV2SlotTimeValueModel$$2.slotEndTime = parcel$$18.readString();
		homeServicesV2SlotTimeValueModel$$2.isTimeSelected = (parcel$$18.readInt() == 1);
		homeServicesV2SlotTimeValueModel$$2.slotEndTimeId = parcel$$18.readString();
		homeServicesV2SlotTimeValueModel$$2.slotStartTime = parcel$$18.readString();
		homeServicesV2SlotTimeValueModel$$2.slotId = parcel$$18.readString();
		homeServicesV2SlotTimeValueModel$$2.slotStartTimeId = parcel$$18.readString();
		homeServicesV2SlotTimeValueModel$$2.serviceId = parcel$$18.readString();
		// capacity is read as a String, so no numeric parsing happens here.
		homeServicesV2SlotTimeValueModel$$2.capacity = parcel$$18.readString();
		return homeServicesV2SlotTimeValueModel$$2;
	}

	/**
	 * Writes the date's scalars, then its division list. The list is written as a count (or -1 for
	 * null), then a marker per entry and, for each non-null entry, that division's own data.
	 */
	private void writeDate$$0(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate homeServicesV2SlotDate$$3, Parcel parcel$$19, int flags) {
		parcel$$19.writeInt(homeServicesV2SlotDate$$3.isDateSelected ? 1 : 0);
		parcel$$19.writeInt(homeServicesV2SlotDate$$3.selectedSlotDivision);
		parcel$$19.writeString(homeServicesV2SlotDate$$3.slotDate);
		parcel$$19.writeInt(homeServicesV2SlotDate$$3.isAutoScrollRequiredForDate ? 1 : 0);
		// readDate$$0 treats this -1 as a null list through its < 0 test.
		if (homeServicesV2SlotDate$$3.homeServicesV2SlotTimeDivisionList == null) {
			parcel$$19.writeInt(-1);
		} else {
			parcel$$19.writeInt(homeServicesV2SlotDate$$3.homeServicesV2SlotTimeDivisionList.size());
			for (com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision$$0 : homeServicesV2SlotDate$$3.homeServicesV2SlotTimeDivisionList) {
				if (homeServicesV2SlotTimeDivision$$0 == null) {
					parcel$$19.writeInt(-1);
				} else {
					parcel$$19.writeInt(1);
					writeSlotTimeDivision$$0(homeServicesV2SlotTimeDivision$$0, parcel$$19, flags);
				}
			}
		}
	}

	/**
	 * Mirrors readSlotTimeDivision$$0: scalars first, then the time-value list with a marker per
	 * entry.
	 */
	private void writeSlotTimeDivision$$0(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision$$3, Parcel parcel$$20, int flags) {
		parcel$$20.writeInt(homeServicesV2SlotTimeDivision$$3.isLastSlotDivision ? 1 : 0);
		parcel$$20.writeString(homeServicesV2SlotTimeDivision$$3.slotKey);
		parcel$$20.writeInt(homeServicesV2SlotTimeDivision$$3.selectedTimeItem);
		parcel$$20.writeInt(homeServicesV2SlotTimeDivision$$3.slotDivisionIndex);
		if (homeServicesV2SlotTimeDivision$$3.homeServicesV2SlotTimeValueModelList == null) {
			parcel$$20.writeInt(-1);
		} else {
			parcel$$20.writeInt(homeServicesV2SlotTimeDivision$$3.homeServicesV2SlotTimeValueModelList.size());
			for (com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel homeServicesV2SlotTimeValueModel$$0 : homeServicesV2SlotTimeDivision$$3.homeServicesV2SlotTimeValueModelList) {
				if (homeServicesV2SlotTimeValueModel$$0 == null) {
					parcel$$20.writeInt(-1);
				} else {
					parcel$$20.writeInt(1);
					writeSlotTimeValueModel$$0(homeServicesV2SlotTimeValueModel$$0, parcel$$20, flags);
				}
			}
		}
	}

	/**
	 * readSlotTimeValueModel$$0 depends on exactly this field order; isTimeSelected is written as
	 * 1 or 0.
	 */
	private void writeSlotTimeValueModel$$0(com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeValueModel homeServicesV2SlotTimeValueModel$$3, Parcel parcel$$21, int flags) {
		parcel$$21.writeString(homeServicesV2SlotTimeValueModel$$3.externalAddressId);
		parcel$$21.writeString(homeServicesV2SlotTimeValueModel$$3.slotEndTime);
		parcel$$21.writeInt(homeServicesV2SlotTimeValueModel$$3.isTimeSelected ? 1 : 0);
		parcel$$21.writeString(homeServicesV2SlotTimeValueModel$$3.slotEndTimeId);
		parcel$$21.writeString(homeServicesV2SlotTimeValueModel$$3.slotStartTime);
		parcel$$21.writeString(homeServicesV2SlotTimeValueModel$$3.slotId);
		parcel$$21.writeString(homeServicesV2SlotTimeValueModel$$3.slotStartTimeId);
		parcel$$21.writeString(homeServicesV2SlotTimeValueModel$$3.serviceId);
		parcel$$21.writeString(homeServicesV2SlotTimeValueModel$$3.capacity);
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate getParcel() {
		return this.homeServicesV2SlotDate$$0;
	}

	/**
	 * Android looks up this static CREATOR field to rebuild the wrapper and its nested lists.
	 */
	public static final ParcelCreator CREATOR = new ParcelCreator();

	public static final class ParcelCreator implements Parcelable.Creator<HomeServicesV2SlotDate$$Parcelable> {
		@Override
		public HomeServicesV2SlotDate$$Parcelable createFromParcel(Parcel parcel$$14) {
			return new HomeServicesV2SlotDate$$Parcelable(parcel$$14);
		}

		@Override
		public HomeServicesV2SlotDate$$Parcelable[] newArray(int size) {
			return new HomeServicesV2SlotDate$$Parcelable[size];
		}
	}
}
