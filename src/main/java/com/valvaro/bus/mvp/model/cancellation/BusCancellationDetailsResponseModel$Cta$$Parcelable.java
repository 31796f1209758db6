/*
 * Moves a Cta object through an Android Parcel as a presence marker followed by an int actionType
 * and two strings, deeplink and text. The Parcel constructor, reached through CREATOR, mirrors
 * writeToParcel field for field, and getParcel returns the restored object.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationDetailsResponseModel$Cta$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationDetailsResponseModel.Cta> {

    private BusCancellationDetailsResponseModel.Cta cta$$0;

    public static final BusCancellationDetailsResponseModel$Cta$$Parcelable.Creator$$1 CREATOR = new BusCancellationDetailsResponseModel$Cta$$Parcelable.Creator$$1();
    public BusCancellationDetailsResponseModel$Cta$$Parcelable(Parcel parcel$$2) {
        // Only -1 means null; any other marker leads to reading the three fields.
        cta$$0 = parcel$$2.readInt() == -1 ? null : readcom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$Cta(parcel$$2);
    }

    public BusCancellationDetailsResponseModel$Cta$$Parcelable(BusCancellationDetailsResponseModel.Cta cta$$2) {
        cta$$0 = cta$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        if (cta$$0 == null) {
            parcel$$3.writeInt(-1);
        } else {
            parcel$$3.writeInt(1);
            writecom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$Cta(cta$$0, parcel$$3, flags);
        }
    }

    private BusCancellationDetailsResponseModel.Cta readcom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$Cta(Parcel parcel$$4) {
        // Built with the no-argument constructor and filled by direct field assignment.
        BusCancellationDetailsResponseModel.Cta cta$$1 = new BusCancellationDetailsResponseModel.Cta();
        // actionType is read first as an int, matching the writer's first writeInt.
        cta$$1.actionType = parcel$$4.readInt();
        // deeplink is read before text; both are strings, so a reversed order on one side would
        // silently exchange them.
        cta$$1.deeplink = parcel$$4.readString();
        cta$$1.text = parcel$$4.readString();
        return cta$$1;
    }

    private void writecom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$Cta(BusCancellationDetailsResponseModel.Cta cta$$3, Parcel parcel$$5, int flags) {
        // This order sets the layout the read method depends on. Null strings survive the round
        // trip as null.
        parcel$$5.writeInt(cta$$3.actionType);
        parcel$$5.writeString(cta$$3.deeplink);
        parcel$$5.writeString(cta$$3.text);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusCancellationDetailsResponseModel.Cta getParcel() {
        return cta$$0;
    }

    /**
     * Android finds this through the static CREATOR field to rebuild wrappers from a Parcel and to
     * allocate typed arrays of them.
     */
    static public class Creator$$1 implements Parcelable.Creator<BusCancellationDetailsResponseModel$Cta$$Parcelable> {
        @Override
        public BusCancellationDetailsResponseModel$Cta$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new BusCancellationDetailsResponseModel$Cta$$Parcelable(parcel$$0);
        }

        @Override
        public BusCancellationDetailsResponseModel$Cta$$Parcelable[] newArray(int size) {
            return new BusCancellationDetailsResponseModel$Cta$$Parcelable[size];
        }
    }
}
