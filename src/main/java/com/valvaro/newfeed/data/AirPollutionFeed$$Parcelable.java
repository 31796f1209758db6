package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for AirPollutionFeed; the feed (Serializable, like every Feed) travels as one
 * serialized value after a -1/1 null marker.
 */
public class AirPollutionFeed$$Parcelable
    implements Parcelable, ParcelWrapper<AirPollutionFeed>
{

    private AirPollutionFeed airPollutionFeed$$0;
    public static final Creator<AirPollutionFeed$$Parcelable> CREATOR = new Creator<AirPollutionFeed$$Parcelable>() {
        @Override
        public AirPollutionFeed$$Parcelable createFromParcel(Parcel parcel) {
            return new AirPollutionFeed$$Parcelable(parcel);
        }

        @Override
        public AirPollutionFeed$$Parcelable[] newArray(int size) {
            return new AirPollutionFeed$$Parcelable[size];
        }
    };

    public AirPollutionFeed$$Parcelable(Parcel parcel) {
        airPollutionFeed$$0 = parcel.readInt() == -1 ? null : (AirPollutionFeed) parcel.readSerializable();
    }

    public AirPollutionFeed$$Parcelable(AirPollutionFeed feed) {
        airPollutionFeed$$0 = feed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (airPollutionFeed$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeSerializable(airPollutionFeed$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AirPollutionFeed getParcel() {
        return airPollutionFeed$$0;
    }
}
