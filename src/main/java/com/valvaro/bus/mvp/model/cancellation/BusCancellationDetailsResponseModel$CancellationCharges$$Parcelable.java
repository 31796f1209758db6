/*
 * Moves a CancellationCharges object through an Android Parcel as a presence marker followed by
 * four doubles. writeToParcel writes the marker (-1 for null, 1 otherwise) and then the amounts.
 * The Parcel constructor, reached through CREATOR, checks the marker and reads the amounts back in
 * that same order into a new object. getParcel returns the wrapped value to Parceler callers.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationDetailsResponseModel$CancellationCharges$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationDetailsResponseModel.CancellationCharges> {

    private BusCancellationDetailsResponseModel.CancellationCharges cancellationCharges$$0;

    public static final BusCancellationDetailsResponseModel$CancellationCharges$$Parcelable.Creator$$1 CREATOR = new BusCancellationDetailsResponseModel$CancellationCharges$$Parcelable.Creator$$1();
    public BusCancellationDetailsResponseModel$CancellationCharges$$Parcelable(Parcel parcel$$2) {
        // Only -1 yields null; any other marker value makes the constructor read all four doubles.
        cancellationCharges$$0 = parcel$$2.readInt() == -1 ? null : readcom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$CancellationCharges(parcel$$2);
    }

    public BusCancellationDetailsResponseModel$CancellationCharges$$Parcelable(BusCancellationDetailsResponseModel.CancellationCharges cancellationCharges$$2) {
        cancellationCharges$$0 = cancellationCharges$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        if (cancellationCharges$$0 == null) {
            parcel$$3.writeInt(-1);
        } else {
            parcel$$3.writeInt(1);
            writecom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$CancellationCharges(cancellationCharges$$0, parcel$$3, flags);
        }
    }

    private BusCancellationDetailsResponseModel.CancellationCharges readcom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$CancellationCharges(Parcel parcel$$4) {
        // Filled by direct assignment after the no-argument constructor, so these fields must stay
        // reachable from this package.
        BusCancellationDetailsResponseModel.CancellationCharges cancellationCharges$$1 = new BusCancellationDetailsResponseModel.CancellationCharges();
        // All four values have the same type, so a mismatch between read and write order would not
        // throw. Instead, for example, totalPaid would quietly land in totalRefundableAmount.
        cancellationCharges$$1.cancellationCharges = parcel$$4.readDouble();
        cancellationCharges$$1.totalRefundableAmount = parcel$$4.readDouble();
        cancellationCharges$$1.totalPaid = parcel$$4.readDouble();
        cancellationCharges$$1.otherCharges = parcel$$4.readDouble();
        return cancellationCharges$$1;
    }

    private void writecom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$CancellationCharges(BusCancellationDetailsResponseModel.CancellationCharges cancellationCharges$$3, Parcel parcel$$5, int flags) {
        // This sequence defines the layout: charges, refundable amount, paid amount, other
        // charges. The read method must follow it exactly.
        parcel$$5.writeDouble(cancellationCharges$$3.cancellationCharges);
        parcel$$5.writeDouble(cancellationCharges$$3.totalRefundableAmount);
        parcel$$5.writeDouble(cancellationCharges$$3.totalPaid);
        parcel$$5.writeDouble(cancellationCharges$$3.otherCharges);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusCancellationDetailsResponseModel.CancellationCharges getParcel() {
        return cancellationCharges$$0;
    }

    /**
     * Android finds this through the static CREATOR field to rebuild wrappers from a Parcel and to
     * allocate typed arrays of them.
     */
    static public class Creator$$1 implements Parcelable.Creator<BusCancellationDetailsResponseModel$CancellationCharges$$Parcelable> {
        @Override
        public BusCancellationDetailsResponseModel$CancellationCharges$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new BusCancellationDetailsResponseModel$CancellationCharges$$Parcelable(parcel$$0);
        }

        @Override
        public BusCancellationDetailsResponseModel$CancellationCharges$$Parcelable[] newArray(int size) {
            return new BusCancellationDetailsResponseModel$CancellationCharges$$Parcelable[size];
        }
    }
}
