/*
 * Parcels a standalone ErrorOption.Data as a -1/1 presence marker followed, when present, by its
 * five string fields in a fixed order. The same layout appears nested inside the ErrorOption and
 * Cta wrappers, so the orders there and here form one format. Android rebuilds the wrapper through
 * CREATOR, which calls the Parcel constructor.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ErrorOption$Data$$Parcelable implements Parcelable, ParcelWrapper<ErrorOption.Data> {

    private ErrorOption.Data data$$0;

    public static final ErrorOptionDataParcelCreator CREATOR
            = new ErrorOptionDataParcelCreator();

    public ErrorOption$Data$$Parcelable(Parcel parcel) {
        // -1 yields null; any other marker leads to reading the five strings.
        data$$0 = parcel.readInt() == -1 ?
                null : readcom_valvaro_cabs_data_ErrorOption$Data(parcel);
    }

    public ErrorOption$Data$$Parcelable(ErrorOption.Data data) {
        this.data$$0 = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (data$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_cabs_data_ErrorOption$Data(data$$0, parcel, flags);
        }
    }

    private ErrorOption.Data readcom_valvaro_cabs_data_ErrorOption$Data(Parcel parcel) {
        ErrorOption.Data data = new ErrorOption.Data();
        // The order serviceType, paymentId, deeplink, packageName, asyncRedirectDeeplink must
        // match the writer below. All five are strings, so a swap raises no error and silently
        // puts values into the wrong fields.
        data.serviceType = parcel.readString();
        data.paymentId = parcel.readString();
        data.deeplink = parcel.readString();
        data.packageName = parcel.readString();
        data.asyncRedirectDeeplink = parcel.readString();
        return data;
    }

    private void writecom_valvaro_cabs_data_ErrorOption$Data(ErrorOption.Data data, Parcel parcel, int flags) {
        parcel.writeString(data.serviceType);
        parcel.writeString(data.paymentId);
        parcel.writeString(data.deeplink);
        parcel.writeString(data.packageName);
        parcel.writeString(data.asyncRedirectDeeplink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ErrorOption.Data getParcel() {
        // Returns the wrapped Data, which may be null.
        return data$$0;
    }

    public static final class ErrorOptionDataParcelCreator implements Parcelable.Creator<ErrorOption$Data$$Parcelable> {

        public ErrorOption$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new ErrorOption$Data$$Parcelable(parcel);
        }

        public ErrorOption$Data$$Parcelable[] newArray(int size) {
            return new ErrorOption$Data$$Parcelable[size];
        }
    }

}
