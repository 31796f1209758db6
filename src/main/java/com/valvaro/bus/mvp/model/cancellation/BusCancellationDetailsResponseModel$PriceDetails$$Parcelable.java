/*
 * Carries a BusCancellationDetailsResponseModel.PriceDetails across an Android Parcel for
 * Parceler's ParcelWrapper interface. The Parcel constructor and writeToParcel agree on a leading
 * int marker, -1 for a null object and 1 otherwise, followed by the three double amounts. CREATOR
 * routes unmarshalling through that constructor, and getParcel returns the held object or null.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationDetailsResponseModel$PriceDetails$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationDetailsResponseModel.PriceDetails> {

    /**
     * Holds the wrapped object; null is a legal state and survives a round trip as the -1 marker.
     */
    private BusCancellationDetailsResponseModel.PriceDetails priceDetails$$0;

    public static final Parcelable.Creator<BusCancellationDetailsResponseModel$PriceDetails$$Parcelable> CREATOR = new Parcelable.Creator<BusCancellationDetailsResponseModel$PriceDetails$$Parcelable>() {
        @Override
        public BusCancellationDetailsResponseModel$PriceDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCancellationDetailsResponseModel$PriceDetails$$Parcelable(parcel);
        }

        @Override
        public BusCancellationDetailsResponseModel$PriceDetails$$Parcelable[] newArray(int size) {
            return new BusCancellationDetailsResponseModel$PriceDetails$$Parcelable[size];
        }
    };


    public BusCancellationDetailsResponseModel$PriceDetails$$Parcelable(Parcel parcel) {
        // Any marker other than -1 starts reading the three doubles, so a parcel positioned at the
        // wrong offset is misread rather than rejected.
        priceDetails$$0 = parcel.readInt() == -1 ? null : readPriceDetails(parcel);
    }

    public BusCancellationDetailsResponseModel$PriceDetails$$Parcelable(BusCancellationDetailsResponseModel.PriceDetails priceDetails$$0) {
        this.priceDetails$$0 = priceDetails$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A non-null object with couponDiscount 50.0, valvaroCash 20.0 and finalPaidAmount 430.0
        // is written as 1, 50.0, 20.0, 430.0; a null one as -1 alone.
        if (priceDetails$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePriceDetails(priceDetails$$0, parcel, flags);
        }
    }

    private BusCancellationDetailsResponseModel.PriceDetails readPriceDetails(Parcel parcel) {
        BusCancellationDetailsResponseModel.PriceDetails priceDetails = new BusCancellationDetailsResponseModel.PriceDetails();
        // The three doubles carry no type tags, so couponDiscount, valvaroCash and finalPaidAmount
        // must be read in the same order writePriceDetails writes them, or the amounts silently
        // swap.
        priceDetails.couponDiscount = parcel.readDouble();
        priceDetails.valvaroCash = parcel.readDouble();
        priceDetails.finalPaidAmount = parcel.readDouble();
        return priceDetails;
    }

    private void writePriceDetails(BusCancellationDetailsResponseModel.PriceDetails priceDetails, Parcel parcel, int flags) {
        parcel.writeDouble(priceDetails.couponDiscount);
        parcel.writeDouble(priceDetails.valvaroCash);
        parcel.writeDouble(priceDetails.finalPaidAmount);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and doubles are written, with no file descriptors.
        return 0;
    }

    @Override
    public BusCancellationDetailsResponseModel.PriceDetails getParcel() {
        return priceDetails$$0;
    }
}
