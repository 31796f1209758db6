/*
 * Sends an UpdateEmailResponseData through an Android Parcel as a -1 or 1 presence marker, then
 * isEmailUpdated as 1 or 0, then the message string. The read method must consume the boolean int
 * before the string, mirroring the write order, or the message would be misread.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UpdateEmailResponseData$$Parcelable implements Parcelable, ParcelWrapper<UpdateEmailResponseData> {
    private UpdateEmailResponseData wrapped;
    /**
     * Android finds this public static CREATOR by name when rebuilding the object from a Parcel.
     */
    public final static UpdateEmailResponseDataCreator CREATOR = new UpdateEmailResponseDataCreator();

    public UpdateEmailResponseData$$Parcelable(UpdateEmailResponseData wrapped) {
        this.wrapped = wrapped;
    }

    public UpdateEmailResponseData$$Parcelable(Parcel parcel) {
        // A -1 marker gives a null wrapped object, and nothing else is read.
        wrapped = parcel.readInt() == -1 ? null : readUpdateEmailResponseData(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (wrapped == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUpdateEmailResponseData(wrapped, parcel, i);
        }
    }

    public static final class UpdateEmailResponseDataCreator implements Creator<UpdateEmailResponseData$$Parcelable> {
        public UpdateEmailResponseDataCreator() {
        }

        @Override
        public UpdateEmailResponseData$$Parcelable createFromParcel(Parcel parcel) {
            return new UpdateEmailResponseData$$Parcelable(parcel);
        }

        @Override
        public UpdateEmailResponseData$$Parcelable[] newArray(int size) {
            return new UpdateEmailResponseData$$Parcelable[size];
        }
    }

    private UpdateEmailResponseData readUpdateEmailResponseData(Parcel parcel) {
        UpdateEmailResponseData updateEmailResponseData = new UpdateEmailResponseData();
        // Only 1 reads back as true; 0 or any other int gives false.
        updateEmailResponseData.isEmailUpdated = parcel.readInt() == 1;
        updateEmailResponseData.message = parcel.readString();
        return updateEmailResponseData;
    }

    private void writeUpdateEmailResponseData(UpdateEmailResponseData updateEmailResponseData, Parcel parcel, int i) {
        parcel.writeInt(updateEmailResponseData.isEmailUpdated ? 1 : 0);
        parcel.writeString(updateEmailResponseData.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UpdateEmailResponseData getParcel() {
        // Returns the held object itself, or null when the marker was -1.
        return wrapped;
    }

}
