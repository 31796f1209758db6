/*
 * Lets a WeatherFeed.Data travel on its own through an Android Parcel, without an enclosing
 * WeatherFeed. writeToParcel writes a presence marker and then walks the data through
 * writeWeatherFeedData into writeWeather, writeTemperature and writeImageUrl. The constructor that
 * takes a Parcel, called from CREATOR, reads the stream back through the read methods of the same
 * names. The layout matches the one WeatherFeed$$Parcelable nests inside a feed, and each read
 * method must take values in the same sequence its write method put them.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

public class WeatherFeed$Data$$Parcelable
    implements Parcelable,
               org.parceler.ParcelWrapper<com.valvaro.newfeed.data.WeatherFeed.Data> {

  /**
   * Held by reference; a null value is written as -1.
   */
  private com.valvaro.newfeed.data.WeatherFeed.Data data;

  public WeatherFeed$Data$$Parcelable(android.os.Parcel parcel) {
    // Only a -1 marker yields null; any other int is taken to mean that a Data block follows.
    data = parcel.readInt() == -1 ? null : readWeatherFeedData(parcel);
  }

  public WeatherFeed$Data$$Parcelable(com.valvaro.newfeed.data.WeatherFeed.Data data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeWeatherFeedData(data, parcel, flags);
    }
  }

  private com.valvaro.newfeed.data.WeatherFeed.Data readWeatherFeedData(android.os.Parcel parcel) {
    // A fresh Data is filled straight through its public fields with no checks on the values. The
    // method assumes the stream follows the layout of writeWeatherFeedData.
    com.valvaro.newfeed.data.WeatherFeed.Data data = new com.valvaro.newfeed.data.WeatherFeed.Data();
    data.todayWeather = parcel.readInt() == -1 ? null : readWeather(parcel);
    // This is the length of futureWeather, or -1 when it was null. Negative values other than -1
    // also give null, and zero gives an empty array. Example: a three-element array is written as
    // 3 followed by three marker-plus-weather groups, and is read into a new array of length 3.
    int futureWeatherLength = parcel.readInt();
    com.valvaro.newfeed.data.WeatherFeed.Weather[] weathers = null;
    if (futureWeatherLength >= 0) {
      weathers = new com.valvaro.newfeed.data.WeatherFeed.Weather[futureWeatherLength];
      for (int i = 0; i < futureWeatherLength; i++) {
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
        // Elements come back through Java deserialization one at a time, each cast to
        // CallToAction2, with no marker per element.
        callTocallToAction2[i] = (modularity.core.Feed.CallToAction2) parcel.readSerializable();
      }
    }
    data.cta = callTocallToAction2;
    // cardIcon reuses the -1/1 marker; when the icon is present, readImageUrl then consumes six
    // strings.
    data.cardIcon = parcel.readInt() == -1 ? null : readImageUrl(parcel);
    // rbd has no marker of its own and is deserialized directly as a Banner.
    data.rbd = (modularity.core.Feed.Banner) parcel.readSerializable();
    int callToActionsLength = parcel.readInt();
    modularity.core.Feed.CallToAction2[] callToActionArray = null;
    if (callToActionsLength >= 0) {
      callToActionArray = new modularity.core.Feed.CallToAction2[callToActionsLength];
      for (int i = 0; i < callToActionsLength; i++) {
        callToActionArray[i] = (modularity.core.Feed.CallToAction2) parcel.readSerializable();
      }
    }
    data.callToActions = callToActionArray;
    // id, cardSubtitle and cardTitle close the block. They are read after every array, so a length
    // that disagrees with the written one misplaces all three.
    data.id = parcel.readInt();
    data.cardSubtitle = parcel.readString();
    data.cardTitle = parcel.readString();
    return data;
  }

  private com.valvaro.newfeed.data.WeatherFeed.Weather readWeather(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.WeatherFeed.Weather weather = new com.valvaro.newfeed.data.WeatherFeed.Weather();
    weather.imageIcon = parcel.readString();
    weather.temperature = parcel.readInt() == -1 ? null : readTemperature(parcel);
    weather.description = parcel.readString();
    weather.title = parcel.readString();
    return weather;
  }

  private com.valvaro.newfeed.data.WeatherFeed.Temperature readTemperature(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.WeatherFeed.Temperature temperature = new com.valvaro.newfeed.data.WeatherFeed.Temperature();
    temperature.current = parcel.readInt();
    temperature.min = parcel.readInt();
    temperature.max = parcel.readInt();
    temperature.degree = parcel.readString();
    return temperature;
  }

  private modularity.core.Feed.ImageUrl readImageUrl(android.os.Parcel parcel) {
    modularity.core.Feed.ImageUrl imageUrl = new modularity.core.Feed.ImageUrl();
    imageUrl.xxxhdpi = parcel.readString();
    imageUrl.ldpi = parcel.readString();
    imageUrl.mdpi = parcel.readString();
    imageUrl.xxhdpi = parcel.readString();
    imageUrl.hdpi = parcel.readString();
    imageUrl.xhdpi = parcel.readString();
    return imageUrl;
  }

  private void writeWeatherFeedData(com.valvaro.newfeed.data.WeatherFeed.Data data, android.os.Parcel parcel, int flags) {
    // todayWeather's marker is written before futureWeather's length, so readWeatherFeedData meets
    // them in this order.
    if (data.todayWeather == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeWeather(data.todayWeather, parcel, flags);
    }
    if (data.futureWeather == null) {
      parcel.writeInt(-1);
    } else {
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
    // cta and callToActions are each written as a length followed by serialized elements, in this
    // order, to match the reader's two loops.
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

  private void writeWeather(com.valvaro.newfeed.data.WeatherFeed.Weather weather, android.os.Parcel parcel, int flags) {
    // imageIcon comes before the temperature marker, and readWeather reads them the same way.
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
    // Writes current, min, max, then degree, the order that readTemperature expects.
    parcel.writeInt(temperature.current);
    parcel.writeInt(temperature.min);
    parcel.writeInt(temperature.max);
    parcel.writeString(temperature.degree);
  }

  private void writeImageUrl(modularity.core.Feed.ImageUrl imageUrl, android.os.Parcel parcel, int flags) {
    // Writes the density strings in the order that readImageUrl reads them.
    parcel.writeString(imageUrl.xxxhdpi);
    parcel.writeString(imageUrl.ldpi);
    parcel.writeString(imageUrl.mdpi);
    parcel.writeString(imageUrl.xxhdpi);
    parcel.writeString(imageUrl.hdpi);
    parcel.writeString(imageUrl.xhdpi);
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors.
    return 0;
  }

  @Override
  public com.valvaro.newfeed.data.WeatherFeed.Data getParcel() {
    // Gives back the wrapped Data, which is null when a -1 marker was read.
    return data;
  }

  /**
   * Android uses this public static creator to rebuild the wrapper from a Parcel.
   */
  public static final WrapperCreator CREATOR = new WrapperCreator();

  public static final class WrapperCreator implements Parcelable.Creator<WeatherFeed$Data$$Parcelable> {
    @Override
    public WeatherFeed$Data$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new WeatherFeed$Data$$Parcelable(parcel);
    }

    @Override
    public WeatherFeed$Data$$Parcelable[] newArray(int size) {
      return new WeatherFeed$Data$$Parcelable[size];
    }
  }
}
