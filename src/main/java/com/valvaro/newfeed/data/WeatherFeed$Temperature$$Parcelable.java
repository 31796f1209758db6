/*
 * Carries a WeatherFeed.Temperature through an Android Parcel as a -1/1 presence marker, then
 * current, min and max as ints, then degree as a string. writeToParcel and writeTemperature
 * produce that sequence. The Parcel constructor, reached through CREATOR, consumes it in the same
 * order with readTemperature.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

public class WeatherFeed$Temperature$$Parcelable
    implements Parcelable,
               org.parceler.ParcelWrapper<com.valvaro.newfeed.data.WeatherFeed.Temperature> {

  private com.valvaro.newfeed.data.WeatherFeed.Temperature temperature;

  public WeatherFeed$Temperature$$Parcelable(android.os.Parcel parcel) {
    // Any marker other than -1 is treated as meaning a temperature follows.
    temperature = parcel.readInt() == -1 ? null : readTemperature(parcel);
  }

  public WeatherFeed$Temperature$$Parcelable(com.valvaro.newfeed.data.WeatherFeed.Temperature temperature) {
    this.temperature = temperature;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (temperature == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTemperature(temperature, parcel, flags);
    }
  }

  private com.valvaro.newfeed.data.WeatherFeed.Temperature readTemperature(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.WeatherFeed.Temperature temperature = new com.valvaro.newfeed.data.WeatherFeed.Temperature();
    // This read sequence differs from the order Temperature declares its fields (min, current,
    // max) and must follow writeTemperature instead.
    temperature.current = parcel.readInt();
    temperature.min = parcel.readInt();
    temperature.max = parcel.readInt();
    temperature.degree = parcel.readString();
    return temperature;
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
  public com.valvaro.newfeed.data.WeatherFeed.Temperature getParcel() {
    // Returns the wrapped temperature, which is null when none was wrapped or when the marker read
    // was -1.
    return temperature;
  }

  public static final WrapperCreator CREATOR = new WrapperCreator();

  public static final class WrapperCreator implements Parcelable.Creator<WeatherFeed$Temperature$$Parcelable> {
    @Override
    public WeatherFeed$Temperature$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new WeatherFeed$Temperature$$Parcelable(parcel);
    }

    @Override
    public WeatherFeed$Temperature$$Parcelable[] newArray(int size) {
      return new WeatherFeed$Temperature$$Parcelable[size];
    }
  }
}
