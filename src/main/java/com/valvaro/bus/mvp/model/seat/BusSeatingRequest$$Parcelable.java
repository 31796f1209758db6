/*
 * Parcels a BusSeatingRequest and rebuilds it. The writer puts out tripId and ota as strings, then
 * five optional Long values, each behind an int flag: -1 for null, 1 for present. The private
 * Longs are fetched by name through InjectionUtil.getField. The reader consumes the same sequence.
 * The two strings and the first three Longs feed the constructor, and boardingPointId and
 * dropPointId, which the constructor does not take, are then set with InjectionUtil.setField.
 * Reads must stay in step with writes and with the field names given as strings.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class BusSeatingRequest$$Parcelable implements Parcelable, ParcelWrapper<BusSeatingRequest> {

    public static final BusSeatingRequestParcelableCreator CREATOR = new BusSeatingRequestParcelableCreator();
    private BusSeatingRequest busSeatingRequest;

    public BusSeatingRequest$$Parcelable(Parcel parcel) {
        // The leading flag tells whether a request was wrapped at all; -1 yields a null request.
        busSeatingRequest = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_seat_BusSeatingRequest(parcel);
    }

    public BusSeatingRequest$$Parcelable(BusSeatingRequest busSeatingRequest) {
        this.busSeatingRequest = busSeatingRequest;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (busSeatingRequest == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_bus_mvp_model_seat_BusSeatingRequest(busSeatingRequest, parcel, flags);
        }
    }

    /**
     * The strings come first and the five Longs follow, in the writer's order: source,
     * destination, doj, boarding point, drop point.
     */
    private BusSeatingRequest readcom_valvaro_bus_mvp_model_seat_BusSeatingRequest(Parcel parcel) {
        Long source;
        Long destination;
        Long doj;
        String tripId = parcel.readString();
        String ota = parcel.readString();
        // Any negative flag counts as null, and the writer uses -1. A present value is the flag 1
        // followed by the long, so a source of 42 is stored as 1 then 42.
        if (parcel.readInt() < 0) {
            source = null;
        } else {
            source = parcel.readLong();
        }
        if (parcel.readInt() < 0) {
            destination = null;
        } else {
            destination = parcel.readLong();
        }
        if (parcel.readInt() < 0) {
            doj = null;
        } else {
            doj = parcel.readLong();
        }
        // The constructor takes exactly these five values, which is why the first three Longs are
        // read before the object is built.
        BusSeatingRequest busSeatingRequest = new BusSeatingRequest(tripId, ota, source, destination, doj);
        Long bdId;
        Long  dpId;
        if (parcel.readInt() < 0) {
            bdId = null;
        } else {
            bdId = parcel.readLong();
        }
        // The field is looked up by its string name, so renaming it in BusSeatingRequest breaks
        // this call at run time, not at compile time.
        InjectionUtil.setField(BusSeatingRequest.class, busSeatingRequest, "boardingPointId", bdId);
        if (parcel.readInt() < 0) {
            dpId = null;
        } else {
            dpId = parcel.readLong();
        }
        InjectionUtil.setField(BusSeatingRequest.class, busSeatingRequest, "dropPointId", dpId);
        return busSeatingRequest;
    }

    /**
     * Each private Long is read by name twice: once for the null check and once for the value
     * written.
     */
    private void writecom_valvaro_bus_mvp_model_seat_BusSeatingRequest(BusSeatingRequest busSeatingRequest, Parcel parcel, int flags) {
        parcel.writeString(busSeatingRequest.tripId);
        parcel.writeString(busSeatingRequest.ota);
        if (InjectionUtil.getField(Long.class, BusSeatingRequest.class, busSeatingRequest, "sourceId") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(InjectionUtil.getField(Long.class, BusSeatingRequest.class, busSeatingRequest, "sourceId"));
        }
        if (InjectionUtil.getField(Long.class, BusSeatingRequest.class, busSeatingRequest, "destinationId") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(InjectionUtil.getField(Long.class, BusSeatingRequest.class, busSeatingRequest, "destinationId"));
        }
        if (InjectionUtil.getField(Long.class, BusSeatingRequest.class, busSeatingRequest, "doj") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(InjectionUtil.getField(Long.class, BusSeatingRequest.class, busSeatingRequest, "doj"));
        }
        if (InjectionUtil.getField(Long.class, BusSeatingRequest.class, busSeatingRequest, "boardingPointId") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(InjectionUtil.getField(Long.class, BusSeatingRequest.class, busSeatingRequest, "boardingPointId"));
        }
        if (InjectionUtil.getField(Long.class, BusSeatingRequest.class, busSeatingRequest, "dropPointId") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(InjectionUtil.getField(Long.class, BusSeatingRequest.class, busSeatingRequest, "dropPointId"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusSeatingRequest getParcel() {
        return busSeatingRequest;
    }

    /**
     * Used by Android to rebuild the wrapper; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final class BusSeatingRequestParcelableCreator implements Parcelable.Creator<BusSeatingRequest$$Parcelable> {
        @Override
        public BusSeatingRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new BusSeatingRequest$$Parcelable(parcel);
        }

        @Override
        public BusSeatingRequest$$Parcelable[] newArray(int size) {
            return new BusSeatingRequest$$Parcelable[size];
        }
    }
}
