/*
 * Flattens a WeatherFeed.Data object, with its weather entries, temperatures, address and
 * serialized feed items, into a Parcel and rebuilds it from one. writeToParcel writes a presence
 * marker, then works down through writeData, writeWeather, writeTemperature and writeMeta. The
 * Parcel constructor follows the same path through the read helpers. A nullable nested object
 * carries a -1 or 1 marker and an array carries its length or -1. Each read helper must take
 * values in exactly the order its write helper wrote them. The layout is the one
 * WeatherFeed$$Parcelable writes for the data inside a feed.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class WeatherFeed$Data$$Parcelable implements Parcelable, ParcelWrapper<WeatherFeed.Data> {
    /**
     * The wrapped data, which getParcel returns unchanged. A null value comes back as null.
     */
    private WeatherFeed.Data data;
    /**
     * The public static CREATOR field that Android needs to unparcel this wrapper.
     */
    public static final DataCreator CREATOR = new DataCreator();

    public WeatherFeed$Data$$Parcelable(WeatherFeed.Data feedData) {
        this.data = feedData;
    }

    /**
     * A null value writes only -1. Otherwise it writes 1 and then the fields.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (this.data == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeData(this.data, parcel, i);
    }

    /**
     * Fields go out as current, forecasts, summary, date, items, address, kind, tags, count, title
     * and subtitle, and readData relies on exactly this sequence.
     */
    private void writeData(WeatherFeed.Data feedData, Parcel parcel, int i) {
        if (feedData.current == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeWeather(feedData.current, parcel, i);
        }
        if (feedData.forecasts == null) {
            parcel.writeInt(-1);
        } else {
            // Writes a length rather than 1 because readData uses it to size the array, so an
            // empty array writes 0 and reads back empty, not null.
            parcel.writeInt(feedData.forecasts.length);
            for (WeatherFeed.Weather weather : feedData.forecasts) {
                // Each forecast slot gets its own marker, so null entries survive. For example,
                // [w, null] writes 2, then 1 and w's fields, then -1.
                if (weather == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeWeather(weather, parcel, i);
                }
            }
        }
        parcel.writeString(feedData.summary);
        parcel.writeString(feedData.date);
        if (feedData.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(feedData.items.length);
            for (FeedModels.FeedItem item : feedData.items) {
                parcel.writeSerializable(item);
            }
        }
        if (feedData.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(feedData.address, parcel, i);
        }
        // kind is written with no marker of its own, right after the address block and before the
        // tags length.
        parcel.writeSerializable(feedData.kind);
        if (feedData.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(feedData.tags.length);
            for (FeedModels.FeedItem tag : feedData.tags) {
                parcel.writeSerializable(tag);
            }
        }
        parcel.writeInt(feedData.count);
        parcel.writeString(feedData.title);
        parcel.writeString(feedData.subtitle);
    }

    /**
     * Writes name, then the temperature marker and temperature, then icon and description.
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

    /**
     * Writes no marker here, because the caller writes it before calling.
     */
    private void writeTemperature(WeatherFeed.Temperature temperature, Parcel parcel, int i) {
        parcel.writeInt(temperature.min);
        parcel.writeInt(temperature.max);
        parcel.writeInt(temperature.average);
        parcel.writeString(temperature.unit);
    }

    private void writeMeta(FeedModels.Address address, Parcel parcel, int i) {
        parcel.writeString(address.street);
        parcel.writeString(address.city);
        parcel.writeString(address.region);
        parcel.writeString(address.postal);
        parcel.writeString(address.country);
        parcel.writeString(address.landmark);
    }

    public int describeContents() {
        return 0;
    }

    public WeatherFeed.Data getParcel() {
        return this.data;
    }

    public WeatherFeed$Data$$Parcelable(Parcel parcel) {
        // A -1 marker gives null without reading any further.
        this.data = parcel.readInt() == -1 ? null : readData(parcel);
    }

    private WeatherFeed.Data readData(Parcel parcel) {
        WeatherFeed.Data feedData = new WeatherFeed.Data();
        feedData.current = parcel.readInt() == -1 ? null : readWeather(parcel);
        // Any negative length restores a null array, and the writer only ever uses -1 for that.
        int readInt = parcel.readInt();
        if (readInt < 0) {
            feedData.forecasts = null;
        } else {
            WeatherFeed.Weather[] weatherArr = new WeatherFeed.Weather[readInt];
            for (int i = 0; i < readInt; i++) {
                weatherArr[i] = parcel.readInt() == -1 ? null : readWeather(parcel);
            }
            feedData.forecasts = weatherArr;
        }
        feedData.summary = parcel.readString();
        feedData.date = parcel.readString();
        int readInt2 = parcel.readInt();
        if (readInt2 < 0) {
            feedData.items = null;
        } else {
            // Items come back through readSerializable and a cast, so each stored object must
            // deserialize as a FeedItem or the cast throws ClassCastException.
            FeedModels.FeedItem[] feedItemArr = new FeedModels.FeedItem[readInt2];
            for (int i2 = 0; i2 < readInt2; i2++) {
                feedItemArr[i2] = (FeedModels.FeedItem) parcel.readSerializable();
            }
            feedData.items = feedItemArr;
        }
        feedData.address = parcel.readInt() == -1 ? null : readMeta(parcel);
        // kind is read right after the address block, matching writeData.
        feedData.kind = (FeedModels.FeedKind) parcel.readSerializable();
        int readInt3 = parcel.readInt();
        if (readInt3 < 0) {
            feedData.tags = null;
        } else {
            FeedModels.FeedItem[] tagArr = new FeedModels.FeedItem[readInt3];
            for (int i3 = 0; i3 < readInt3; i3++) {
                tagArr[i3] = (FeedModels.FeedItem) parcel.readSerializable();
            }
            feedData.tags = tagArr;
        }
        // count, title and subtitle are the last three values, read after tags.
        feedData.count = parcel.readInt();
        feedData.title = parcel.readString();
        feedData.subtitle = parcel.readString();
        return feedData;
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

    private FeedModels.Address readMeta(Parcel parcel) {
        FeedModels.Address address = new FeedModels.Address();
        address.street = parcel.readString();
        address.city = parcel.readString();
        address.region = parcel.readString();
        address.postal = parcel.readString();
        address.country = parcel.readString();
        address.landmark = parcel.readString();
        return address;
    }

    /**
     * newArray returns an array of the requested length with every slot null.
     */
    public static final class DataCreator implements Parcelable.Creator<WeatherFeed$Data$$Parcelable> {
        public WeatherFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new WeatherFeed$Data$$Parcelable(parcel);
        }

        public WeatherFeed$Data$$Parcelable[] newArray(int i) {
            return new WeatherFeed$Data$$Parcelable[i];
        }
    }
}
