/*
 * Carries a MediaCategory through an android.os.Parcel as a -1 or 1 presence marker followed by
 * name and id. The Parcel constructor, reached through CREATOR, reads the marker and rebuilds the
 * object in the same field order that writeToParcel used.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MediaCategory$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.MediaCategory>
{

    private com.valvaro.newfeed.data.MediaCategory mediaCategory$$0;
    public final static MediaCategory$$Parcelable.ParcelCreator CREATOR = new MediaCategory$$Parcelable.ParcelCreator();

    public MediaCategory$$Parcelable(android.os.Parcel parcel) {
        // A -1 marker gives a null category; otherwise name and then id are read.
        this.mediaCategory$$0 = ((parcel.readInt() == -1)?null:readcom_valvaro_newfeed_data_MediaCategory(parcel));
    }

    public MediaCategory$$Parcelable(com.valvaro.newfeed.data.MediaCategory mediaCategory$$2) {
        this.mediaCategory$$0 = mediaCategory$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel,int flags) {
        if (mediaCategory$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_newfeed_data_MediaCategory(mediaCategory$$0, parcel, flags);
        }
    }

    public int describeContents() {
        return  0;
    }

    /**
     * @hide
     */
    public com.valvaro.newfeed.data.MediaCategory getParcel() {
        return mediaCategory$$0;
    }

    /**
     * Order is name then id, mirroring the writer; for example, a category named "News" with id 7
     * sits in the parcel as 1, "News", 7.
     */
    private com.valvaro.newfeed.data.MediaCategory readcom_valvaro_newfeed_data_MediaCategory(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.MediaCategory mediaCategory$$1 = new com.valvaro.newfeed.data.MediaCategory();
        mediaCategory$$1.name = parcel.readString();
        mediaCategory$$1.id = parcel.readInt();
        return mediaCategory$$1;
    }

    private void writecom_valvaro_newfeed_data_MediaCategory(com.valvaro.newfeed.data.MediaCategory mediaCategory$$3, android.os.Parcel parcel, int flags) {
        parcel.writeString(mediaCategory$$3 .name);
        parcel.writeInt(mediaCategory$$3 .id);
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<MediaCategory$$Parcelable>
    {


        public MediaCategory$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new MediaCategory$$Parcelable(parcel);
        }

        /**
         * Returns an array of nulls of the given size.
         */
        public MediaCategory$$Parcelable[] newArray(int size) {
            return new MediaCategory$$Parcelable[size] ;
        }

    }

}
