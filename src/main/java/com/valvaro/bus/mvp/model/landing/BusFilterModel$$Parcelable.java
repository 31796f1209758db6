/*
 * Wraps a BusFilterModel so Android can pass it through a Parcel. It writes and reads the model's
 * fields, its two optional QuickFilterBase states and each state's optional Image in one fixed
 * sequence. writeToParcel drives the write helpers from the top down, and the Parcel constructor
 * drives the matching read helpers in the same order. Every nullable object is preceded by an int
 * flag: -1 for null, 1 for present. CREATOR is how Android rebuilds wrappers, and getParcel hands
 * back the wrapped model.
 */
package com.valvaro.bus.mvp.model.landing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusFilterModel$$Parcelable implements Parcelable, ParcelWrapper<BusFilterModel> {

    /**
     * Android finds this static CREATOR field by name when unparcelling; it returns wrappers, so
     * callers take the model out with getParcel.
     */
    public static final BusFilterModelCreator CREATOR = new BusFilterModelCreator();

    private BusFilterModel busFilterModel;

    public BusFilterModel$$Parcelable(Parcel parcel) {
        // Reads the flag written by writeToParcel; only -1 means null, and any other value is
        // treated as a model that follows.
        busFilterModel = parcel.readInt() == -1? null: readBusFilterModel(parcel);
    }

    public BusFilterModel$$Parcelable(BusFilterModel parcelable) {
        busFilterModel = parcelable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (busFilterModel == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeBusFilterModel(busFilterModel, parcel, flags);
        }
    }

    /**
     * Reads must stay in exactly the order writeBusFilterModel writes (id, filterValue, title,
     * subTitle, isSelected, activeState, inActiveState), or every later value lands in the wrong
     * field.
     */
    private BusFilterModel readBusFilterModel(Parcel parcel) {
        int id;
        String filterValue;
        String title;
        String subTitle;
        boolean isSelected;
        id = parcel.readInt();
        filterValue = parcel.readString();
        title = parcel.readString();
        subTitle = parcel.readString();
        isSelected = parcel.readInt() == 1;
        BusFilterModel busFilterModel = new BusFilterModel(id, filterValue, title, subTitle, isSelected);
        // The constructor has already put fresh QuickFilterBase objects into both states, and
        // these lines replace them, so a state written as null comes back null rather than empty.
        // For example, with activeState null the stream holds -1 here and readQuickFilterBase is
        // skipped.
        busFilterModel.activeState = parcel.readInt() == -1? null: readQuickFilterBase(parcel);
        busFilterModel.inActiveState = parcel.readInt() == -1? null: readQuickFilterBase(parcel);
        return busFilterModel;
    }

    private QuickFilterBase readQuickFilterBase(Parcel parcel) {
        QuickFilterBase quickFilterBase = new QuickFilterBase();
        quickFilterBase.subTitle = parcel.readString();
        quickFilterBase.filterImage = parcel.readInt() == -1? null: readQuickFilterBaseImage(parcel);
        // Booleans travel as 1 or 0, so any value other than 1 reads as false.
        quickFilterBase.isSelected = parcel.readInt() == 1;
        quickFilterBase.id = parcel.readInt();
        quickFilterBase.title = parcel.readString();
        quickFilterBase.textColor = parcel.readInt();
        return quickFilterBase;
    }

    private QuickFilterBase.Image readQuickFilterBaseImage(Parcel parcel) {
        QuickFilterBase.Image image = new QuickFilterBase.Image();
        image.filterUrl = parcel.readString();
        image.filterImg = parcel.readInt();
        return image;
    }

    private void writeBusFilterModel(BusFilterModel busFilterModel, Parcel parcel, int flags) {
        parcel.writeInt(busFilterModel.id);
        parcel.writeString(busFilterModel.filterValue);
        parcel.writeString(busFilterModel.title);
        parcel.writeString(busFilterModel.subTitle);
        parcel.writeInt(busFilterModel.isSelected ? 1: 0);
        if (busFilterModel.activeState == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeQuickFilterBase(busFilterModel.activeState, parcel, flags);
        }
        if (busFilterModel.inActiveState == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeQuickFilterBase(busFilterModel.inActiveState, parcel, flags);
        }
    }

    /**
     * Writes subTitle, the image flag and image, isSelected, id, title and textColor;
     * readQuickFilterBase depends on this exact sequence.
     */
    private void writeQuickFilterBase(QuickFilterBase quickFilterBase, Parcel parcel, int flags) {
        parcel.writeString(quickFilterBase.subTitle);
        if (quickFilterBase.filterImage == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeQuickFilterBaseImage(quickFilterBase.filterImage, parcel, flags);
        }
        parcel.writeInt(quickFilterBase.isSelected ? 1: 0);
        parcel.writeInt(quickFilterBase.id);
        parcel.writeString(quickFilterBase.title);
        parcel.writeInt(quickFilterBase.textColor);
    }

    private void writeQuickFilterBaseImage(QuickFilterBase.Image image, Parcel parcel, int flags) {
        parcel.writeString(image.filterUrl);
        parcel.writeInt(image.filterImg);
    }

    /**
     * Returns 0, declaring that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusFilterModel getParcel() {
        return busFilterModel;
    }

    public static final class BusFilterModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public BusFilterModel$$Parcelable createWrapper(Parcel parcel) {
            return new BusFilterModel$$Parcelable(parcel);
        }

        public BusFilterModel$$Parcelable[] newWrapperArray(int size) {
            return new BusFilterModel$$Parcelable[size];
        }
    }

}
