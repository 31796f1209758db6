/*
 * Flattens a WeatherFeed tree into an Android Parcel and rebuilds it from one, and wraps the feed
 * so it can go wherever a Parcelable is needed, with getParcel from ParcelWrapper returning it.
 * writeToParcel works down through feed, data, weather, temperature and address, using one write
 * helper for each type. The Parcel constructor walks the same tree with a matching read helper for
 * each. A nullable object is preceded by an int marker, -1 for null and 1 for present, and an
 * array by its length or -1. A Parcel stores no field names, so each reader must take values in
 * exactly the order and type its writer put them in.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class WeatherFeed$$Parcelable implements Parcelable, ParcelWrapper<WeatherFeed> {
    /**
     * The wrapped feed. It may be null, which is written as a lone -1 marker and read back as
     * null.
     */
    private WeatherFeed feed;
    /**
     * Android finds this public static field by the name CREATOR and uses it to rebuild the
     * wrapper from a Parcel.
     */
    public static final WeatherFeedCreator CREATOR = new WeatherFeedCreator();

    public WeatherFeed$$Parcelable(WeatherFeed feed) {
        this.feed = feed;
    }

    /**
     * The leading marker lets the Parcel constructor tell a null feed from a present one before it
     * reads any fields.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (this.feed == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeFeed(this.feed, parcel, i);
    }

    /**
     * Writes the data marker and data, then location, index, size and timestamp, which is the
     * order readFeed reads them in. Reordering only one side shifts every later value.
     */
    private void writeFeed(WeatherFeed feed, Parcel parcel, int i) {
        if (feed.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(feed.data, parcel, i);
        }
        parcel.writeString(feed.location);
        parcel.writeInt(feed.index);
        parcel.writeInt(feed.size);
        parcel.writeLong(feed.timestamp);
    }

    /**
     * A presence marker is 1, but an array stores its length, so an empty array writes 0 and comes
     * back empty rather than null. For example, two forecasts whose second entry is null write 2,
     * then 1 and the first weather's fields, then -1.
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
            parcel.writeInt(feedData.forecasts.length);
            for (WeatherFeed.Weather weather : feedData.forecasts) {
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
                // Items and tags go through Java serialization and are read back with
                // readSerializable and a cast.
                parcel.writeSerializable(item);
            }
        }
        if (feedData.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(feedData.address, parcel, i);
        }
        // kind has no marker of its own and sits between the address block and the tags length,
        // where readData expects it.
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
     * Writes name, then a temperature marker and the temperature, then icon and description.
     * readWeather reads them in the same sequence.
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
     * Writes three ints followed by the unit string, with no marker, because each caller writes
     * the marker first.
     */
    private void writeTemperature(WeatherFeed.Temperature temperature, Parcel parcel, int i) {
        parcel.writeInt(temperature.min);
        parcel.writeInt(temperature.max);
        parcel.writeInt(temperature.average);
        parcel.writeString(temperature.unit);
    }

    /**
     * Writes six address strings in a fixed order, and readMeta reads them back in the same order.
     */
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

    public WeatherFeed getParcel() {
        return this.feed;
    }

    /**
     * Any marker other than -1 counts as present, so readFeed runs on the 1 that writeToParcel
     * wrote.
     */
    public WeatherFeed$$Parcelable(Parcel parcel) {
        WeatherFeed feed = null;
        if (parcel.readInt() != -1) {
            feed = readFeed(parcel);
        }
        this.feed = feed;
    }

    private WeatherFeed readFeed(Parcel parcel) {
        WeatherFeed feed = new WeatherFeed();
        // The data marker is read first because writeFeed wrote it before location.
        feed.data = parcel.readInt() == -1 ? null : readData(parcel);
        feed.location = parcel.readString();
        feed.index = parcel.readInt();
        feed.size = parcel.readInt();
        feed.timestamp = parcel.readLong();
        return feed;
    }

    private WeatherFeed.Data readData(Parcel parcel) {
        WeatherFeed.Data feedData = new WeatherFeed.Data();
        feedData.current = parcel.readInt() == -1 ? null : readWeather(parcel);
        // A negative length means the array was null. Otherwise an array of that size is filled,
        // and each slot checks its own marker.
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
            // For example, a stored length of 3 allocates three slots and makes three
            // readSerializable calls.
            FeedModels.FeedItem[] feedItemArr = new FeedModels.FeedItem[readInt2];
            for (int i2 = 0; i2 < readInt2; i2++) {
                feedItemArr[i2] = (FeedModels.FeedItem) parcel.readSerializable();
            }
            feedData.items = feedItemArr;
        }
        feedData.address = parcel.readInt() == -1 ? null : readMeta(parcel);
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
        feedData.count = parcel.readInt();
        feedData.title = parcel.readString();
        feedData.subtitle = parcel.readString();
        return feedData;
    }

    /**
     * Builds a Weather with the no-argument constructor and assigns its fields directly, so both
     * must stay accessible from this package.
     */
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
     * newArray only allocates an array of the requested size, with every slot null.
     */
    public static final class WeatherFeedCreator implements Parcelable.Creator<WeatherFeed$$Parcelable> {
        public WeatherFeed$$Parcelable createFromParcel(Parcel parcel) {
            return new WeatherFeed$$Parcelable(parcel);
        }

        public WeatherFeed$$Parcelable[] newArray(int i) {
            return new WeatherFeed$$Parcelable[i];
        }
    }
}
