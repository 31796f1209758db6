/*
 * Carries a single DealMainLandingModel.Tags through an Android Parcel. writeToParcel puts a 1 or
 * -1 presence marker first, then link, isSelected as a 1/0 int, title and type. The Parcel
 * constructor reads them back in the same order, and this layout matches the Tags handling in
 * DealMainLandingModel$$Parcelable. CREATOR and getParcel are the entry and exit points for
 * Android and callers.
 */
package com.valvaro.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DealMainLandingModel$Tags$$Parcelable implements Parcelable, ParcelWrapper<DealMainLandingModel.Tags> {

    public static final DealMainLandingModel$Tags$$Parcelable.TagsCreator CREATOR = new DealMainLandingModel$Tags$$Parcelable.TagsCreator();
    private DealMainLandingModel.Tags tags;

    public DealMainLandingModel$Tags$$Parcelable(Parcel parcel) {
        // A -1 marker yields a null Tags, and any other value means the four fields follow.
        tags = parcel.readInt() == -1 ? null : this.readTags(parcel);
    }

    public DealMainLandingModel$Tags$$Parcelable(DealMainLandingModel.Tags tag) {
        tags = tag;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeTags(tags, parcel, flags);
        }
    }

    private DealMainLandingModel.Tags readTags(Parcel parcel) {
        DealMainLandingModel.Tags tag = new DealMainLandingModel.Tags();
        tag.link = parcel.readString();
        // Only 1 decodes as true; writeTags always writes 1 or 0.
        tag.isSelected = parcel.readInt() == 1;
        tag.title = parcel.readString();
        tag.type = parcel.readInt();
        return tag;
    }

    private void writeTags(DealMainLandingModel.Tags tag, Parcel parcel, int flags) {
        parcel.writeString(tag.link);
        parcel.writeInt(tag.isSelected?1:0);
        parcel.writeString(tag.title);
        parcel.writeInt(tag.type);
    }

    /**
     * Returns 0 because the stream holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public DealMainLandingModel.Tags getParcel() {
        return tags;
    }

    public static final class TagsCreator implements Creator<DealMainLandingModel$Tags$$Parcelable> {

        public TagsCreator() {
        }

        public DealMainLandingModel$Tags$$Parcelable createFromParcel(Parcel parcel) {
            return new DealMainLandingModel$Tags$$Parcelable(parcel);
        }

        public DealMainLandingModel$Tags$$Parcelable[] newArray(int size) {
            return new DealMainLandingModel$Tags$$Parcelable[size];
        }
    }
}
