/*
 * Flattens a BusFeaturesFilterData into an Android Parcel and rebuilds it for getParcel. Each of
 * its four BusFilterModel slots is written as a -1/1 presence flag plus, when present, the model's
 * id, filterValue, title, subTitle and isSelected. Two flagged QuickFilterBase states follow, and
 * each may carry a flagged Image. The read and write helpers walk this tree in the same fixed
 * order, since a Parcel is read strictly by position.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.landing.BusFilterModel;
import com.valvaro.bus.mvp.model.landing.QuickFilterBase;

import org.parceler.ParcelWrapper;

public class BusListingFilterData$BusFeaturesFilterData$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingFilterData.BusFeaturesFilterData>
{

    private BusListingFilterData.BusFeaturesFilterData busFeaturesFilterData;

    /**
     * Android finds this static field by the name CREATOR when unparcelling; createFromParcel
     * hands the Parcel to the reading constructor.
     */
    public static final FeaturesFilterDataParcelCreator CREATOR = new FeaturesFilterDataParcelCreator();

    public static final class FeaturesFilterDataParcelCreator
        implements Parcelable.Creator<BusListingFilterData$BusFeaturesFilterData$$Parcelable>
    {

        @Override
        public BusListingFilterData$BusFeaturesFilterData$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingFilterData$BusFeaturesFilterData$$Parcelable(parcel);
        }

        @Override
        public BusListingFilterData$BusFeaturesFilterData$$Parcelable[] newArray(int size) {
            return new BusListingFilterData$BusFeaturesFilterData$$Parcelable[size] ;
        }

    }

    public BusListingFilterData$BusFeaturesFilterData$$Parcelable(Parcel parcel) {
        busFeaturesFilterData = ((parcel.readInt() == -1)?(null):(readBusFeaturesFilterData(parcel)));
    }

    public BusListingFilterData$BusFeaturesFilterData$$Parcelable(BusListingFilterData.BusFeaturesFilterData busFeaturesFilterData) {
        this.busFeaturesFilterData = busFeaturesFilterData;
    }

    private BusListingFilterData.BusFeaturesFilterData readBusFeaturesFilterData(Parcel parcel) {
        BusListingFilterData.BusFeaturesFilterData data = new BusListingFilterData.BusFeaturesFilterData();
        // Slot order on the wire is nonAc, sleeper, ac, seater, the same as in
        // writeBusFeaturesFilterData; a mismatch would misassign every later field.
        data.nonAcFilter = ((parcel.readInt() == -1) ?  (null):(readBusFilterModel(parcel)));
        data.sleeperFilter = ((parcel.readInt() == -1) ?  (null):(readBusFilterModel(parcel)));
        data.acFilter = ((parcel.readInt() == -1) ?  (null):(readBusFilterModel(parcel)));
        data.seaterFilter = ((parcel.readInt() == -1) ?  (null):(readBusFilterModel(parcel)));
        data.viewType = parcel .readString();
        return data;
    }

    private BusFilterModel readBusFilterModel(Parcel parcel) {
        // Arguments are evaluated left to right, so the int, the three strings and the isSelected
        // flag come off the Parcel in the order they were written.
        BusFilterModel model = new BusFilterModel(parcel.readInt(), parcel .readString(), parcel .readString(), parcel .readString(), (parcel.readInt()==1));
        model.activeState = ((parcel.readInt() == -1) ?  (null):(readQuickFilterBase(parcel)));
        model.inActiveState = ((parcel.readInt() == -1) ?  (null):(readQuickFilterBase(parcel)));
        return model;
    }

    private QuickFilterBase readQuickFilterBase(Parcel parcel) {
        QuickFilterBase base = new QuickFilterBase();
        base.subTitle = parcel .readString();
        // The Image marker sits between subTitle and isSelected; when it is -1, no filterUrl or
        // filterImg is read.
        base.filterImage = ((parcel.readInt() == -1) ?  (null):(readQuickFilterBaseImage(parcel)));
        // Only the value 1 restores true; 0 or any other int gives false.
        base.isSelected = (parcel.readInt()==1);
        base.id = parcel.readInt();
        base.title = parcel .readString();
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
        if (busFeaturesFilterData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusFeaturesFilterData((busFeaturesFilterData), parcel, i);
        }
    }

    private void writeBusFeaturesFilterData(BusListingFilterData.BusFeaturesFilterData data, Parcel parcel, int i) {
        // Example: with acFilter and seaterFilter set and the others null, this writes -1, -1, 1
        // and the ac model, 1 and the seater model, then viewType.
        if ((data.nonAcFilter) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusFilterModel((data.nonAcFilter), parcel, i);
        }
        if ((data.sleeperFilter) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusFilterModel((data.sleeperFilter), parcel, i);
        }
        if ((data.acFilter) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusFilterModel((data.acFilter), parcel, i);
        }
        if ((data.seaterFilter) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusFilterModel((data.seaterFilter), parcel, i);
        }
        parcel.writeString((data.viewType));
    }

    private void writeBusFilterModel(BusFilterModel model, Parcel parcel, int i) {
        parcel.writeInt((model.id));
        parcel.writeString((model.filterValue));
        parcel.writeString((model.title));
        parcel.writeString((model.subTitle));
        parcel.writeInt((((model.isSelected))?(1):(0)));
        // A model with neither state writes its five leading values, then -1 and -1.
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

    /**
     * filterImg is an int written as is, after the URL string.
     */
    private void writeQuickFilterBaseImage(QuickFilterBase.Image image, Parcel parcel, int i) {
        parcel.writeString((image.filterUrl));
        parcel.writeInt((image.filterImg));
    }

    @Override
    public BusListingFilterData.BusFeaturesFilterData getParcel() {
        // Returns the wrapped object, or null when it was parcelled from a -1 marker.
        return busFeaturesFilterData;
    }

}
