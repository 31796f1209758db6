/*
 * Carries a city model across an Android Parcel and hands it back through getParcel. The parcel
 * constructor reads a presence marker and then the fields. writeToParcel writes the same marker
 * and then the same fields in the same order. CREATOR lets the platform rebuild the wrapper from a
 * parcel.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2CityModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2CityModel> {

  private com.valvaro.outstationv2.mvp.model.OutstationV2CityModel cityModel;

  public static final OutstationV2CityModel$$Parcelable.Creator CREATOR = new Creator();

  public OutstationV2CityModel$$Parcelable(Parcel parcel) {
    // A leading -1 means the model was null and nothing else follows. Any other int means a name
    // and an id come next.
    this.cityModel = parcel.readInt() == -1 ? null : readOutstationV2CityModel(parcel);
  }

  public OutstationV2CityModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2CityModel model) {
    this.cityModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (cityModel == null) {
      // Wrapping null writes only this -1, so reading it back gives a null model.
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeOutstationV2CityModel(cityModel, parcel, flags);
    }
  }

  private com.valvaro.outstationv2.mvp.model.OutstationV2CityModel readOutstationV2CityModel(Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2CityModel model;
    model = new com.valvaro.outstationv2.mvp.model.OutstationV2CityModel();
    // Reads must follow the write order, string then long, or the id and name are misread.
    model.cityName = parcel.readString();
    model.cityId = parcel.readLong();
    return model;

  }

  private void writeOutstationV2CityModel(com.valvaro.outstationv2.mvp.model.OutstationV2CityModel model, Parcel parcel, int flags) {
    // Kept in the same order as readOutstationV2CityModel.
    parcel.writeString(model.cityName);
    parcel.writeLong(model.cityId);

  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public com.valvaro.outstationv2.mvp.model.OutstationV2CityModel getParcel() {
    return cityModel;
  }

  public static final class Creator implements Parcelable.Creator<OutstationV2CityModel$$Parcelable> {
    @Override
    public OutstationV2CityModel$$Parcelable createFromParcel(Parcel parcel) {
      return new OutstationV2CityModel$$Parcelable(parcel);
    }

    @Override
    public OutstationV2CityModel$$Parcelable[] newArray(int size) {
      return new OutstationV2CityModel$$Parcelable[size];
    }
  }
}
