/*
 * Carries a BusListingModel across an Android Parcel, including its nested lists and objects.
 * writeToParcel writes a 1 or -1 presence marker and then, through writeBusListingModel, writes
 * every field in a fixed order. The Parcel constructor, which CREATOR calls, reads the marker and
 * replays the same order in readBusListingModel. Each nested type has a read helper and a write
 * helper that mirror each other field for field. Nothing in the stream records which field is
 * which, so any change to the order or types on one side must be made on the other side too.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.listing.BusListingModel> {

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the wrapper from a
     * Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    /**
     * The wrapped model, which may be null; a null model is written as a single -1 marker.
     */
    private BusListingModel busListingModel;

    public BusListingModel$$Parcelable(Parcel parcel) {
        // A -1 marker means writeToParcel saw a null model, so nothing more is read; any other
        // value leads to the full read.
        busListingModel = parcel.readInt() == -1 ? null : readBusListingModel(parcel);
    }

    public BusListingModel$$Parcelable(BusListingModel busListingModel) {
        this.busListingModel = busListingModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (busListingModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusListingModel(busListingModel, parcel, flags);
        }
    }

    /**
     * Reads the fields in exactly the order writeBusListingModel writes them: data list, offset,
     * RTC list, error flag, sort, page metadata, error message. A negative size stands for a null
     * list, while 0 gives an empty list, so null and empty stay distinct after the round trip. For
     * example, size 2 followed by the markers 1 and -1 gives a list holding one BusListingData and
     * one null.
     */
    private BusListingModel readBusListingModel(Parcel parcel) {
        BusListingModel busListingModel = new BusListingModel();
        int size = parcel.readInt();
        ArrayList<BusListingData> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<BusListingData>();
            for (int i = 0; i < size; i++) {
                list.add(parcel.readInt() == -1 ? null : readBusListingData(parcel));
            }
        }
        busListingModel.data = list;
        busListingModel.offset = parcel.readString();
        int size1 = parcel.readInt();
        ArrayList<BusListingModel.RtcMetaData> list1;
        if (size1 < 0) {
            list1 = null;
        } else {
            list1 = new ArrayList<BusListingModel.RtcMetaData>();
            for (int i1 = 0; i1 < size1; i1++) {
                list1.add(parcel.readInt() == -1 ? null : readRtcMetaData(parcel));
            }
        }
        busListingModel.rtcMetaDataList = list1;
        // The writer stores the flag as 1 or 0, so only 1 becomes true.
        busListingModel.errorFlag = parcel.readInt() == 1;
        busListingModel.sortBy = parcel.readInt() == -1 ? null : readSortBy(parcel);
        busListingModel.pageMetaData = parcel.readInt() == -1 ? null : readPageMetaData(parcel);
        busListingModel.errorMsg = parcel.readString();
        return busListingModel;
    }

    /**
     * Reads only the type string, because writeBusListingData writes nothing else.
     */
    private BusListingData readBusListingData(Parcel parcel) {
        BusListingData busListingData = new BusListingData();
        busListingData.type = parcel.readString();
        return busListingData;
    }

    /**
     * The read order here must match writeRtcMetaData: an int, a double, two strings, an int, then
     * a string.
     */
    private BusListingModel.RtcMetaData readRtcMetaData(Parcel parcel) {
        BusListingModel.RtcMetaData rtcMetaData = new BusListingModel.RtcMetaData();
        rtcMetaData.buses = parcel.readInt();
        rtcMetaData.minPrice = parcel.readDouble();
        rtcMetaData.operatorId = parcel.readString();
        rtcMetaData.operatorName = parcel.readString();
        rtcMetaData.seats = parcel.readInt();
        rtcMetaData.logoUrl = parcel.readString();
        return rtcMetaData;
    }

    private BusListingModel.SortBy readSortBy(Parcel parcel) {
        BusListingModel.SortBy sortBy = new BusListingModel.SortBy();
        sortBy.type = parcel.readString();
        sortBy.order = parcel.readString();
        return sortBy;
    }

    private BusListingModel.PageMetaData readPageMetaData(Parcel parcel) {
        BusListingModel.PageMetaData pageMetaData = new BusListingModel.PageMetaData();
        pageMetaData.offset = parcel.readInt();
        pageMetaData.size = parcel.readInt();
        pageMetaData.totalPages = parcel.readInt();
        pageMetaData.seatLayoutVersion = parcel.readString();
        pageMetaData.totalElements = parcel.readInt();
        return pageMetaData;
    }

    /**
     * Mirrors readBusListingModel. Each list is prefixed with its size, or with -1 when it is
     * null. Each element is prefixed with 1, or with -1 when it is null, so null elements keep
     * their positions.
     */
    private void writeBusListingModel(BusListingModel busListingModel, Parcel parcel, int flags) {
        if (busListingModel.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(busListingModel.data.size());
            for (BusListingData busListingData : busListingModel.data) {
                if (busListingData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBusListingData(busListingData, parcel, flags);
                }
            }
        }
        parcel.writeString(busListingModel.offset);
        if (busListingModel.rtcMetaDataList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(busListingModel.rtcMetaDataList.size());
            for (BusListingModel.RtcMetaData rtcMetaData : busListingModel.rtcMetaDataList) {
                if (rtcMetaData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeRtcMetaData(rtcMetaData, parcel, flags);
                }
            }
        }
        // The boolean is written as an int because readBusListingModel tests that int for 1.
        parcel.writeInt(busListingModel.errorFlag ? 1 : 0);
        // The sort and page objects each get their own 1 or -1 marker, so either one can be null
        // without shifting the fields after it.
        if (busListingModel.sortBy == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSortBy(busListingModel.sortBy, parcel, flags);
        }
        if (busListingModel.pageMetaData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePageMetaData(busListingModel.pageMetaData, parcel, flags);
        }
        parcel.writeString(busListingModel.errorMsg);
    }

    private void writeBusListingData(BusListingData busListingData, Parcel parcel, int flags) {
        parcel.writeString(busListingData.type);
    }

    private void writeRtcMetaData(BusListingModel.RtcMetaData rtcMetaData, Parcel parcel, int flags) {
        parcel.writeInt(rtcMetaData.buses);
        parcel.writeDouble(rtcMetaData.minPrice);
        parcel.writeString(rtcMetaData.operatorId);
        parcel.writeString(rtcMetaData.operatorName);
        parcel.writeInt(rtcMetaData.seats);
        parcel.writeString(rtcMetaData.logoUrl);
    }

    private void writeSortBy(BusListingModel.SortBy sortBy, Parcel parcel, int flags) {
        parcel.writeString(sortBy.type);
        parcel.writeString(sortBy.order);
    }

    private void writePageMetaData(BusListingModel.PageMetaData pageMetaData, Parcel parcel, int flags) {
        parcel.writeInt(pageMetaData.offset);
        parcel.writeInt(pageMetaData.size);
        parcel.writeInt(pageMetaData.totalPages);
        parcel.writeString(pageMetaData.seatLayoutVersion);
        parcel.writeInt(pageMetaData.totalElements);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusListingModel getParcel() {
        return busListingModel;
    }

    /**
     * The Android framework uses this factory to rebuild wrappers from a Parcel and to allocate
     * arrays of them.
     */
    public static final class ParcelCreator implements Parcelable.Creator<BusListingModel$$Parcelable> {
        @Override
        public BusListingModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingModel$$Parcelable(parcel);
        }

        @Override
        public BusListingModel$$Parcelable[] newArray(int size) {
            return new BusListingModel$$Parcelable[size];
        }
    }

}
