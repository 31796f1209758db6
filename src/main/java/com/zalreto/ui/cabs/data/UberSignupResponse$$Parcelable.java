/*
 * Moves an UberSignupResponse through an Android Parcel as a null marker followed by four strings:
 * signupUrl, accessToken, status and message. The Parcel constructor reads them back in that same
 * order into a fresh instance.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UberSignupResponse$$Parcelable implements Parcelable, ParcelWrapper<UberSignupResponse> {
    private UberSignupResponse data;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<UberSignupResponse$$Parcelable> {
        @Override
        public UberSignupResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new UberSignupResponse$$Parcelable(parcel);
        }

        @Override
        public UberSignupResponse$$Parcelable[] newArray(int i) {
            return new UberSignupResponse$$Parcelable[i];
        }
    }

    public UberSignupResponse$$Parcelable(Parcel parcel) {
        // A -1 marker means a null response was written and no strings follow; otherwise
        // readFromParcel consumes the four strings.
        this.data = parcel.readInt() == -1 ? null : readFromParcel(parcel);
    }

    public UberSignupResponse$$Parcelable(UberSignupResponse dataToWrap) {
        this.data = dataToWrap;
    }

    @Override
    public UberSignupResponse getParcel() {
        return this.data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.data == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeDataToParcel(this.data, parcel, flags);
    }

    private void writeDataToParcel(UberSignupResponse data, Parcel parcel, int flags) {
        // The four strings are written in a fixed order, and a null string is preserved as null on
        // the reading side.
        parcel.writeString(data.signupUrl);
        parcel.writeString(data.accessToken);
        parcel.writeString(data.status);
        parcel.writeString(data.message);
    }

    private UberSignupResponse readFromParcel(Parcel parcel) {
        UberSignupResponse data = new UberSignupResponse();
        // The order must match writeDataToParcel exactly, since Parcel strings carry no field
        // names and a swap would silently exchange values.
        data.signupUrl = parcel.readString();
        data.accessToken = parcel.readString();
        data.status = parcel.readString();
        data.message = parcel.readString();
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
