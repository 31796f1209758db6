/*
 * Carries one QuickFilterBase.Image through a Parcel: a presence flag of -1 or 1, then filterUrl
 * as a string and filterImg as an int. The Parcel constructor and writeToParcel use matching
 * helpers, and CREATOR rebuilds wrappers from which getParcel returns the image.
 */
package com.valvaro.bus.mvp.model.landing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class QuickFilterBase$Image$$Parcelable implements Parcelable, ParcelWrapper<QuickFilterBase.Image> {

    public static final ImageCreator CREATOR = new ImageCreator();

    private QuickFilterBase.Image image;

    public QuickFilterBase$Image$$Parcelable(Parcel parcel) {
        // A -1 flag gives a null image; any other value means both fields follow.
        image = parcel.readInt() == -1? null: readQuickFilterBaseImage(parcel);
    }

    public QuickFilterBase$Image$$Parcelable(QuickFilterBase.Image parcelable) {
        image = parcelable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (image == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeQuickFilterBaseImage(image, parcel, flags);
        }
    }

    private QuickFilterBase.Image readQuickFilterBaseImage(Parcel parcel) {
        QuickFilterBase.Image image = new QuickFilterBase.Image();
        // filterUrl must be read before filterImg because writeQuickFilterBaseImage writes them in
        // that order.
        image.filterUrl = parcel.readString();
        image.filterImg = parcel.readInt();
        return image;
    }

    private void writeQuickFilterBaseImage(QuickFilterBase.Image image, Parcel parcel, int flags) {
        parcel.writeString(image.filterUrl);
        // filterUrl may be null; writeString accepts a null string and readString returns it as
        // null.
        parcel.writeInt(image.filterImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public QuickFilterBase.Image getParcel() {
        return image;
    }

    public static final class ImageCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Returns the wrapper object; the Image is taken out with getParcel.
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public QuickFilterBase$Image$$Parcelable createWrapper(Parcel parcel) {
            return new QuickFilterBase$Image$$Parcelable(parcel);
        }

        public QuickFilterBase$Image$$Parcelable[] newWrapperArray(int size) {
            return new QuickFilterBase$Image$$Parcelable[size];
        }
    }

}
