/*
 * Parcels a single ErrorOption.Cta on its own, along with its optional nested Data. It uses the
 * same layout that ErrorOption$$Parcelable writes for each list element. The public entry points
 * handle a -1/1 presence marker for the whole Cta, then hand off to private read/write pairs for
 * Cta and Data, whose orders must match.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ErrorOption$Cta$$Parcelable implements Parcelable, ParcelWrapper<ErrorOption.Cta> {

    /**
     * The wrapped Cta; null is written as a single -1.
     */
    private ErrorOption.Cta cta$$0;

    public static final ErrorOptionCtaParcelCreator CREATOR
            = new ErrorOptionCtaParcelCreator();

    public ErrorOption$Cta$$Parcelable(Parcel parcel) {
        // -1 means a null Cta was written; any other marker means its values follow.
        cta$$0 = parcel.readInt() == -1 ?
                null : readcom_valvaro_cabs_data_ErrorOption$Cta(parcel);
    }

    public ErrorOption$Cta$$Parcelable(ErrorOption.Cta cta) {
        this.cta$$0 = cta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (cta$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_cabs_data_ErrorOption$Cta(cta$$0, parcel, flags);
        }
    }

    private ErrorOption.Cta readcom_valvaro_cabs_data_ErrorOption$Cta(Parcel parcel) {
        ErrorOption.Cta cta = new ErrorOption.Cta();
        // The order is actionType, the Data marker and optional Data, then title, as the writer
        // below puts them; changing only one side misaligns every later read.
        cta.actionType = parcel.readInt();
        cta.data = parcel.readInt() == -1 ? null : readcom_valvaro_cabs_data_ErrorOption$Data(parcel);
        cta.title = parcel.readString();
        return cta;
    }

    /**
     * Five strings in a fixed order; Parcel strings can themselves be null, so no per-field marker
     * is needed.
     */
    private ErrorOption.Data readcom_valvaro_cabs_data_ErrorOption$Data(Parcel parcel) {
        ErrorOption.Data data = new ErrorOption.Data();
        data.serviceType = parcel.readString();
        data.paymentId = parcel.readString();
        data.deeplink = parcel.readString();
        data.packageName = parcel.readString();
        data.asyncRedirectDeeplink = parcel.readString();
        return data;
    }

    private void writecom_valvaro_cabs_data_ErrorOption$Cta(ErrorOption.Cta cta, Parcel parcel, int flags) {
        parcel.writeInt(cta.actionType);
        // A null Data takes only the -1 marker; otherwise 1 is followed by Data's five strings.
        if (cta.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_cabs_data_ErrorOption$Data(cta.data, parcel, flags);
        }
        parcel.writeString(cta.title);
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
    public ErrorOption.Cta getParcel() {
        // Returns the wrapped Cta, which may be null.
        return cta$$0;
    }

    /**
     * Android reaches this through CREATOR to rebuild the wrapper from a Parcel or to allocate
     * typed arrays of it.
     */
    public static final class ErrorOptionCtaParcelCreator implements Parcelable.Creator<ErrorOption$Cta$$Parcelable> {

        public ErrorOption$Cta$$Parcelable createFromParcel(Parcel parcel) {
            return new ErrorOption$Cta$$Parcelable(parcel);
        }

        public ErrorOption$Cta$$Parcelable[] newArray(int size) {
            return new ErrorOption$Cta$$Parcelable[size];
        }
    }

}
