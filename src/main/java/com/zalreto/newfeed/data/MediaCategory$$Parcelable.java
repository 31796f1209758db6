/*
 * Writes a MediaCategory to an Android Parcel as a presence marker, its name and its order value,
 * and rebuilds it by reading them back in the same sequence, as the Parceler wrapper for that
 * type.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class MediaCategory$$Parcelable implements Parcelable, ParcelWrapper<MediaCategory> {

    /**
     * The wrapped category; a null one is written as a single -1.
     */
    private MediaCategory category$$0;
    /**
     * Android rebuilds the wrapper through this public static field, which must be named CREATOR.
     */
    public static final CategoryCreator CREATOR = new CategoryCreator();

    /**
     * Keeps the reference, so the category's state when writeToParcel runs is what gets written.
     */
    public MediaCategory$$Parcelable(MediaCategory mediaCategory) {
        this.category$$0 = mediaCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // -1 means null and 1 means present; the reader treats only -1 as null.
        if (category$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCategory(category$$0, parcel, i);
        }
    }

    /**
     * Writes name then order, the sequence readCategory reads back.
     */
    private void writeCategory(MediaCategory category, Parcel parcel, int i) {
        parcel.writeString(category.name);
        parcel.writeInt(category.order);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public MediaCategory getParcel() {
        // Returns the wrapped category, null if a null one was written or wrapped.
        return category$$0;
    }
    public static final class CategoryCreator implements Creator<MediaCategory$$Parcelable> {
        @Override
        public MediaCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaCategory$$Parcelable(parcel);
        }

        @Override
        public MediaCategory$$Parcelable[] newArray(int i) {
            return new MediaCategory$$Parcelable[i];
        }
    }

    /**
     * A leading -1 yields a null category; any other value leads into readCategory.
     */
    public MediaCategory$$Parcelable(Parcel parcel) {
        MediaCategory mediaCategory;
        if (parcel.readInt() == -1) {
            mediaCategory = null;
        } else {
            mediaCategory = readCategory(parcel);
        }
        this.category$$0 = mediaCategory;
    }

    /**
     * Reads the string name before the int order, mirroring writeCategory.
     */
    private MediaCategory readCategory(Parcel parcel) {
        MediaCategory category = new MediaCategory();
        category.name = parcel.readString();
        category.order = parcel.readInt();

        return category;
    }

}
