/*
 * Moves a WeatherFeed.Weather, with its nested Temperature, through a Parcel. writeToParcel writes
 * a presence marker, then calls writeWeather. writeWeather writes name, a temperature marker and
 * the temperature's fields, then icon and description. The Parcel constructor reads them back
 * through readWeather and readTemperature in that same order. At both the weather and the
 * temperature level, a -1 marker stands for null.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class WeatherFeed$Weather$$Parcelable implements Parcelable, ParcelWrapper<WeatherFeed.Weather> {
    private WeatherFeed.Weather weather;
    public static final WeatherCreator CREATOR = new WeatherCreator();

    public WeatherFeed$Weather$$Parcelable(WeatherFeed.Weather weather) {
        this.weather = weather;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (this.weather == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeWeather(this.weather, parcel, i);
    }

    /**
     * For example, a weather with a null temperature writes name, -1, icon, description, and
     * readWeather then skips readTemperature.
     */
    private void writeWeather(WeatherFeed.Weather weather, Parcel parcel, int i) {
        parcel.writeString(weather.name);
        if (weather.temperature == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTemperature(weather.temperature, parcel, i);
        }
        parcel.writeString(weather.icon);
        parcel.writeString(weather.description);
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

    public WeatherFeed.Weather getParcel() {
        return this.weather;
    }

    /**
     * The marker read first matches the one writeToParcel wrote before the fields.
     */
    public WeatherFeed$Weather$$Parcelable(Parcel parcel) {
        this.weather = parcel.readInt() == -1 ? null : readWeather(parcel);
    }

    private WeatherFeed.Weather readWeather(Parcel parcel) {
        WeatherFeed.Weather weather = new WeatherFeed.Weather();
        weather.name = parcel.readString();
        weather.temperature = parcel.readInt() == -1 ? null : readTemperature(parcel);
        weather.icon = parcel.readString();
        weather.description = parcel.readString();
        return weather;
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
     * The public static CREATOR that Android uses to rebuild the wrapper from a Parcel.
     */
    public static final class WeatherCreator implements Parcelable.Creator<WeatherFeed$Weather$$Parcelable> {
        public WeatherFeed$Weather$$Parcelable createFromParcel(Parcel parcel) {
            return new WeatherFeed$Weather$$Parcelable(parcel);
        }

        public WeatherFeed$Weather$$Parcelable[] newArray(int i) {
            return new WeatherFeed$Weather$$Parcelable[i];
        }
    }
}
