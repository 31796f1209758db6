/*
 * Lets a single QuickFilterBase travel through a Parcel on its own, with the same layout used
 * inside BusFilterModel$$Parcelable. The layout is a -1 or 1 presence flag, then subTitle, an
 * optional Image, isSelected, id, title and textColor. The Parcel constructor reads through
 * readQuickFilterBase and writeToParcel writes through writeQuickFilterBase, so both sequences
 * must change together.
 */
package com.valvaro.bus.mvp.model.landing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class QuickFilterBase$$Parcelable implements Parcelable, ParcelWrapper<QuickFilterBase> {

    public static final QuickFilterBaseCreator CREATOR = new QuickFilterBaseCreator();

    private QuickFilterBase quickFilterBase;

    public QuickFilterBase$$Parcelable(Parcel parcel) {
        // Only -1 is treated as null; any other flag value means a QuickFilterBase follows.
        quickFilterBase = parcel.readInt() == -1? null: readQuickFilterBase(parcel);
    }

    public QuickFilterBase$$Parcelable(QuickFilterBase parcelable) {
        quickFilterBase = parcelable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (quickFilterBase == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeQuickFilterBase(quickFilterBase, parcel, flags);
        }
    }

    private QuickFilterBase readQuickFilterBase(Parcel parcel) {
        QuickFilterBase quickFilterBase = new QuickFilterBase();
        quickFilterBase.subTitle = parcel.readString();
        // A -1 flag leaves filterImage null; otherwise filterUrl then filterImg are read,
        // mirroring writeQuickFilterBaseImage.
        quickFilterBase.filterImage = parcel.readInt() == -1? null: readQuickFilterBaseImage(parcel);
        // isSelected was written as 1 or 0, so anything but 1 reads as false.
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

    private void writeQuickFilterBase(QuickFilterBase quickFilterBase, Parcel parcel, int flags) {
        parcel.writeString(quickFilterBase.subTitle);
        // The flag is needed because Parcel has no null marker for a nested object; without it the
        // reader could not tell whether filterUrl and filterImg follow.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public QuickFilterBase getParcel() {
        return quickFilterBase;
    }

    public static final class QuickFilterBaseCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Returns the wrapper, not the QuickFilterBase; callers unwrap it with getParcel.
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public QuickFilterBase$$Parcelable createWrapper(Parcel parcel) {
            return new QuickFilterBase$$Parcelable(parcel);
        }

        /**
         * Gives Android a typed array of wrappers of the requested size, with every slot null.
         */
        public QuickFilterBase$$Parcelable[] newWrapperArray(int size) {
            return new QuickFilterBase$$Parcelable[size];
        }
    }

}
