/*
 * Writes a WeatherFeed.Temperature into a Parcel as a presence marker followed by the min, max and
 * average ints and the unit string, then rebuilds it in that same order. The wrapper also returns
 * the temperature through getParcel from ParcelWrapper.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class WeatherFeed$Temperature$$Parcelable implements Parcelable, ParcelWrapper<WeatherFeed.Temperature> {
    private WeatherFeed.Temperature temperature;
    public static final TemperatureCreator CREATOR = new TemperatureCreator();

    public WeatherFeed$Temperature$$Parcelable(WeatherFeed.Temperature temperature) {
        this.temperature = temperature;
    }

    /**
     * A null temperature is written as a single -1 and nothing else.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (this.temperature == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeTemperature(this.temperature, parcel, i);
    }

    private void writeTemperature(WeatherFeed.Temperature temperature, Parcel parcel, int i) {
        parcel.writeInt(temperature.min);
        parcel.writeInt(temperature.max);
        parcel.writeInt(temperature.average);
        parcel.writeString(temperature.unit);
    }

    public int describeContents() {
        return 0;
    }

    public WeatherFeed.Temperature getParcel() {
        return this.temperature;
    }

    public WeatherFeed$Temperature$$Parcelable(Parcel parcel) {
        // Any marker except -1 calls readTemperature, which must read the three ints before the
        // string, the order writeTemperature wrote them in.
        this.temperature = parcel.readInt() == -1 ? null : readTemperature(parcel);
    }

    private WeatherFeed.Temperature readTemperature(Parcel parcel) {
        WeatherFeed.Temperature temperature = new WeatherFeed.Temperature();
        temperature.min = parcel.readInt();
        temperature.max = parcel.readInt();
        temperature.average = parcel.readInt();
        temperature.unit = parcel.readString();
        return temperature;
    }

    /**
     * Android finds this creator through the public static CREATOR field.
     */
    public static final class TemperatureCreator implements Parcelable.Creator<WeatherFeed$Temperature$$Parcelable> {
        public WeatherFeed$Temperature$$Parcelable createFromParcel(Parcel parcel) {
            return new WeatherFeed$Temperature$$Parcelable(parcel);
        }

        public WeatherFeed$Temperature$$Parcelable[] newArray(int i) {
            return new WeatherFeed$Temperature$$Parcelable[i];
        }
    }
}
