/*
 * Moves one ValidateApiResponse.ValvaroWallet in and out of an Android Parcel for Parceler's
 * ParcelWrapper interface. writeToParcel writes a presence marker, -1 for null and 1 otherwise,
 * and then showCta as 0 or 1, so a present wallet takes two ints. The Parcel constructor, reached
 * through CREATOR, reads the marker and, unless it is -1, the flag.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Standalone wrapper for one ValvaroWallet, which is a single boolean sent as an int. It matches the
 * nested block in ValidateApiResponse$$Parcelable.
 */
public class ValidateApiResponse$ValvaroWallet$$Parcelable implements Parcelable, ParcelWrapper<ValidateApiResponse.ValvaroWallet> {

    public static final ValidateApiResponse$ValvaroWallet$$Parcelable.ValvaroWalletParcelCreator CREATOR = new ValidateApiResponse$ValvaroWallet$$Parcelable.ValvaroWalletParcelCreator();
    private ValidateApiResponse.ValvaroWallet valvaroWallet$$0;

    public ValidateApiResponse$ValvaroWallet$$Parcelable(Parcel parcel) {
        // Any marker other than -1, not only 1, is taken as present.
        this.valvaroWallet$$0 = parcel.readInt() == -1 ? null : this.readValvaroWallet(parcel);
    }

    public ValidateApiResponse$ValvaroWallet$$Parcelable(ValidateApiResponse.ValvaroWallet wallet) {
        this.valvaroWallet$$0 = wallet;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.valvaroWallet$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeValvaroWallet(this.valvaroWallet$$0, parcel, flags);
        }
    }

    private ValidateApiResponse.ValvaroWallet readValvaroWallet(Parcel parcel) {
        ValidateApiResponse.ValvaroWallet wallet = new ValidateApiResponse.ValvaroWallet();
        // Only an exact 1 gives true; any other int, such as 2, gives false.
        wallet.showCta = parcel.readInt() == 1;
        return wallet;
    }

    private void writeValvaroWallet(ValidateApiResponse.ValvaroWallet wallet, Parcel parcel, int flags) {
        // The flag goes out as 1 or 0, the pair that the reader's == 1 test expects.
        int showCta = wallet.showCta ? 1 : 0;
        parcel.writeInt(showCta);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped wallet, or null when the marker was -1 or null was wrapped.
     */
    public com.zalreto.data.ValidateApiResponse.ValvaroWallet getParcel() {
        return this.valvaroWallet$$0;
    }

    public static final class ValvaroWalletParcelCreator implements Creator {
        public ValvaroWalletParcelCreator() {
        }

        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ValidateApiResponse$ValvaroWallet$$Parcelable create(Parcel parcel) {
            return new ValidateApiResponse$ValvaroWallet$$Parcelable(parcel);
        }

        public ValidateApiResponse$ValvaroWallet$$Parcelable[] createArray(int size) {
            return new ValidateApiResponse$ValvaroWallet$$Parcelable[size];
        }
    }
}
