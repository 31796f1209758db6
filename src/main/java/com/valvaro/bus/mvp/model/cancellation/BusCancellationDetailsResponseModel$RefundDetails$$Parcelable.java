/*
 * Moves a BusCancellationDetailsResponseModel.RefundDetails through an Android Parcel under
 * Parceler's ParcelWrapper interface. writeToParcel emits a presence marker followed by five
 * fields, and the Parcel constructor used by CREATOR reads them back by position. getParcel
 * exposes the rebuilt object. Because nothing in the stream names the fields, the shared read and
 * write order is the contract.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationDetailsResponseModel$RefundDetails$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationDetailsResponseModel.RefundDetails> {

    private BusCancellationDetailsResponseModel.RefundDetails refundDetails$$0;

    public static final Parcelable.Creator<BusCancellationDetailsResponseModel$RefundDetails$$Parcelable> CREATOR = new Parcelable.Creator<BusCancellationDetailsResponseModel$RefundDetails$$Parcelable>() {
        @Override
        public BusCancellationDetailsResponseModel$RefundDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCancellationDetailsResponseModel$RefundDetails$$Parcelable(parcel);
        }

        @Override
        public BusCancellationDetailsResponseModel$RefundDetails$$Parcelable[] newArray(int size) {
            return new BusCancellationDetailsResponseModel$RefundDetails$$Parcelable[size];
        }
    };


    public BusCancellationDetailsResponseModel$RefundDetails$$Parcelable(Parcel parcel) {
        // Only -1 maps to null; a present object is written with 1, but any value other than -1
        // triggers a full read.
        refundDetails$$0 = parcel.readInt() == -1 ? null : readRefundDetails(parcel);
    }

    public BusCancellationDetailsResponseModel$RefundDetails$$Parcelable(BusCancellationDetailsResponseModel.RefundDetails refundDetails$$0) {
        this.refundDetails$$0 = refundDetails$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (refundDetails$$0 == null) {
            parcel.writeInt(-1);
        } else {
            // For a seat with cancellationCharges 100.0, nonRefundableAmount 0.0, seatFare 800.0,
            // seatName "A1" and refundAmount 700.0, the parcel holds 1, 100.0, 0.0, 800.0, "A1",
            // 700.0.
            parcel.writeInt(1);
            writeRefundDetails(refundDetails$$0, parcel, flags);
        }
    }

    private BusCancellationDetailsResponseModel.RefundDetails readRefundDetails(Parcel parcel) {
        BusCancellationDetailsResponseModel.RefundDetails refundDetails = new BusCancellationDetailsResponseModel.RefundDetails();
        // Read order mirrors writeRefundDetails exactly: three doubles, the seatName string, then
        // refundAmount; moving seatName on one side would shift every later value.
        refundDetails.cancellationCharges = parcel.readDouble();
        refundDetails.nonRefundableAmount = parcel.readDouble();
        refundDetails.seatFare = parcel.readDouble();
        refundDetails.seatName = parcel.readString();
        refundDetails.refundAmount = parcel.readDouble();
        return refundDetails;
    }

    private void writeRefundDetails(BusCancellationDetailsResponseModel.RefundDetails refundDetails, Parcel parcel, int flags) {
        parcel.writeDouble(refundDetails.cancellationCharges);
        parcel.writeDouble(refundDetails.nonRefundableAmount);
        parcel.writeDouble(refundDetails.seatFare);
        // A null seatName is written and read back as null by the Parcel string methods.
        parcel.writeString(refundDetails.seatName);
        parcel.writeDouble(refundDetails.refundAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusCancellationDetailsResponseModel.RefundDetails getParcel() {
        return refundDetails$$0;
    }
}
