/*
 * Wraps a WeatherFeed so Android can pass it through a Parcel, writing it field by field and
 * rebuilding it in the same order. writeToParcel goes down through writeWeatherFeed,
 * writeWeatherFeedData, writeWeather, writeTemperature and writeImageUrl. The Parcel constructor,
 * reached through CREATOR, follows the same path with the matching read methods. Each nullable
 * object is preceded by an int marker (-1 for null, 1 for present), and each array is preceded by
 * its length or by -1. Every read method must therefore consume values in exactly the order its
 * write counterpart produced them.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

public class WeatherFeed$$Parcelable
    implements Parcelable,
               org.parceler.ParcelWrapper<com.valvaro.newfeed.data.WeatherFeed> {

  /**
   * The wrapped feed, which may be null; a null feed survives the round trip as the single -1
   * marker.
   */
  private com.valvaro.newfeed.data.WeatherFeed weatherFeed;

  public WeatherFeed$$Parcelable(android.os.Parcel parcel) {
    // Reads the leading marker written by writeToParcel; only -1 means null, so any other value
    // leads into readWeatherFeed.
    weatherFeed = parcel.readInt() == -1 ? null : readWeatherFeed(parcel);
  }

  /**
   * Holds the given feed by reference for later writing; nothing is copied here.
   */
  public WeatherFeed$$Parcelable(com.valvaro.newfeed.data.WeatherFeed feed) {
    weatherFeed = feed;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (weatherFeed == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeWeatherFeed(weatherFeed, parcel, flags);
    }
  }

  private com.valvaro.newfeed.data.WeatherFeed readWeatherFeed(android.os.Parcel parcel) {
    // Builds the feed with its no-argument constructor and sets public fields directly, in the
    // order writeWeatherFeed wrote them: data, updatedTime, preferenceId, cardType, systemTime.
    com.valvaro.newfeed.data.WeatherFeed feed = new com.valvaro.newfeed.data.WeatherFeed();
    feed.data = parcel.readInt() == -1 ? null : readWeatherFeedData(parcel);
    feed.updatedTime = parcel.readString();
    feed.preferenceId = parcel.readInt();
    feed.cardType = parcel.readInt();
    feed.systemTime = parcel.readLong();
    return feed;
  }

  private com.valvaro.newfeed.data.WeatherFeed.Data readWeatherFeedData(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.WeatherFeed.Data data = new com.valvaro.newfeed.data.WeatherFeed.Data();
    data.todayWeather = parcel.readInt() == -1 ? null : readWeather(parcel);
    // This is the array length, or -1 when futureWeather was null. Any negative value leaves the
    // array null, while 0 gives an empty array, so null and empty stay distinct. Example: two
    // entries with the second null arrive as 2, 1, the weather values, then -1, and come back as
    // an array of one Weather followed by null.
    int futureWeatherLength = parcel.readInt();
    com.valvaro.newfeed.data.WeatherFeed.Weather[] weathers = null;
    if (futureWeatherLength >= 0) {
      weathers = new com.valvaro.newfeed.data.WeatherFeed.Weather[futureWeatherLength];
      for (int i = 0; i < futureWeatherLength; i++) {
        // Each slot has its own marker, because elements of the array may be null.
        weathers[i] = parcel.readInt() == -1 ? null : readWeather(parcel);
      }
    }
    data.futureWeather = weathers;
    data.futureWeatherUrl = parcel.readString();
    data.todayWeatherUrl = parcel.readString();
    int ctaLength = parcel.readInt();
    modularity.core.Feed.CallToAction2[] callTocallToAction2 = null;
    if (ctaLength >= 0) {
      callTocallToAction2 = new modularity.core.Feed.CallToAction2[ctaLength];
      for (int i = 0; i < ctaLength; i++) {
        // cta elements carry no marker of their own; each is restored through Java deserialization
        // and cast back to CallToAction2.
        callTocallToAction2[i] = (modularity.core.Feed.CallToAction2) parcel.readSerializable();
      }
    }
    data.cta = callTocallToAction2;
    data.cardIcon = parcel.readInt() == -1 ? null : readImageUrl(parcel);
    // rbd is read as one serialized object with no separate presence marker.
    data.rbd = (modularity.core.Feed.Banner) parcel.readSerializable();
    // callToActions uses the same length-prefix scheme as cta but is a separate field, so the two
    // arrays must stay in this order on both sides.
    int callToActionsLength = parcel.readInt();
    modularity.core.Feed.CallToAction2[] callToActionArray = null;
    if (callToActionsLength >= 0) {
      callToActionArray = new modularity.core.Feed.CallToAction2[callToActionsLength];
      for (int i = 0; i < callToActionsLength; i++) {
        callToActionArray[i] = (modularity.core.Feed.CallToAction2) parcel.readSerializable();
      }
    }
    data.callToActions = callToActionArray;
    // These last three values follow both arrays; changing a write below without changing the
    // matching read shifts every later value.
    data.id = parcel.readInt();
    data.cardSubtitle = parcel.readString();
    data.cardTitle = parcel.readString();
    return data;
  }

  private com.valvaro.newfeed.data.WeatherFeed.Weather readWeather(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.WeatherFeed.Weather weather = new com.valvaro.newfeed.data.WeatherFeed.Weather();
    weather.imageIcon = parcel.readString();
    // Temperature is nested and nullable, so it sits behind its own marker between imageIcon and
    // description.
    weather.temperature = parcel.readInt() == -1 ? null : readTemperature(parcel);
    weather.description = parcel.readString();
    weather.title = parcel.readString();
    return weather;
  }

  private com.valvaro.newfeed.data.WeatherFeed.Temperature readTemperature(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.WeatherFeed.Temperature temperature = new com.valvaro.newfeed.data.WeatherFeed.Temperature();
    // The read order current, min, max, degree follows writeTemperature, not the order the fields
    // are declared in Temperature.
    temperature.current = parcel.readInt();
    temperature.min = parcel.readInt();
    temperature.max = parcel.readInt();
    temperature.degree = parcel.readString();
    return temperature;
  }

  private modularity.core.Feed.ImageUrl readImageUrl(android.os.Parcel parcel) {
    modularity.core.Feed.ImageUrl imageUrl = new modularity.core.Feed.ImageUrl();
    // The six density strings are read in the same unsorted order that writeImageUrl uses; what
    // matters is matching that order.
    imageUrl.xxxhdpi = parcel.readString();
    imageUrl.ldpi = parcel.readString();
    imageUrl.mdpi = parcel.readString();
    imageUrl.xxhdpi = parcel.readString();
    imageUrl.hdpi = parcel.readString();
    imageUrl.xhdpi = parcel.readString();
    return imageUrl;
  }

  private void writeWeatherFeed(com.valvaro.newfeed.data.WeatherFeed feed, android.os.Parcel parcel, int flags) {
    // The marker goes first so that readWeatherFeed knows whether to call readWeatherFeedData
    // before it reads updatedTime.
    if (feed.data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeWeatherFeedData(feed.data, parcel, flags);
    }
    parcel.writeString(feed.updatedTime);
    parcel.writeInt(feed.preferenceId);
    parcel.writeInt(feed.cardType);
    parcel.writeLong(feed.systemTime);
  }

  private void writeWeatherFeedData(com.valvaro.newfeed.data.WeatherFeed.Data data, android.os.Parcel parcel, int flags) {
    if (data.todayWeather == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeWeather(data.todayWeather, parcel, flags);
    }
    if (data.futureWeather == null) {
      parcel.writeInt(-1);
    } else {
      // The length is written before any element so the reader can size its array; each element
      // then gets its own -1/1 marker.
      parcel.writeInt(data.futureWeather.length);
      for (com.valvaro.newfeed.data.WeatherFeed.Weather weather : data.futureWeather) {
        if (weather == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeWeather(weather, parcel, flags);
        }
      }
    }
    parcel.writeString(data.futureWeatherUrl);
    parcel.writeString(data.todayWeatherUrl);
    if (data.cta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.cta.length);
      for (modularity.core.Feed.CallToAction2 callToAction : data.cta) {
        parcel.writeSerializable(callToAction);
      }
    }
    if (data.cardIcon == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeImageUrl(data.cardIcon, parcel, flags);
    }
    parcel.writeSerializable(data.rbd);
    if (data.callToActions == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.callToActions.length);
      for (modularity.core.Feed.CallToAction2 callToAction2 : data.callToActions) {
        parcel.writeSerializable(callToAction2);
      }
    }
    parcel.writeInt(data.id);
    parcel.writeString(data.cardSubtitle);
    parcel.writeString(data.cardTitle);
  }

  /**
   * Writes imageIcon first and title last; readWeather depends on this exact sequence.
   */
  private void writeWeather(com.valvaro.newfeed.data.WeatherFeed.Weather weather, android.os.Parcel parcel, int flags) {
    parcel.writeString(weather.imageIcon);
    if (weather.temperature == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTemperature(weather.temperature, parcel, flags);
    }
    parcel.writeString(weather.description);
    parcel.writeString(weather.title);
  }

  private void writeTemperature(com.valvaro.newfeed.data.WeatherFeed.Temperature temperature, android.os.Parcel parcel, int flags) {
    parcel.writeInt(temperature.current);
    parcel.writeInt(temperature.min);
    parcel.writeInt(temperature.max);
    parcel.writeString(temperature.degree);
  }

  private void writeImageUrl(modularity.core.Feed.ImageUrl imageUrl, android.os.Parcel parcel, int flags) {
    parcel.writeString(imageUrl.xxxhdpi);
    parcel.writeString(imageUrl.ldpi);
    parcel.writeString(imageUrl.mdpi);
    parcel.writeString(imageUrl.xxhdpi);
    parcel.writeString(imageUrl.hdpi);
    parcel.writeString(imageUrl.xhdpi);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public com.valvaro.newfeed.data.WeatherFeed getParcel() {
    // Returns the feed as it was wrapped or as rebuilt from a Parcel; this may be null.
    return weatherFeed;
  }

  /**
   * Android looks up this public static CREATOR field to rebuild the wrapper when it reads it from
   * a Parcel.
   */
  public static final WrapperCreator CREATOR = new WrapperCreator();

  public static final class WrapperCreator implements Parcelable.Creator<WeatherFeed$$Parcelable> {
    @Override
    public WeatherFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new WeatherFeed$$Parcelable(parcel);
    }

    @Override
    public WeatherFeed$$Parcelable[] newArray(int size) {
      // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
      // expects.
      return new WeatherFeed$$Parcelable[size];
    }
  }
}
