/*
 * Turns an ErrorOption, with its list of Cta entries and each Cta's nested Data, into an Android
 * Parcel and rebuilds it on the other side. writeToParcel and the Parcel constructor each handle a
 * -1/1 presence marker for the whole object. They then pass to paired private write and read
 * methods, one pair per type, that walk the object tree depth first. A Parcel carries no field
 * names, so each reader must take values in the exact order its writer put them. Android calls the
 * Parcel constructor through CREATOR when unparcelling.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class ErrorOption$$Parcelable implements Parcelable, ParcelWrapper<ErrorOption> {

    /**
     * The wrapped value; it may be null, which is written as a single -1 marker and nothing else.
     */
    private ErrorOption errorOption$$0;

    /**
     * Android looks this static field up by name to rebuild the wrapper, so it must stay public,
     * static and named CREATOR.
     */
    public static final ErrorOptionParcelCreator CREATOR
            = new ErrorOptionParcelCreator();

    public ErrorOption$$Parcelable(Parcel parcel) {
        // A -1 marker means null was written; any other value means an ErrorOption body follows.
        errorOption$$0 = parcel.readInt() == -1 ?
                null : readcom_valvaro_cabs_data_ErrorOption(parcel);
    }

    public ErrorOption$$Parcelable(ErrorOption errorOption) {
        // Keeps the given reference for writeToParcel; null is accepted and later written as -1.
        this.errorOption$$0 = errorOption;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (errorOption$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_cabs_data_ErrorOption(errorOption$$0, parcel, flags);
        }
    }

    /**
     * Reads in exactly the order writecom_valvaro_cabs_data_ErrorOption writes; any reordering here
     * without the same change there corrupts every field after it.
     */
    private ErrorOption readcom_valvaro_cabs_data_ErrorOption(Parcel parcel) {
        List<ErrorOption.Cta> list;
        ErrorOption errorOption = new ErrorOption();
        // The count is the list length, or -1 for a null list, so a null list and an empty list
        // (count 0) come back as different values.
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<ErrorOption.Cta>();
            for (int i = 0; i < size; i++) {
                // Each element has its own marker, so null entries keep their place: a list [ctaA,
                // null] is written as 2, 1, ctaA's values, -1 and read back as two entries with a
                // null second.
                list.add(parcel.readInt() == -1 ?
                        null : readcom_valvaro_cabs_data_ErrorOption$Cta(parcel));
            }
        }
        errorOption.cta = list;
        errorOption.subTitle = parcel.readString();
        errorOption.otherCtaText = parcel.readString();
        errorOption.id = parcel.readInt();
        errorOption.isDismissible = parcel.readInt();
        errorOption.title = parcel.readString();
        return errorOption;
    }

    private ErrorOption.Cta readcom_valvaro_cabs_data_ErrorOption$Cta(Parcel parcel) {
        ErrorOption.Cta cta = new ErrorOption.Cta();
        cta.actionType = parcel.readInt();
        // Nested Data carries its own -1/1 marker, placed between actionType and title.
        cta.data = parcel.readInt() == -1 ? null : readcom_valvaro_cabs_data_ErrorOption$Data(parcel);
        cta.title = parcel.readString();
        return cta;
    }

    private ErrorOption.Data readcom_valvaro_cabs_data_ErrorOption$Data(Parcel parcel) {
        ErrorOption.Data data = new ErrorOption.Data();
        data.serviceType = parcel.readString();
        data.paymentId = parcel.readString();
        data.deeplink = parcel.readString();
        data.packageName = parcel.readString();
        data.asyncRedirectDeeplink = parcel.readString();
        return data;
    }

    private void writecom_valvaro_cabs_data_ErrorOption(ErrorOption errorOption, Parcel parcel, int flags) {
        if (errorOption.cta == null) {
            parcel.writeInt(-1);
        } else {
            // The count goes before the elements so the reader knows how many element markers to
            // take.
            parcel.writeInt(errorOption.cta.size());
            for (ErrorOption.Cta cta : errorOption.cta) {
                if (cta == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_cabs_data_ErrorOption$Cta(cta, parcel, flags);
                }
            }
        }
        parcel.writeString(errorOption.subTitle);
        parcel.writeString(errorOption.otherCtaText);
        // id and isDismissible are ints and go in as they are, with no presence marker.
        parcel.writeInt(errorOption.id);
        parcel.writeInt(errorOption.isDismissible);
        parcel.writeString(errorOption.title);
    }

    private void writecom_valvaro_cabs_data_ErrorOption$Cta(ErrorOption.Cta cta, Parcel parcel, int flags) {
        parcel.writeInt(cta.actionType);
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

    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ErrorOption getParcel() {
        return errorOption$$0;
    }

    public static final class ErrorOptionParcelCreator implements Parcelable.Creator<ErrorOption$$Parcelable> {

        public ErrorOption$$Parcelable createFromParcel(Parcel parcel) {
            return new ErrorOption$$Parcelable(parcel);
        }

        /**
         * Android uses this when it unparcels arrays of wrappers; the new array's slots start as
         * null.
         */
        public ErrorOption$$Parcelable[] newArray(int size) {
            return new ErrorOption$$Parcelable[size];
        }
    }

}
