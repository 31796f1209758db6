/*
 * Converts a HomeServicesSlotResponseBeanModel to and from an Android Parcel, covering three
 * levels of nesting: the response, its array of slot lists, and each slot list's array of booking
 * times. writeToParcel writes a presence marker and then descends through the response, slot-list
 * and booking-time writers. The Parcel constructor, reached through CREATOR, climbs back up
 * through the matching readers. Each level writes an array as a length followed by per-entry
 * markers, and -1 stands for a null object or array. A reader must consume values in exactly the
 * order its writer produced them, or every later field is misread.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesSlotResponseBeanModel$$Parcelable
    implements Parcelable, ParcelWrapper<HomeServicesSlotResponseBeanModel> {

    /**
     * The wrapped response. It is null when constructed with null, or when read back after a -1
     * marker.
     */
    private HomeServicesSlotResponseBeanModel homeServicesSlotResponseBeanModel$$0;

    /**
     * Android finds the factory by this exact public static field name.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * A -1 marker means a null response; any other value means the response body follows.
     */
    public HomeServicesSlotResponseBeanModel$$Parcelable(Parcel parcel$$3) {
        homeServicesSlotResponseBeanModel$$0 = parcel$$3.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservices_Models_HomeServicesSlotResponseBeanModel(
                parcel$$3);
    }

    /**
     * Keeps the reference as given, with no copy. Its fields are read only when writeToParcel
     * runs.
     */
    public HomeServicesSlotResponseBeanModel$$Parcelable(
            HomeServicesSlotResponseBeanModel homeServicesSlotResponseBeanModel$$2) {
        homeServicesSlotResponseBeanModel$$0 = homeServicesSlotResponseBeanModel$$2;
    }

    /**
     * Writes 1 and then the response, or -1 alone. For a valid response holding one slot list with
     * an empty booking array and isSelected false, the ints are 1, 1, 1, 1, then the date string,
     * then 0, 0 and 0.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (homeServicesSlotResponseBeanModel$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_valvaro_homeservices_homeservices_Models_HomeServicesSlotResponseBeanModel(
                    homeServicesSlotResponseBeanModel$$0, parcel$$0, flags
            );
        }
    }

    /**
     * Reads a booking time in the order the booking-time writer uses. Each boxed id is a marker
     * followed by a value only when present.
     */
    private HomeServicesBookingTimeModel readcom_valvaro_homeservices_homeservices_Models_HomeServicesBookingTimeModel(
        Parcel parcel$$5) {
        HomeServicesBookingTimeModel homeServicesBookingTimeModel$$0;
        homeServicesBookingTimeModel$$0 = new HomeServicesBookingTimeModel();
        homeServicesBookingTimeModel$$0.externalAddressId = parcel$$5.readString();
        homeServicesBookingTimeModel$$0.slotEndTime = parcel$$5.readString();
        // The marker is read first, and the id is read as a second int only when the marker is not
        // negative; a null id consumes just the marker.
        homeServicesBookingTimeModel$$0.slotEndTimeId = parcel$$5.readInt() < 0 ? null : parcel$$5.readInt();
        homeServicesBookingTimeModel$$0.slotStartTime = parcel$$5.readString();
        homeServicesBookingTimeModel$$0.isSelected = parcel$$5.readInt() == 1;
        homeServicesBookingTimeModel$$0.slotId = parcel$$5.readString();
        homeServicesBookingTimeModel$$0.slotStartTimeId = parcel$$5.readInt() < 0 ? null : parcel$$5.readInt();
        homeServicesBookingTimeModel$$0.servicesId = parcel$$5.readString();
        homeServicesBookingTimeModel$$0.capacity = parcel$$5.readString();
        return homeServicesBookingTimeModel$$0;
    }

    /**
     * The position of each field in this sequence is part of the Parcel layout, so the reader
     * above must be changed with it.
     */
    private void writecom_valvaro_homeservices_homeservices_Models_HomeServicesBookingTimeModel(
            HomeServicesBookingTimeModel homeServicesBookingTimeModel$$1, Parcel parcel$$6,
            int flags) {
        parcel$$6.writeString(homeServicesBookingTimeModel$$1.externalAddressId);
        parcel$$6.writeString(homeServicesBookingTimeModel$$1.slotEndTime);
        if (homeServicesBookingTimeModel$$1.slotEndTimeId == null) {
            parcel$$6.writeInt(-1);
        } else {
            parcel$$6.writeInt(1);
            parcel$$6.writeInt(homeServicesBookingTimeModel$$1.slotEndTimeId);
        }
        parcel$$6.writeString(homeServicesBookingTimeModel$$1.slotStartTime);
        parcel$$6.writeInt(homeServicesBookingTimeModel$$1.isSelected ? 1 : 0);
        parcel$$6.writeString(homeServicesBookingTimeModel$$1.slotId);
        if (homeServicesBookingTimeModel$$1.slotStartTimeId == null) {
            parcel$$6.writeInt(-1);
        } else {
            parcel$$6.writeInt(1);
            parcel$$6.writeInt(homeServicesBookingTimeModel$$1.slotStartTimeId);
        }
        parcel$$6.writeString(homeServicesBookingTimeModel$$1.servicesId);
        parcel$$6.writeString(homeServicesBookingTimeModel$$1.capacity);
    }

    /**
     * Reads date, valid, the booking-time array and isSelected. The array length comes from the
     * count, and a negative count gives a null array.
     */
    private com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel
            readcom_valvaro_homeservices_homeservices_Models_HomeServicesSlotBeanListModel(
                Parcel parcel$$7) {
        com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel
                homeServicesSlotBeanListModel$$0;
        homeServicesSlotBeanListModel$$0 = new com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel();
        homeServicesSlotBeanListModel$$0.date = parcel$$7.readString();
        homeServicesSlotBeanListModel$$0.valid = parcel$$7.readInt() == 1;
        int int$$0 = parcel$$7.readInt();
        HomeServicesBookingTimeModel[] homeServicesBookingTimeModels$$0;
        if (int$$0 < 0) {
            homeServicesBookingTimeModels$$0 = null;
        } else {
            // Allocated at the stored length, so each index is filled even when its entry marker
            // is -1, which leaves that slot null.
            homeServicesBookingTimeModels$$0 = new HomeServicesBookingTimeModel[int$$0];
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                HomeServicesBookingTimeModel homeServicesBookingTimeModel$$2;
                if (parcel$$7.readInt() == -1) {
                    homeServicesBookingTimeModel$$2 = null;
                } else {
                    homeServicesBookingTimeModel$$2 = readcom_valvaro_homeservices_homeservices_Models_HomeServicesBookingTimeModel(
                            parcel$$7
                    );
                }
                homeServicesBookingTimeModels$$0[int$$1] = homeServicesBookingTimeModel$$2;
            }
        }
        homeServicesSlotBeanListModel$$0.bookingCapacityList = homeServicesBookingTimeModels$$0;
        // Overrides the false set by the model's constructor with the stored value.
        homeServicesSlotBeanListModel$$0.isSelected = parcel$$7.readInt() == 1;
        return homeServicesSlotBeanListModel$$0;
    }

    /**
     * Writes -1 for a null booking array. Otherwise it writes the length and then a marker and a
     * body for each entry, with isSelected last.
     */
    private void writecom_valvaro_homeservices_homeservices_Models_HomeServicesSlotBeanListModel(
            com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel
                    homeServicesSlotBeanListModel$$1, Parcel parcel$$8, int flags) {
        parcel$$8.writeString(homeServicesSlotBeanListModel$$1.date);
        parcel$$8.writeInt(homeServicesSlotBeanListModel$$1.valid ? 1 : 0);
        if (homeServicesSlotBeanListModel$$1.bookingCapacityList == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(homeServicesSlotBeanListModel$$1.bookingCapacityList.length);
            for (HomeServicesBookingTimeModel homeServicesBookingTimeModel$$3 : homeServicesSlotBeanListModel$$1.bookingCapacityList) {
                if (homeServicesBookingTimeModel$$3 == null) {
                    parcel$$8.writeInt(-1);
                } else {
                    parcel$$8.writeInt(1);
                    writecom_valvaro_homeservices_homeservices_Models_HomeServicesBookingTimeModel(
                            homeServicesBookingTimeModel$$3,
                            parcel$$8,
                            flags
                    );
                }
            }
        }
        parcel$$8.writeInt(homeServicesSlotBeanListModel$$1.isSelected ? 1 : 0);
    }

    /**
     * Reads isValid, then a count of slot lists. A negative count gives a null array, and 0 gives
     * an empty array.
     */
    private HomeServicesSlotResponseBeanModel readcom_valvaro_homeservices_homeservices_Models_HomeServicesSlotResponseBeanModel(
        Parcel parcel$$9) {
        HomeServicesSlotResponseBeanModel homeServicesSlotResponseBeanModel$$1 = new HomeServicesSlotResponseBeanModel();
        homeServicesSlotResponseBeanModel$$1.isValid = parcel$$9.readInt() == 1;
        int int$$2 = parcel$$9.readInt();
        HomeServicesSlotBeanListModel[] homeServicesSlotBeanListModels$$0;
        if (int$$2 < 0) {
            homeServicesSlotBeanListModels$$0 = null;
        } else {
            // Each index receives either null, for a -1 marker, or a fully read slot list, so the
            // array keeps its written length.
            homeServicesSlotBeanListModels$$0 = new HomeServicesSlotBeanListModel[int$$2];
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                HomeServicesSlotBeanListModel homeServicesSlotBeanListModel$$2;
                if (parcel$$9.readInt() == -1) {
                    homeServicesSlotBeanListModel$$2 = null;
                } else {
                    homeServicesSlotBeanListModel$$2 = readcom_valvaro_homeservices_homeservices_Models_HomeServicesSlotBeanListModel(
                            parcel$$9
                    );
                }
                homeServicesSlotBeanListModels$$0[int$$3] = homeServicesSlotBeanListModel$$2;
            }
        }
        homeServicesSlotResponseBeanModel$$1.homeServicesSlotBeanListModels = homeServicesSlotBeanListModels$$0;
        return homeServicesSlotResponseBeanModel$$1;
    }

    /**
     * Writes isValid as 1 or 0, then -1 for a null array, or the array length followed by a marker
     * and a body for each slot list.
     */
    private void writecom_valvaro_homeservices_homeservices_Models_HomeServicesSlotResponseBeanModel(
            HomeServicesSlotResponseBeanModel homeServicesSlotResponseBeanModel$$3,
            Parcel parcel$$10, int flags) {
        parcel$$10.writeInt(homeServicesSlotResponseBeanModel$$3.isValid ? 1 : 0);
        if (homeServicesSlotResponseBeanModel$$3.homeServicesSlotBeanListModels == null) {
            parcel$$10.writeInt(-1);
        } else {
            parcel$$10.writeInt(homeServicesSlotResponseBeanModel$$3.homeServicesSlotBeanListModels.length);
            for (HomeServicesSlotBeanListModel homeServicesSlotBeanListModel$$3 : homeServicesSlotResponseBeanModel$$3.homeServicesSlotBeanListModels) {
                if (homeServicesSlotBeanListModel$$3 == null) {
                    parcel$$10.writeInt(-1);
                } else {
                    parcel$$10.writeInt(1);
                    writecom_valvaro_homeservices_homeservices_Models_HomeServicesSlotBeanListModel(
                            homeServicesSlotBeanListModel$$3,
                            parcel$$10,
                            flags
                    );
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held response, which may be null.
     */
    @Override
    public com.valvaro.homeservices.homeservices.Models.HomeServicesSlotResponseBeanModel getParcel() {
        return homeServicesSlotResponseBeanModel$$0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
     * nulls.
     */
    public static final class ParcelCreator
            implements Parcelable.Creator<HomeServicesSlotResponseBeanModel$$Parcelable> {
        @Override
        public HomeServicesSlotResponseBeanModel$$Parcelable createFromParcel(
                Parcel parcel$$3) {
            return new HomeServicesSlotResponseBeanModel$$Parcelable(parcel$$3);
        }

        @Override
        public HomeServicesSlotResponseBeanModel$$Parcelable[] newArray(int size) {
            return new HomeServicesSlotResponseBeanModel$$Parcelable[size];
        }
    }
}
