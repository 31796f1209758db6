/*
 * Carries one ValidateApiResponse.CabOfflineData through an Android Parcel for the Parceler
 * library's ParcelWrapper interface. writeToParcel writes a -1 or 1 presence marker and then, for
 * a present object, its flag as 0 or 1, the long mobileOperator and the smsPrefix string. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The layout
 * matches the nested CabOfflineData block in ValidateApiResponse$$Parcelable, which keeps its own
 * copy of these helpers.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ValidateApiResponse$CabOfflineData$$Parcelable implements Parcelable, ParcelWrapper<ValidateApiResponse.CabOfflineData> {

    public static final ValidateApiResponse$CabOfflineData$$Parcelable.CabOfflineDataParcelCreator CREATOR = new ValidateApiResponse$CabOfflineData$$Parcelable.CabOfflineDataParcelCreator();
    private ValidateApiResponse.CabOfflineData cabOfflineData$$0;

    public ValidateApiResponse$CabOfflineData$$Parcelable(Parcel parcel) {
        // A -1 marker gives a null wrapped value and nothing more is read.
        this.cabOfflineData$$0 = parcel.readInt() == -1 ? null : this.readCabOfflineData(parcel);
    }

    public ValidateApiResponse$CabOfflineData$$Parcelable(ValidateApiResponse.CabOfflineData data) {
        this.cabOfflineData$$0 = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.cabOfflineData$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeCabOfflineData(this.cabOfflineData$$0, parcel, flags);
        }
    }

    private ValidateApiResponse.CabOfflineData readCabOfflineData(Parcel parcel) {
        ValidateApiResponse.CabOfflineData data = new ValidateApiResponse.CabOfflineData();
        // Only an exact 1 reads as true; the writer emits 0 or 1.
        data.isOfflineCabEnabled = parcel.readInt() == 1;
        // Read as a long to match writeLong, which keeps smsPrefix aligned.
        data.mobileOperator = parcel.readLong();
        data.smsPrefix = parcel.readString();
        return data;
    }

    private void writeCabOfflineData(ValidateApiResponse.CabOfflineData data, Parcel parcel, int flags) {
        int enabled = data.isOfflineCabEnabled ? 1 : 0;
        parcel.writeInt(enabled);
        parcel.writeLong(data.mobileOperator);
        parcel.writeString(data.smsPrefix);
    }

    public int describeContents() {
        return 0;
    }

    public com.zalreto.data.ValidateApiResponse.CabOfflineData getParcel() {
        return this.cabOfflineData$$0;
    }

    public static final class CabOfflineDataParcelCreator implements Creator {
        public CabOfflineDataParcelCreator() {
        }

        /**
         * Delegates to the typed create, so Android's untyped call ends in the Parcel constructor.
         */
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ValidateApiResponse$CabOfflineData$$Parcelable create(Parcel parcel) {
            return new ValidateApiResponse$CabOfflineData$$Parcelable(parcel);
        }

        public ValidateApiResponse$CabOfflineData$$Parcelable[] createArray(int size) {
            return new ValidateApiResponse$CabOfflineData$$Parcelable[size];
        }
    }
}
