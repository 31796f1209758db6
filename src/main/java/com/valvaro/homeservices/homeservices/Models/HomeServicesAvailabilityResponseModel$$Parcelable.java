/*
 * Flattens a HomeServicesAvailabilityResponseModel tree into an Android Parcel and rebuilds it, so
 * the model can travel in Bundles and Intents. writeToParcel walks the model, its slot response,
 * each slot day and each booking time in a fixed order. The parcel constructor reads them back
 * through the matching read methods in that same order. Every nullable object is preceded by an
 * int marker, and every array by its length; the read side relies on that layout holding exactly.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesAvailabilityResponseModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel> {

	/**
	 * Wrapped model; it is null when null was wrapped or when the parcel's leading marker was -1.
	 */
	private com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel model;

	public HomeServicesAvailabilityResponseModel$$Parcelable(android.os.Parcel parcel) {
		// A leading -1 means the writer had no model; any other value is taken as "present".
		model = parcel.readInt() == -1 ? null : readHomeServicesAvailabilityResponseModel(parcel);
	}

	public HomeServicesAvailabilityResponseModel$$Parcelable(com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel homeServicesAvailabilityResponseModel) {
		model = homeServicesAvailabilityResponseModel;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		if (model == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			// Marker 1 then the fields; the reader only tests for -1, so the exact positive value
			// does not matter.
			writeHomeServicesAvailabilityResponseModel(model, parcel, flags);
		}
	}

	/**
	 * Field order here must mirror writeHomeServicesAvailabilityResponseModel exactly: itemId,
	 * companyId, quantity, price, isValid, then the optional slot response. Reading one field out
	 * of order shifts every later value.
	 */
	private com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel readHomeServicesAvailabilityResponseModel(android.os.Parcel parcel) {
		com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel homeServicesAvailabilityResponseModel;
		homeServicesAvailabilityResponseModel = new com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel();
		homeServicesAvailabilityResponseModel.itemId = parcel.readInt();
		homeServicesAvailabilityResponseModel.companyId = parcel.readString();
		homeServicesAvailabilityResponseModel.quantity = parcel.readInt();
		homeServicesAvailabilityResponseModel.price = parcel.readInt();
		// Booleans travel as 1 or 0; any value other than 1 reads as false.
		homeServicesAvailabilityResponseModel.isValid = parcel.readInt() == 1;
		homeServicesAvailabilityResponseModel.homeServicesSlotResponseBeanModel = parcel.readInt() == -1 ? null : readHomeServicesSlotResponseBeanModel(parcel);
		return homeServicesAvailabilityResponseModel;
	}

	/**
	 * Example: isValid true and an array of two slot days, the second null, arrive as 1, 2, 1,
	 * <day fields>, -1. They are read back as isValid true, size 2, element 0 rebuilt, element 1
	 * null.
	 */
	private com.valvaro.homeservices.homeservices.Models.HomeServicesSlotResponseBeanModel readHomeServicesSlotResponseBeanModel(android.os.Parcel parcel) {
		com.valvaro.homeservices.homeservices.Models.HomeServicesSlotResponseBeanModel homeServicesSlotResponseBeanModel;
		homeServicesSlotResponseBeanModel = new com.valvaro.homeservices.homeservices.Models.HomeServicesSlotResponseBeanModel();
		homeServicesSlotResponseBeanModel.isValid = parcel.readInt() == 1;
		// A negative size marks a null array, which is different from a zero size that yields an
		// empty array.
		int size = parcel.readInt();
		com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel[] homeServicesSlotBeanListModels;
		if (size < 0) {
			homeServicesSlotBeanListModels = null;
		} else {
			homeServicesSlotBeanListModels = new com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel[size];
			for (int i = 0;
				 i < size;
				 i++) {
				// Each element carries its own presence marker, so null entries inside the array
				// survive the round trip.
				homeServicesSlotBeanListModels[i] = parcel.readInt() == -1 ? null : readHomeServicesSlotBeanListModel(parcel);
			}
		}
		homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels = homeServicesSlotBeanListModels;
		return homeServicesSlotResponseBeanModel;
	}

	/**
	 * Layout: date, valid flag, booking-time array (length or -1, then marker plus fields per
	 * element), and isSelected last, after the array.
	 */
	private com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel readHomeServicesSlotBeanListModel(android.os.Parcel parcel) {
		com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel homeServicesSlotBeanListModel;
		homeServicesSlotBeanListModel = new com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel();
		homeServicesSlotBeanListModel.date = parcel.readString();
		homeServicesSlotBeanListModel.valid = parcel.readInt() == 1;
		int size = parcel.readInt();
		com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel[] bookingCapacityList;
		if (size < 0) {
			bookingCapacityList = null;
		} else {
			bookingCapacityList = new com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel[size];
			for (int i = 0;
				 i < size;
				 i++) {
				bookingCapacityList[i] = parcel.readInt() == -1 ? null : readHomeServicesBookingTimeModel(parcel);
			}
		}
		homeServicesSlotBeanListModel.bookingCapacityList = bookingCapacityList;
		homeServicesSlotBeanListModel.isSelected = parcel.readInt() == 1;
		return homeServicesSlotBeanListModel;
	}

	/**
	 * Same layout as HomeServicesBookingTimeModel$$Parcelable uses, so a new field on that model
	 * must be added to both.
	 */
	private com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel readHomeServicesBookingTimeModel(android.os.Parcel parcel) {
		com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel homeServicesBookingTimeModel;
		homeServicesBookingTimeModel = new com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel();
		homeServicesBookingTimeModel.externalAddressId = parcel.readString();
		homeServicesBookingTimeModel.slotEndTime = parcel.readString();
		java.lang.Integer slotEndTimeId;
		// The nullable Integer is read as a marker and then, only when present, the value. A null
		// id therefore costs one int, while a set id such as 7 costs two (1, 7). The test is < 0,
		// not == -1 as used for objects.
		if (parcel.readInt() < 0) {
			slotEndTimeId = null;
		} else {
			slotEndTimeId = parcel.readInt();
		}
		homeServicesBookingTimeModel.slotEndTimeId = slotEndTimeId;
		homeServicesBookingTimeModel.slotStartTime = parcel.readString();
		homeServicesBookingTimeModel.isSelected = parcel.readInt() == 1;
		homeServicesBookingTimeModel.slotId = parcel.readString();
		java.lang.Integer slotStartTimeId;
		if (parcel.readInt() < 0) {
			slotStartTimeId = null;
		} else {
			slotStartTimeId = parcel.readInt();
		}
		homeServicesBookingTimeModel.slotStartTimeId = slotStartTimeId;
		homeServicesBookingTimeModel.servicesId = parcel.readString();
		homeServicesBookingTimeModel.capacity = parcel.readString();
		return homeServicesBookingTimeModel;
	}

	/**
	 * Writes in exactly the order readHomeServicesAvailabilityResponseModel consumes. A null slot
	 * response becomes a single -1 with nothing after it.
	 */
	private void writeHomeServicesAvailabilityResponseModel(com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel homeServicesAvailabilityResponseModel, android.os.Parcel parcel, int flags) {
		parcel.writeInt(homeServicesAvailabilityResponseModel.itemId);
		parcel.writeString(homeServicesAvailabilityResponseModel.companyId);
		parcel.writeInt(homeServicesAvailabilityResponseModel.quantity);
		parcel.writeInt(homeServicesAvailabilityResponseModel.price);
		parcel.writeInt(homeServicesAvailabilityResponseModel.isValid ? 1 : 0);
		if (homeServicesAvailabilityResponseModel.homeServicesSlotResponseBeanModel == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeHomeServicesSlotResponseBeanModel(homeServicesAvailabilityResponseModel.homeServicesSlotResponseBeanModel, parcel, flags);
		}
	}

	private void writeHomeServicesSlotResponseBeanModel(com.valvaro.homeservices.homeservices.Models.HomeServicesSlotResponseBeanModel homeServicesSlotResponseBeanModel, android.os.Parcel parcel, int flags) {
		parcel.writeInt(homeServicesSlotResponseBeanModel.isValid ? 1 : 0);
		if (homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels == null) {
			parcel.writeInt(-1);
		} else {
			// The length is written before the elements so the reader can size the array; a null
			// array writes -1 instead.
			parcel.writeInt(homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels.length);
			for (com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel homeServicesSlotBeanListModel : homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels) {
				if (homeServicesSlotBeanListModel == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeHomeServicesSlotBeanListModel(homeServicesSlotBeanListModel, parcel, flags);
				}
			}
		}
	}

	/**
	 * isSelected is written after the whole booking-time array, so the reader must consume the
	 * array first.
	 */
	private void writeHomeServicesSlotBeanListModel(com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel homeServicesSlotBeanListModel, android.os.Parcel parcel, int flags) {
		parcel.writeString(homeServicesSlotBeanListModel.date);
		parcel.writeInt(homeServicesSlotBeanListModel.valid ? 1 : 0);
		if (homeServicesSlotBeanListModel.bookingCapacityList == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(homeServicesSlotBeanListModel.bookingCapacityList.length);
			for (com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel homeServicesBookingTimeModel : homeServicesSlotBeanListModel.bookingCapacityList) {
				if (homeServicesBookingTimeModel == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeHomeServicesBookingTimeModel(homeServicesBookingTimeModel, parcel, flags);
				}
			}
		}
		parcel.writeInt(homeServicesSlotBeanListModel.isSelected ? 1 : 0);
	}

	/**
	 * Strings go through writeString, which carries null itself. Only the two Integer ids need an
	 * explicit presence marker.
	 */
	private void writeHomeServicesBookingTimeModel(com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel homeServicesBookingTimeModel, android.os.Parcel parcel, int flags) {
		parcel.writeString(homeServicesBookingTimeModel.externalAddressId);
		parcel.writeString(homeServicesBookingTimeModel.slotEndTime);
		if (homeServicesBookingTimeModel.slotEndTimeId == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(homeServicesBookingTimeModel.slotEndTimeId);
		}
		parcel.writeString(homeServicesBookingTimeModel.slotStartTime);
		parcel.writeInt(homeServicesBookingTimeModel.isSelected ? 1 : 0);
		parcel.writeString(homeServicesBookingTimeModel.slotId);
		if (homeServicesBookingTimeModel.slotStartTimeId == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(homeServicesBookingTimeModel.slotStartTimeId);
		}
		parcel.writeString(homeServicesBookingTimeModel.servicesId);
		parcel.writeString(homeServicesBookingTimeModel.capacity);
	}

	/**
	 * 0 declares that the flattened data holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * ParcelWrapper accessor for retrieving the rebuilt model.
	 */
	@Override
	public com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel getParcel() {
		return model;
	}

	/**
	 * Android finds this public static CREATOR to unmarshal the wrapper. createFromParcel
	 * delegates to the parcel constructor, and newArray returns an array of nulls of the requested
	 * size.
	 */
	public static final Parcelable.Creator<HomeServicesAvailabilityResponseModel$$Parcelable> CREATOR = new Parcelable.Creator<HomeServicesAvailabilityResponseModel$$Parcelable>() {
		public HomeServicesAvailabilityResponseModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new HomeServicesAvailabilityResponseModel$$Parcelable(parcel);
		}

		public HomeServicesAvailabilityResponseModel$$Parcelable[] newArray(int size) {
			return new HomeServicesAvailabilityResponseModel$$Parcelable[size];
		}
	};
}
