/*
 * Parcels a BusSeatBase, which carries only the drawable ids, berth char, adapter view type and
 * selection flag. A -1 or 1 marker comes before the five fields, and readBusSeatBase reads them in
 * exactly the order writeBusSeatBase writes them. The same five values form the tail of each
 * seat's layout in the BusSeat and Bottom wrappers.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.seat.BusSeatingModel.BusSeatBase;

import org.parceler.ParcelWrapper;

public class BusSeatingModel$BusSeatBase$$Parcelable implements Parcelable, ParcelWrapper<BusSeatBase> {

    private BusSeatBase parcelBusSeatBase;
    public final static BusSeatBaseParcelCreator CREATOR = new BusSeatBaseParcelCreator();

    public BusSeatingModel$BusSeatBase$$Parcelable(Parcel parcel) {
        // A -1 yields a null wrapped value; otherwise the five fields follow.
        parcelBusSeatBase = (parcel.readInt() == -1) ? null : readBusSeatBase(parcel);
    }

    public BusSeatingModel$BusSeatBase$$Parcelable(BusSeatBase base) {
        parcelBusSeatBase = base;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcelBusSeatBase == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusSeatBase(parcelBusSeatBase, parcel, flags);
        }
    }

    private BusSeatBase readBusSeatBase(Parcel parcel) {
        BusSeatBase base = new BusSeatBase();
        base.notSelectedDrawable = parcel.readInt();
        base.selectedDrawable = parcel.readInt();
        // writeBusSeatBase always writes a one-element char array, so element 0 is the berth.
        base.berth = parcel.createCharArray()[0];
        base.adapterViewType = parcel.readInt();
        base.isSelected = parcel.readInt() == 1;
        return base;
    }

    private void writeBusSeatBase(BusSeatBase base, Parcel parcel, int i) {
        parcel.writeInt(base.notSelectedDrawable);
        parcel.writeInt(base.selectedDrawable);
        parcel.writeCharArray(new char[]{base.berth});
        parcel.writeInt(base.adapterViewType);
        // Stored as 1 or 0; reading accepts only 1 as true.
        parcel.writeInt(base.isSelected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusSeatBase getParcel() {
        return parcelBusSeatBase;
    }

    /**
     * Supplies the CREATOR that Android uses to rebuild BusSeatBase wrappers from a Parcel.
     */
    public static final class BusSeatBaseParcelCreator
            implements Creator<BusSeatingModel$BusSeatBase$$Parcelable> {

        @Override
        public BusSeatingModel$BusSeatBase$$Parcelable createFromParcel(Parcel parcel) {
            return new BusSeatingModel$BusSeatBase$$Parcelable(parcel);
        }

        @Override
        public BusSeatingModel$BusSeatBase$$Parcelable[] newArray(int size) {
            return new BusSeatingModel$BusSeatBase$$Parcelable[size];
        }
    }
}
