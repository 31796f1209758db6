/*
 * Moves a HotelBookingCancelData, along with its nested cancellation policy and its list of
 * cancellation charges, through an Android Parcel via Parceler's ParcelWrapper. writeToParcel
 * writes a presence marker and then each field in a fixed order. The Parcel constructor reads them
 * back in exactly that order, calling one read helper per nested type. The charge helpers repeat
 * the layout used in HotelBookingCancelCharges$$Parcelable.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class HotelBookingCancelData$$Parcelable
    implements Parcelable, ParcelWrapper<HotelBookingCancelData>
{

    /**
     * The wrapped object; a null is written as a single -1.
     */
    private HotelBookingCancelData hotelBookingCancelData$$0;

    public HotelBookingCancelData$$Parcelable(Parcel parcel) {
        // A -1 means a null object. Anything else is followed by msg, note, isError, the policy,
        // showPopup and the details list, in that order.
        hotelBookingCancelData$$0 = ((parcel.readInt() == -1)
            ? null
            : readcom_valvaro_hotels_models_HotelBookingCancelData(parcel));
    }

    public HotelBookingCancelData$$Parcelable(HotelBookingCancelData hotelBookingCancelData) {
        hotelBookingCancelData$$0 = hotelBookingCancelData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (hotelBookingCancelData$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_hotels_models_HotelBookingCancelData(hotelBookingCancelData$$0, parcel, flags);
        }
    }

    private HotelBookingCancelData readcom_valvaro_hotels_models_HotelBookingCancelData(Parcel parcel) {
        HotelBookingCancelData hotelBookingCancelData;
        hotelBookingCancelData = new HotelBookingCancelData();
        hotelBookingCancelData.msg = parcel.readString();
        hotelBookingCancelData.note = parcel.readString();
        // isError and showPopup are plain ints, so they carry no null marker.
        hotelBookingCancelData.isError = parcel.readInt();
        // The policy has its own presence marker: -1 for null, otherwise 1 followed by its fields.
        hotelBookingCancelData.cancelPolicy = ((parcel.readInt() == -1)
            ? null
            : readcom_valvaro_hotels_models_HotelCancellationPolicy(parcel));
        hotelBookingCancelData.showPopup = parcel.readInt();
        // A negative size stands for a null details list. Otherwise each element has a -1 or 1
        // marker; for example, 2, 1, <charges>, -1 is a two-entry list whose second entry is null.
        int size = parcel.readInt();
        if (size<0) {
            hotelBookingCancelData.cancelDetails = null;
        } else {
            ArrayList<HotelBookingCancelCharges> list = new ArrayList<HotelBookingCancelCharges>();
            for (int i = 0; i < size; i++) {
                HotelBookingCancelCharges item;
                item = (parcel.readInt() == -1) ? null : readcom_valvaro_hotels_models_HotelBookingCancelCharges(parcel);
                list.add(item);
            }
            hotelBookingCancelData.cancelDetails = list;
        }
        return hotelBookingCancelData;
    }

    private HotelCancellationPolicy readcom_valvaro_hotels_models_HotelCancellationPolicy(Parcel parcel) {
        HotelCancellationPolicy hotelCancellationPolicy;
        hotelCancellationPolicy = new HotelCancellationPolicy();
        // isWebView is a nullable Integer. A negative marker gives null; otherwise the next int is
        // the value, so a value of 3 appears in the parcel as 1 then 3.
        hotelCancellationPolicy.isWebView = ((parcel.readInt()<0)
            ? null
            : Integer.valueOf(parcel.readInt()));
        hotelCancellationPolicy.data = parcel.readString();
        hotelCancellationPolicy.text = parcel.readString();
        hotelCancellationPolicy.url = parcel.readString();
        return hotelCancellationPolicy;
    }

    private HotelBookingCancelCharges readcom_valvaro_hotels_models_HotelBookingCancelCharges(Parcel parcel) {
        HotelBookingCancelCharges hotelBookingCancelCharges;
        hotelBookingCancelCharges = new HotelBookingCancelCharges();
        // This uses the same layout as details: a negative size means a null data list.
        int size = parcel.readInt();
        if (size<0) {
            hotelBookingCancelCharges.data = null;
        } else {
            ArrayList<HotelBookingCancelCharges.Data> list = new ArrayList<HotelBookingCancelCharges.Data>();
            for (int i = 0; i < size; i++) {
                HotelBookingCancelCharges.Data item;
                item = (parcel.readInt() == -1) ? null : readcom_valvaro_hotels_models_HotelBookingCancelCharges$Data(parcel);
                list.add(item);
            }
            hotelBookingCancelCharges.data = list;
        }
        // key follows the data list.
        hotelBookingCancelCharges.key = parcel.readString();
        return hotelBookingCancelCharges;
    }

    private HotelBookingCancelCharges.Data readcom_valvaro_hotels_models_HotelBookingCancelCharges$Data(Parcel parcel) {
        HotelBookingCancelCharges.Data data;
        data = new HotelBookingCancelCharges.Data();
        // amount is read before title, matching the writer.
        data.amount = parcel.readString();
        data.title = parcel.readString();
        return data;
    }

    private void writecom_valvaro_hotels_models_HotelBookingCancelData(HotelBookingCancelData hotelBookingCancelData, Parcel parcel, int flags) {
        parcel.writeString(hotelBookingCancelData.msg);
        parcel.writeString(hotelBookingCancelData.note);
        // This is written after msg and note and before the policy marker, mirroring the read
        // order.
        parcel.writeInt(hotelBookingCancelData.isError);
        if (hotelBookingCancelData.cancelPolicy == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_hotels_models_HotelCancellationPolicy(hotelBookingCancelData.cancelPolicy, parcel, flags);
        }
        parcel.writeInt(hotelBookingCancelData.showPopup);
        if (hotelBookingCancelData.cancelDetails == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many marker-and-element pairs follow. A
            // null list is written as -1 and an empty one as 0.
            parcel.writeInt(hotelBookingCancelData.cancelDetails.size());
            for (HotelBookingCancelCharges hotelBookingCancelCharges : hotelBookingCancelData.cancelDetails) {
                if (hotelBookingCancelCharges == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_hotels_models_HotelBookingCancelCharges(hotelBookingCancelCharges, parcel, flags);
                }
            }
        }
    }

    private void writecom_valvaro_hotels_models_HotelCancellationPolicy(HotelCancellationPolicy hotelCancellationPolicy, Parcel parcel, int flags) {
        // The marker is written before the value so that a null Integer is never unboxed, which
        // would throw.
        if (hotelCancellationPolicy.isWebView == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(hotelCancellationPolicy.isWebView);
        }
        parcel.writeString(hotelCancellationPolicy.data);
        parcel.writeString(hotelCancellationPolicy.text);
        parcel.writeString(hotelCancellationPolicy.url);
    }

    private void writecom_valvaro_hotels_models_HotelBookingCancelCharges(HotelBookingCancelCharges hotelBookingCancelCharges, Parcel parcel, int flags) {
        // A null data list is written as -1, and each null Data entry keeps its index as a -1
        // marker.
        if (hotelBookingCancelCharges.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(hotelBookingCancelCharges.data.size());
            for (HotelBookingCancelCharges.Data data : hotelBookingCancelCharges.data) {
                if (data == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_hotels_models_HotelBookingCancelCharges$Data(data, parcel, flags);
                }
            }
        }
        // key comes after the list, matching the order in the charges reader above.
        parcel.writeString(hotelBookingCancelCharges.key);
    }

    private void writecom_valvaro_hotels_models_HotelBookingCancelCharges$Data(HotelBookingCancelCharges.Data data, Parcel parcel, int flags) {
        parcel.writeString(data.amount);
        parcel.writeString(data.title);
    }

    /**
     * Only ints and strings are written, so no special contents are reported.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the object that was passed in or read from the parcel.
     */
    public HotelBookingCancelData getParcel() {
        return hotelBookingCancelData$$0;
    }

    /**
     * Android finds this static CREATOR to rebuild wrappers and to make typed arrays of them.
     */
    public final static HotelBookingCancelDataCreator CREATOR = new HotelBookingCancelDataCreator();
    public static final class HotelBookingCancelDataCreator implements Parcelable.Creator<HotelBookingCancelData$$Parcelable> {


        @Override
        public HotelBookingCancelData$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelBookingCancelData$$Parcelable(parcel);
        }

        @Override
        public HotelBookingCancelData$$Parcelable[] newArray(int size) {
            return new HotelBookingCancelData$$Parcelable[size];
        }

    }

}
