/*
 * Flattens a BusDepartureTimeFilterData into an Android Parcel and rebuilds it, exposing the
 * result through getParcel. The object holds four BusFilterModel slots, each of which may carry
 * two QuickFilterBase states, and a QuickFilterBase may carry an Image. Each of these nullable
 * links is written as a -1 or 1 flag, followed by the nested fields when the flag is 1. The write
 * and read helpers walk the tree in the same fixed order, which is what lets positional Parcel
 * reads line up.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.landing.BusFilterModel;
import com.valvaro.bus.mvp.model.landing.QuickFilterBase;

import org.parceler.ParcelWrapper;

public class BusListingFilterData$BusDepartureTimeFilterData$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingFilterData.BusDepartureTimeFilterData>
{

    /**
     * Wrapped value; null when the wrapper was built from null or unparcelled from a -1 marker.
     */
    private BusListingFilterData.BusDepartureTimeFilterData busDepartureTimeFilterData;

    public static final DepartureTimeFilterDataParcelCreator CREATOR = new DepartureTimeFilterDataParcelCreator();

    public static final class DepartureTimeFilterDataParcelCreator
        implements Parcelable.Creator<BusListingFilterData$BusDepartureTimeFilterData$$Parcelable>
    {

        @Override
        public BusListingFilterData$BusDepartureTimeFilterData$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingFilterData$BusDepartureTimeFilterData$$Parcelable(parcel);
        }

        @Override
        public BusListingFilterData$BusDepartureTimeFilterData$$Parcelable[] newArray(int size) {
            return new BusListingFilterData$BusDepartureTimeFilterData$$Parcelable[size] ;
        }

    }

    public BusListingFilterData$BusDepartureTimeFilterData$$Parcelable(Parcel parcel) {
        // The first int is the top-level presence flag written by writeToParcel.
        busDepartureTimeFilterData = ((parcel.readInt() == -1)?(null):(readBusDepartureTimeFilterData(parcel)));
    }

    public BusListingFilterData$BusDepartureTimeFilterData$$Parcelable(BusListingFilterData.BusDepartureTimeFilterData busDepartureTimeFilterData) {
        this.busDepartureTimeFilterData = busDepartureTimeFilterData;
    }

    private BusListingFilterData.BusDepartureTimeFilterData readBusDepartureTimeFilterData(Parcel parcel) {
        BusListingFilterData.BusDepartureTimeFilterData data = new BusListingFilterData.BusDepartureTimeFilterData();
        // Slots are read as noon, morning, night, evening, matching
        // writeBusDepartureTimeFilterData; reordering one side alone would shift every later
        // value.
        data.noonFilter = ((parcel.readInt() == -1) ?  (null):(readBusFilterModel(parcel)));
        data.morningFilter = ((parcel.readInt() == -1) ?  (null):(readBusFilterModel(parcel)));
        data.nightFilter = ((parcel.readInt() == -1) ?  (null):(readBusFilterModel(parcel)));
        data.eveningFilter = ((parcel.readInt() == -1) ?  (null):(readBusFilterModel(parcel)));
        data.viewType = parcel .readString();
        return data;
    }

    private BusFilterModel readBusFilterModel(Parcel parcel) {
        // Constructor arguments are evaluated left to right, consuming id, filterValue, title,
        // subTitle and the isSelected flag in the order writeBusFilterModel wrote them.
        BusFilterModel model = new BusFilterModel(parcel.readInt(), parcel .readString(), parcel .readString(), parcel .readString(), (parcel.readInt()==1));
        // activeState precedes inActiveState on the wire, and either may be null independently.
        model.activeState = ((parcel.readInt() == -1) ?  (null):(readQuickFilterBase(parcel)));
        model.inActiveState = ((parcel.readInt() == -1) ?  (null):(readQuickFilterBase(parcel)));
        return model;
    }

    private QuickFilterBase readQuickFilterBase(Parcel parcel) {
        QuickFilterBase base = new QuickFilterBase();
        base.subTitle = parcel .readString();
        // The Image is flagged and nested between subTitle and isSelected, so its filterUrl and
        // filterImg are read here before the remaining base fields.
        base.filterImage = ((parcel.readInt() == -1) ?  (null):(readQuickFilterBaseImage(parcel)));
        base.isSelected = (parcel.readInt()==1);
        base.id = parcel.readInt();
        base.title = parcel .readString();
        // textColor travels as a raw int, so any int value survives unchanged.
        base.textColor = parcel.readInt();
        return base;
    }

    private QuickFilterBase.Image readQuickFilterBaseImage(Parcel parcel) {
        QuickFilterBase.Image image = new QuickFilterBase.Image();
        image.filterUrl = parcel .readString();
        image.filterImg = parcel.readInt();
        return image;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (busDepartureTimeFilterData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusDepartureTimeFilterData((busDepartureTimeFilterData), parcel, i);
        }
    }

    private void writeBusDepartureTimeFilterData(BusListingFilterData.BusDepartureTimeFilterData data, Parcel parcel, int i) {
        // Example: with only morningFilter set, this writes -1, then 1 and the morning model's
        // fields, then -1, -1, and finally viewType.
        if ((data.noonFilter) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusFilterModel((data.noonFilter), parcel, i);
        }
        if ((data.morningFilter) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusFilterModel((data.morningFilter), parcel, i);
        }
        if ((data.nightFilter) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusFilterModel((data.nightFilter), parcel, i);
        }
        if ((data.eveningFilter) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusFilterModel((data.eveningFilter), parcel, i);
        }
        parcel.writeString((data.viewType));
    }

    private void writeBusFilterModel(BusFilterModel model, Parcel parcel, int i) {
        parcel.writeInt((model.id));
        parcel.writeString((model.filterValue));
        parcel.writeString((model.title));
        parcel.writeString((model.subTitle));
        // Booleans go as 1 or 0 and are restored by comparing with 1, so only 1 reads back as
        // true.
        parcel.writeInt((((model.isSelected))?(1):(0)));
        if ((model.activeState) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeQuickFilterBase((model.activeState), parcel, i);
        }
        if ((model.inActiveState) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeQuickFilterBase((model.inActiveState), parcel, i);
        }
    }

    /**
     * Example: a base with no image writes subTitle, -1, isSelected, id, title and textColor, six
     * entries in all.
     */
    private void writeQuickFilterBase(QuickFilterBase base, Parcel parcel, int i) {
        parcel.writeString((base.subTitle));
        if ((base.filterImage) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeQuickFilterBaseImage((base.filterImage), parcel, i);
        }
        parcel.writeInt((((base.isSelected))?(1):(0)));
        parcel.writeInt((base.id));
        parcel.writeString((base.title));
        parcel.writeInt((base.textColor));
    }

    private void writeQuickFilterBaseImage(QuickFilterBase.Image image, Parcel parcel, int i) {
        parcel.writeString((image.filterUrl));
        parcel.writeInt((image.filterImg));
    }

    @Override
    public BusListingFilterData.BusDepartureTimeFilterData getParcel() {
        return busDepartureTimeFilterData;
    }

}
