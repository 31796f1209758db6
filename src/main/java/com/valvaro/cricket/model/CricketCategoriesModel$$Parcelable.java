/*
 * Converts a CricketCategoriesModel to and from an Android Parcel as four flat fields behind a
 * -1/1 presence flag. The writer emits isDefault, name, viewType and id in that order, and the
 * reader consumes them in the same order, so the two private methods must change together. CREATOR
 * is the entry point Android uses to rebuild the wrapper.
 */
package com.valvaro.cricket.model;

import org.parceler.ParcelWrapper;

@SuppressWarnings("WeakerAccess")
public class CricketCategoriesModel$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<CricketCategoriesModel>
{

  /**
   * Null is allowed and is written as a lone -1.
   */
  private CricketCategoriesModel cricketCategoriesModel;
  @SuppressWarnings("UnusedDeclaration")
  public final static com.valvaro.cricket.model.CricketCategoriesModel$$Parcelable.CricketCategoriesParcelCreator CREATOR = new com.valvaro.cricket.model.CricketCategoriesModel$$Parcelable.CricketCategoriesParcelCreator();

  public CricketCategoriesModel$$Parcelable(android.os.Parcel parcel) {
    // A flag of -1 gives a null model; otherwise four fields follow.
    cricketCategoriesModel = ((parcel.readInt() == -1)?null:readcom_valvaro_cricket_model_CricketCategoriesModel(parcel));
  }

  public CricketCategoriesModel$$Parcelable(CricketCategoriesModel model) {
    cricketCategoriesModel = model;
  }

  @Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (cricketCategoriesModel == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writecom_valvaro_cricket_model_CricketCategoriesModel(cricketCategoriesModel , parcel , flags);
    }
  }

  private CricketCategoriesModel readcom_valvaro_cricket_model_CricketCategoriesModel(android.os.Parcel parcel) {
    CricketCategoriesModel model = new CricketCategoriesModel();
    // The order int, String, int, int must match the writer and differs from declaration order. A
    // new field must be added at the same position in both methods.
    model .isDefault = parcel .readInt();
    model .name = parcel .readString();
    model .viewType = parcel .readInt();
    model .id = parcel .readInt();
    return model;
  }

  private void writecom_valvaro_cricket_model_CricketCategoriesModel(CricketCategoriesModel model, android.os.Parcel parcel, int flags) {
    // For isDefault 1, name "A", viewType 2 and id 7, this writes 1, "A", 2, 7 after the presence
    // flag.
    parcel .writeInt(model .isDefault);
    parcel .writeString(model .name);
    parcel .writeInt(model .viewType);
    parcel .writeInt(model .id);
  }

  @Override
public int describeContents() {
    return  0;
  }

  @Override
public CricketCategoriesModel getParcel() {
    // Returns null if the parcel held -1.
    return cricketCategoriesModel;
  }

  @SuppressWarnings("ParcelCreator")
  public final static class CricketCategoriesParcelCreator
      implements android.os.Parcelable.Creator<com.valvaro.cricket.model.CricketCategoriesModel$$Parcelable>
  {


    @Override
    public com.valvaro.cricket.model.CricketCategoriesModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.valvaro.cricket.model.CricketCategoriesModel$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.cricket.model.CricketCategoriesModel$$Parcelable[] newArray(int size) {
      return new com.valvaro.cricket.model.CricketCategoriesModel$$Parcelable[size];
    }

  }

}
