/*
 * Converts a HomeServicesSlotBeanListModel, with its array of HomeServicesBookingTimeModel
 * entries, to and from an Android Parcel. writeToParcel writes a presence marker and then calls
 * the slot-list writer, which calls the booking-time writer for each non-null array entry. The
 * Parcel constructor, reached through CREATOR, reverses this with the read helpers. Each read
 * helper consumes values in exactly the order its write twin produced them, and every nullable
 * object or boxed id is preceded by a marker int.
 */
package com.valvaro.homeservices.homeservices.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesSlotBeanListModel$$Parcelable
    implements Parcelable, ParcelWrapper<HomeServicesSlotBeanListModel> {

    /**
     * The wrapped model. It is null after reading a -1 marker, or when the wrapper was constructed
     * with null.
     */
    private HomeServicesSlotBeanListModel homeServicesSlotBeanListModel$$0;

    /**
     * Must remain a public static field named CREATOR, because Android uses it to rebuild
     * instances.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * The leading int decides whether any model data follows: -1 means none.
     */
    public HomeServicesSlotBeanListModel$$Parcelable(Parcel parcel$$3) {
        homeServicesSlotBeanListModel$$0 = parcel$$3.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservices_Models_HomeServicesSlotBeanListModel(
                parcel$$3);
    }

    public HomeServicesSlotBeanListModel$$Parcelable(
            HomeServicesSlotBeanListModel homeServicesSlotBeanListModel$$2) {
        homeServicesSlotBeanListModel$$0 = homeServicesSlotBeanListModel$$2;
    }

    /**
     * Writes 1 and the body, or just -1 when there is nothing to write.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (homeServicesSlotBeanListModel$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_valvaro_homeservices_homeservices_Models_HomeServicesSlotBeanListModel(
                    homeServicesSlotBeanListModel$$0, parcel$$0, flags
            );
        }
    }

    /**
     * Each nullable Integer id is stored as a marker, with the value following only when it is
     * present. For example, a slotEndTimeId of 42 is written as 1, 42 and read back as 42, while
     * null is written as -1 and no value int follows.
     */
    private HomeServicesBookingTimeModel readcom_valvaro_homeservices_homeservices_Models_HomeServicesBookingTimeModel(
        Parcel parcel$$7) {
        HomeServicesBookingTimeModel homeServicesBookingTimeModel$$0;
        homeServicesBookingTimeModel$$0 = new HomeServicesBookingTimeModel();
        homeServicesBookingTimeModel$$0.externalAddressId = parcel$$7.readString();
        homeServicesBookingTimeModel$$0.slotEndTime = parcel$$7.readString();
        // The first readInt is the marker. The second, which holds the id itself, is evaluated
        // only when the marker is not negative, so a null id consumes one int and a present id
        // consumes two.
        homeServicesBookingTimeModel$$0.slotEndTimeId = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
        homeServicesBookingTimeModel$$0.slotStartTime = parcel$$7.readString();
        homeServicesBookingTimeModel$$0.isSelected = parcel$$7.readInt() == 1;
        homeServicesBookingTimeModel$$0.slotId = parcel$$7.readString();
        homeServicesBookingTimeModel$$0.slotStartTimeId = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
        homeServicesBookingTimeModel$$0.servicesId = parcel$$7.readString();
        homeServicesBookingTimeModel$$0.capacity = parcel$$7.readString();
        return homeServicesBookingTimeModel$$0;
    }

    /**
     * Writes externalAddressId, slotEndTime, slotEndTimeId, slotStartTime, isSelected, slotId,
     * slotStartTimeId, servicesId and capacity in that order, which the reader above depends on.
     */
    private void writecom_valvaro_homeservices_homeservices_Models_HomeServicesBookingTimeModel(
            HomeServicesBookingTimeModel homeServicesBookingTimeModel$$1, Parcel parcel$$8,
            int flags) {
        parcel$$8.writeString(homeServicesBookingTimeModel$$1.externalAddressId);
        parcel$$8.writeString(homeServicesBookingTimeModel$$1.slotEndTime);
        if (homeServicesBookingTimeModel$$1.slotEndTimeId == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(homeServicesBookingTimeModel$$1.slotEndTimeId);
        }
        parcel$$8.writeString(homeServicesBookingTimeModel$$1.slotStartTime);
        parcel$$8.writeInt(homeServicesBookingTimeModel$$1.isSelected ? 1 : 0);
        parcel$$8.writeString(homeServicesBookingTimeModel$$1.slotId);
        if (homeServicesBookingTimeModel$$1.slotStartTimeId == null) {
            parcel$$8.writeInt(-1);
        } else {
            parcel$$8.writeInt(1);
            parcel$$8.writeInt(homeServicesBookingTimeModel$$1.slotStartTimeId);
        }
        parcel$$8.writeString(homeServicesBookingTimeModel$$1.servicesId);
        parcel$$8.writeString(homeServicesBookingTimeModel$$1.capacity);
    }

    /**
     * Reads date, valid, the booking-time array and isSelected, in the order the writer below
     * emits them.
     */
    private HomeServicesSlotBeanListModel readcom_valvaro_homeservices_homeservices_Models_HomeServicesSlotBeanListModel(
        Parcel parcel$$9) {
        HomeServicesSlotBeanListModel homeServicesSlotBeanListModel$$1 = new HomeServicesSlotBeanListModel();
        homeServicesSlotBeanListModel$$1.date = parcel$$9.readString();
        homeServicesSlotBeanListModel$$1.valid = parcel$$9.readInt() == 1;
        int int$$0 = parcel$$9.readInt();
        HomeServicesBookingTimeModel[] homeServicesBookingTimeModels$$0;
        if (int$$0 < 0) {
            homeServicesBookingTimeModels$$0 = null;
        } else {
            // The array is sized from the count up front. A -1 entry marker leaves that slot null,
            // and a count of 0 gives an empty array rather than null.
            homeServicesBookingTimeModels$$0 = new HomeServicesBookingTimeModel[int$$0];
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                HomeServicesBookingTimeModel homeServicesBookingTimeModel$$2;
                if (parcel$$9.readInt() == -1) {
                    homeServicesBookingTimeModel$$2 = null;
                } else {
                    homeServicesBookingTimeModel$$2 = readcom_valvaro_homeservices_homeservices_Models_HomeServicesBookingTimeModel(
                            parcel$$9
                    );
                }
                homeServicesBookingTimeModels$$0[int$$1] = homeServicesBookingTimeModel$$2;
            }
        }
        homeServicesSlotBeanListModel$$1.bookingCapacityList = homeServicesBookingTimeModels$$0;
        // Replaces the false set by the model's constructor with the value stored in the Parcel.
        homeServicesSlotBeanListModel$$1.isSelected = parcel$$9.readInt() == 1;
        return homeServicesSlotBeanListModel$$1;
    }

    /**
     * A null array is written as -1. Otherwise the length is written, followed by a marker and a
     * body for each entry.
     */
    private void writecom_valvaro_homeservices_homeservices_Models_HomeServicesSlotBeanListModel(
            HomeServicesSlotBeanListModel homeServicesSlotBeanListModel$$3, Parcel parcel$$10,
            int flags) {
        parcel$$10.writeString(homeServicesSlotBeanListModel$$3.date);
        parcel$$10.writeInt(homeServicesSlotBeanListModel$$3.valid ? 1 : 0);
        if (homeServicesSlotBeanListModel$$3.bookingCapacityList == null) {
            parcel$$10.writeInt(-1);
        } else {
            parcel$$10.writeInt(homeServicesSlotBeanListModel$$3.bookingCapacityList.length);
            for (HomeServicesBookingTimeModel homeServicesBookingTimeModel$$3 : homeServicesSlotBeanListModel$$3.bookingCapacityList) {
                if (homeServicesBookingTimeModel$$3 == null) {
                    parcel$$10.writeInt(-1);
                } else {
                    parcel$$10.writeInt(1);
                    writecom_valvaro_homeservices_homeservices_Models_HomeServicesBookingTimeModel(
                            homeServicesBookingTimeModel$$3,
                            parcel$$10,
                            flags
                    );
                }
            }
        }
        // Written last, so the reader must read it last as well.
        parcel$$10.writeInt(homeServicesSlotBeanListModel$$3.isSelected ? 1 : 0);
    }

    /**
     * Returns 0: nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.homeservices.homeservices.Models.HomeServicesSlotBeanListModel getParcel() {
        return homeServicesSlotBeanListModel$$0;
    }

    /**
     * Creates wrappers by reading from a Parcel, and creates empty arrays of them.
     */
    public static final class ParcelCreator
            implements Parcelable.Creator<HomeServicesSlotBeanListModel$$Parcelable> {
        @Override
        public HomeServicesSlotBeanListModel$$Parcelable createFromParcel(
                Parcel parcel$$3) {
            return new HomeServicesSlotBeanListModel$$Parcelable(parcel$$3);
        }

        @Override
        public HomeServicesSlotBeanListModel$$Parcelable[] newArray(int size) {
            return new HomeServicesSlotBeanListModel$$Parcelable[size];
        }
    }
}
