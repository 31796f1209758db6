/*
 * Moves a CommunicationDetails object through an Android Parcel. writeToParcel writes a presence
 * marker (-1 for null, 1 otherwise), then orderId as a long, then email and transactionId as
 * strings. The Parcel constructor, reached through CREATOR, reads the marker and then the same
 * three values in that order into a new object. getParcel exposes the result.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationDetailsResponseModel$CommunicationDetails$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationDetailsResponseModel.CommunicationDetails> {

    /**
     * The wrapped object, which may be null; in that case only the -1 marker is written.
     */
    private BusCancellationDetailsResponseModel.CommunicationDetails communicationDetails$$0;

    public static final BusCancellationDetailsResponseModel$CommunicationDetails$$Parcelable.Creator$$1 CREATOR = new BusCancellationDetailsResponseModel$CommunicationDetails$$Parcelable.Creator$$1();

    public BusCancellationDetailsResponseModel$CommunicationDetails$$Parcelable(Parcel parcel$$2) {
        // A marker of -1 yields null without reading further. Any other value reads the long and
        // the two strings.
        communicationDetails$$0 = parcel$$2.readInt() == -1 ? null : readcom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$CommunicationDetails(parcel$$2);
    }

    public BusCancellationDetailsResponseModel$CommunicationDetails$$Parcelable(BusCancellationDetailsResponseModel.CommunicationDetails communicationDetails$$2) {
        communicationDetails$$0 = communicationDetails$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        if (communicationDetails$$0 == null) {
            parcel$$3.writeInt(-1);
        } else {
            parcel$$3.writeInt(1);
            writecom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$CommunicationDetails(communicationDetails$$0, parcel$$3, flags);
        }
    }

    private BusCancellationDetailsResponseModel.CommunicationDetails readcom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$CommunicationDetails(Parcel parcel$$4) {
        BusCancellationDetailsResponseModel.CommunicationDetails communicationDetails$$1 = new BusCancellationDetailsResponseModel.CommunicationDetails();
        // The long must be read before the strings because the writer sends it first. Reading a
        // string at this point would misalign every later value.
        communicationDetails$$1.orderId = parcel$$4.readLong();
        // email and transactionId are both strings, so swapping their order on one side would
        // exchange them without any error.
        communicationDetails$$1.email = parcel$$4.readString();
        communicationDetails$$1.transactionId = parcel$$4.readString();
        return communicationDetails$$1;
    }

    private void writecom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$CommunicationDetails(BusCancellationDetailsResponseModel.CommunicationDetails communicationDetails$$3, Parcel parcel$$5, int flags) {
        // The layout written here is what the read method expects. Null strings are allowed and
        // come back as null.
        parcel$$5.writeLong(communicationDetails$$3.orderId);
        parcel$$5.writeString(communicationDetails$$3.email);
        parcel$$5.writeString(communicationDetails$$3.transactionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusCancellationDetailsResponseModel.CommunicationDetails getParcel() {
        return communicationDetails$$0;
    }

    /**
     * Android finds this through the static CREATOR field to rebuild wrappers and to size typed
     * arrays.
     */
    static public class Creator$$1 implements Parcelable.Creator<BusCancellationDetailsResponseModel$CommunicationDetails$$Parcelable> {
        @Override
        public BusCancellationDetailsResponseModel$CommunicationDetails$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new BusCancellationDetailsResponseModel$CommunicationDetails$$Parcelable(parcel$$0);
        }

        @Override
        public BusCancellationDetailsResponseModel$CommunicationDetails$$Parcelable[] newArray(int size) {
            return new BusCancellationDetailsResponseModel$CommunicationDetails$$Parcelable[size];
        }
    }
}
