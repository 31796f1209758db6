/*
 * Moves a PaymentMethodOptions through an Android Parcel: name, then the options list, then id.
 * The list is written as a count followed by each option as a Serializable, with -1 standing for a
 * null list. The Parcel constructor reverses this in the same order.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class PaymentMethodOptions$$Parcelable implements Parcelable, ParcelWrapper<PaymentMethodOptions> {
    private PaymentMethodOptions data;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<PaymentMethodOptions$$Parcelable> {
        @Override
        public PaymentMethodOptions$$Parcelable createFromParcel(Parcel parcel) {
            return new PaymentMethodOptions$$Parcelable(parcel);
        }

        @Override
        public PaymentMethodOptions$$Parcelable[] newArray(int i) {
            return new PaymentMethodOptions$$Parcelable[i];
        }
    }

    public PaymentMethodOptions$$Parcelable(Parcel parcel) {
        this.data = parcel.readInt() == -1 ? null : readFromParcel(parcel);
    }

    public PaymentMethodOptions$$Parcelable(PaymentMethodOptions dataToWrap) {
        this.data = dataToWrap;
    }

    @Override
    public PaymentMethodOptions getParcel() {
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

    private void writeDataToParcel(PaymentMethodOptions data, Parcel parcel, int flags) {
        parcel.writeString(data.name);
        // A count of -1 tells a null list apart from an empty one, which is written as 0 and read
        // back as an empty ArrayList.
        if (data.options == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.options.size());
            for (PaymentMethodOptions.PaymentOption option : data.options) {
                // Each option goes through Java serialization, so PaymentOption must be
                // Serializable for this write to succeed.
                parcel.writeSerializable(option);
            }
        }
        parcel.writeString(data.id);
    }

    private PaymentMethodOptions readFromParcel(Parcel parcel) {
        PaymentMethodOptions data = new PaymentMethodOptions();
        data.name = parcel.readString();
        ArrayList<PaymentMethodOptions.PaymentOption> options = null;
        int options_size = parcel.readInt();
        // Any negative count leaves options null. For example, a count of 2 reads two serialized
        // options into a new ArrayList.
        if (options_size >= 0) {
            options = new ArrayList<>();
            for (int i = 0; i < options_size; i++) {
                options.add((PaymentMethodOptions.PaymentOption) parcel.readSerializable());
            }
        }
        data.options = options;
        // The id is read last because it was written after the list; reading it earlier would
        // misalign every later value.
        data.id = parcel.readString();
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
