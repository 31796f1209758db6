/*
 * Sends a single WeatherFeed.Weather through an Android Parcel and rebuilds it. writeToParcel
 * writes a presence marker, then writeWeather writes imageIcon, then the temperature behind its
 * own marker through writeTemperature, then description and title. The constructor that takes a
 * Parcel, used by CREATOR, walks the same sequence through readWeather and readTemperature. This
 * Weather and Temperature layout is the same one nested inside the Data and feed wrappers.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

public class WeatherFeed$Weather$$Parcelable
    implements Parcelable,
               org.parceler.ParcelWrapper<com.valvaro.newfeed.data.WeatherFeed.Weather> {

  private com.valvaro.newfeed.data.WeatherFeed.Weather weather;

  public WeatherFeed$Weather$$Parcelable(android.os.Parcel parcel) {
    // A -1 marker gives a null weather; otherwise readWeather consumes the rest of the values.
    weather = parcel.readInt() == -1 ? null : readWeather(parcel);
  }

  public WeatherFeed$Weather$$Parcelable(com.valvaro.newfeed.data.WeatherFeed.Weather weather) {
    this.weather = weather;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (weather == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeWeather(weather, parcel, flags);
    }
  }

  private com.valvaro.newfeed.data.WeatherFeed.Weather readWeather(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.WeatherFeed.Weather weather = new com.valvaro.newfeed.data.WeatherFeed.Weather();
    weather.imageIcon = parcel.readString();
    // The temperature marker sits between imageIcon and description, so it must be read at exactly
    // this point. A -1 leaves temperature null, and none of the four temperature values are read.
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

  private void writeWeather(com.valvaro.newfeed.data.WeatherFeed.Weather weather, android.os.Parcel parcel, int flags) {
    parcel.writeString(weather.imageIcon);
    // A null temperature writes only -1, so no Temperature values follow it in the stream.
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

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.newfeed.data.WeatherFeed.Weather getParcel() {
    // May be null, either because null was wrapped at construction or because a -1 marker was
    // read.
    return weather;
  }

  public static final WrapperCreator CREATOR = new WrapperCreator();

  public static final class WrapperCreator implements Parcelable.Creator<WeatherFeed$Weather$$Parcelable> {
    @Override
    public WeatherFeed$Weather$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new WeatherFeed$Weather$$Parcelable(parcel);
    }

    @Override
    public WeatherFeed$Weather$$Parcelable[] newArray(int size) {
      return new WeatherFeed$Weather$$Parcelable[size];
    }
  }
}
