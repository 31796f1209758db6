/*
 * Round-trips a BusCheckBoxFilterData through an Android Parcel: writeToParcel flattens the
 * wrapped object, and the Parcel constructor, reached through CREATOR, rebuilds it with matching
 * read helpers. The object nests a FilterData, which holds a list of FilterAttribute entries. Each
 * level writes a -1/1 presence flag before any nullable object, list element or Float. Reads are
 * positional, so the helper pairs readFilterData/writeFilterData and
 * readFilterAttribute/writeFilterAttribute must keep the same field order.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingFilterData$BusCheckBoxFilterData$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingFilterData.BusCheckBoxFilterData>
{

    private BusListingFilterData.BusCheckBoxFilterData busCheckBoxFilterData;

    /**
     * Android finds this static field by the name CREATOR when unparcelling and uses it to call
     * the reading constructor.
     */
    public static final CheckBoxFilterDataParcelCreator CREATOR = new CheckBoxFilterDataParcelCreator();

    public static final class CheckBoxFilterDataParcelCreator
        implements Parcelable.Creator<BusListingFilterData$BusCheckBoxFilterData$$Parcelable>
    {

        @Override
        public BusListingFilterData$BusCheckBoxFilterData$$Parcelable createFromParcel(Parcel parcel) {
            return new BusListingFilterData$BusCheckBoxFilterData$$Parcelable(parcel);
        }

        @Override
        public BusListingFilterData$BusCheckBoxFilterData$$Parcelable[] newArray(int size) {
            return new BusListingFilterData$BusCheckBoxFilterData$$Parcelable[size] ;
        }

    }

    public BusListingFilterData$BusCheckBoxFilterData$$Parcelable(Parcel parcel) {
        busCheckBoxFilterData = ((parcel.readInt() == -1)?(null):(readBusCheckBoxFilterData(parcel)));
    }

    public BusListingFilterData$BusCheckBoxFilterData$$Parcelable(BusListingFilterData.BusCheckBoxFilterData busCheckBoxFilterData) {
        this.busCheckBoxFilterData = busCheckBoxFilterData;
    }

    private BusListingFilterData.BusCheckBoxFilterData readBusCheckBoxFilterData(Parcel parcel) {
        BusListingFilterData.BusCheckBoxFilterData data = new BusListingFilterData.BusCheckBoxFilterData();
        // filterData is written before viewType, so it is read first here.
        data.filterData = ((parcel.readInt() == -1) ?  (null):(readFilterData(parcel)));
        data.viewType = parcel .readString();
        return data;
    }

    private BusListingFilterData.FilterData readFilterData(Parcel parcel) {
        BusListingFilterData.FilterData data = new BusListingFilterData.FilterData();
        data.showCount = (parcel.readInt()==1);
        // Float fields are preceded by a marker; a negative marker means null and no float
        // follows, otherwise the next readFloat is the value.
        data.maxRange = ((parcel.readInt() < 0) ? (null):(parcel.readFloat()));
        // Attribute list: a negative size is a null list, otherwise that many flagged elements
        // follow, each flag being -1 for a null entry.
        int size = parcel.readInt();
        ArrayList<BusListingFilterData.FilterAttribute> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<BusListingFilterData.FilterAttribute>();
            for (int i = 0 ; i < size ; i++) {
                list.add(((parcel.readInt() == -1) ?  (null):(readFilterAttribute(parcel))));
            }
        }
        data.attributesList = list;
        // The order after the list (id, type, title, isActive, multiValued, minRange) differs from
        // the field declaration order and must match writeFilterData exactly.
        data.id = parcel .readString();
        data.type = parcel .readString();
        data.title = parcel .readString();
        data.isActive = (parcel.readInt()==1);
        data.multiValued = (parcel.readInt()==1);
        data.minRange = ((parcel.readInt() < 0) ? (null):(parcel.readFloat()));
        return data;
    }

    private BusListingFilterData.FilterAttribute readFilterAttribute(Parcel parcel) {
        // Java evaluates constructor arguments left to right, so they consume id, title, isActive,
        // isSelected and subTitle in the order writeFilterAttribute wrote them.
        return new BusListingFilterData.FilterAttribute(parcel.readString(), parcel .readString(), (parcel.readInt()==1), (parcel.readInt()==1), parcel .readString());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (busCheckBoxFilterData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusCheckBoxFilterData((busCheckBoxFilterData), parcel, i);
        }
    }

    private void writeBusCheckBoxFilterData(BusListingFilterData.BusCheckBoxFilterData data, Parcel parcel, int i) {
        if ((data.filterData) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFilterData((data.filterData), parcel, i);
        }
        parcel.writeString((data.viewType));
    }

    private void writeFilterData(BusListingFilterData.FilterData data, Parcel parcel, int i) {
        // Example: showCount true, maxRange 500f, two attributes and a null minRange write 1, 1,
        // 500f, 2, then 1 plus five values for each attribute, the three strings, the two booleans
        // as 1 or 0, and finally -1.
        parcel.writeInt((((data.showCount))?(1):(0)));
        if ((data.maxRange) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat((data.maxRange));
        }
        if ((data.attributesList) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(((data.attributesList).size()));
            for (BusListingFilterData.FilterAttribute attribute : (data.attributesList)) {
                if ((attribute) == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFilterAttribute((attribute), parcel, i);
                }
            }
        }
        parcel.writeString((data.id));
        parcel.writeString((data.type));
        parcel.writeString((data.title));
        parcel.writeInt((((data.isActive))?(1):(0)));
        parcel.writeInt((((data.multiValued))?(1):(0)));
        if ((data.minRange) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat((data.minRange));
        }
    }

    private void writeFilterAttribute(BusListingFilterData.FilterAttribute attribute, Parcel parcel, int i) {
        parcel.writeString((attribute.id));
        parcel.writeString((attribute.title));
        parcel.writeInt((((attribute.isActive))?(1):(0)));
        parcel.writeInt((((attribute.isSelected))?(1):(0)));
        parcel.writeString((attribute.subTitle));
    }

    @Override
    public BusListingFilterData.BusCheckBoxFilterData getParcel() {
        return busCheckBoxFilterData;
    }

}
