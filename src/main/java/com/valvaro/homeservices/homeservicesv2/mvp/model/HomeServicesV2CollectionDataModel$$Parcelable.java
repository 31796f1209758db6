/*
 * Wraps a HomeServicesV2CollectionDataModel so Android can pass it through a Parcel, writing and
 * reading its fields in one fixed order. writeToParcel puts a -1 marker for a null model, or 1
 * followed by itemId, deepLink, title and then the image URL block. The Parcel constructor,
 * reached through CREATOR, reads the same sequence back into a new model. The nested ImageUrl is
 * framed the same way, with its own -1/1 marker before its six density strings. Readers and
 * writers must stay in lockstep: a field added or reordered on one side has to change on the
 * other, or later reads pick up the wrong values.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesV2CollectionDataModel$$Parcelable
    implements Parcelable, ParcelWrapper<HomeServicesV2CollectionDataModel> {

  private HomeServicesV2CollectionDataModel collectionDataModel;

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
   */
  public static final CollectionDataModelCreator CREATOR = new CollectionDataModelCreator();

  @SuppressWarnings("unused")
  public HomeServicesV2CollectionDataModel$$Parcelable(Parcel parcel) {
    // Only -1 means absent; any other leading int is taken as a model to read.
    this.collectionDataModel = parcel.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(parcel);
  }

  @SuppressWarnings("unused")
  public HomeServicesV2CollectionDataModel$$Parcelable(HomeServicesV2CollectionDataModel model) {
    this.collectionDataModel = model;
  }

  @Override
  public int describeContents() {
    // 0 declares that the flattened data holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (collectionDataModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(collectionDataModel, parcel, flags);
    }
  }

  /**
   * Reads the three strings and then the ImageUrl marker in the order the matching writer emits
   * them; a -1 marker leaves imageUrlWrapper null.
   */
  private HomeServicesV2CollectionDataModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(
          Parcel parcel) {
    HomeServicesV2CollectionDataModel model = new HomeServicesV2CollectionDataModel();
    model.itemId = parcel.readString();
    model.deepLink = parcel.readString();
    model.title = parcel.readString();
    model.imageUrlWrapper = parcel.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(parcel);
    return model;
  }

  private ImageUrl readcom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(
          Parcel parcel) {
    ImageUrl imageUrl = new ImageUrl();
    // The density order here, xxxhdpi first and xhdpi last, must match the ImageUrl writer
    // exactly, since Parcel strings carry no field names.
    imageUrl.xxxhdpi = parcel.readString();
    imageUrl.ldpi = parcel.readString();
    imageUrl.mdpi = parcel.readString();
    imageUrl.xxhdpi = parcel.readString();
    imageUrl.hdpi = parcel.readString();
    imageUrl.xhdpi = parcel.readString();
    return imageUrl;
  }

  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(
          HomeServicesV2CollectionDataModel model, Parcel parcel, int flags) {
    parcel.writeString(model.itemId);
    parcel.writeString(model.deepLink);
    parcel.writeString(model.title);
    if (model.imageUrlWrapper == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(model.imageUrlWrapper, parcel, flags);
    }
  }

  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(
          ImageUrl imageUrl, Parcel parcel, int flags) {
    parcel.writeString(imageUrl.xxxhdpi);
    parcel.writeString(imageUrl.ldpi);
    parcel.writeString(imageUrl.mdpi);
    parcel.writeString(imageUrl.xxhdpi);
    parcel.writeString(imageUrl.hdpi);
    parcel.writeString(imageUrl.xhdpi);
  }

  @Override
  public HomeServicesV2CollectionDataModel getParcel() {
    return collectionDataModel;
  }

  public static final class CollectionDataModelCreator implements Parcelable.Creator<HomeServicesV2CollectionDataModel$$Parcelable> {
    @Override
    public HomeServicesV2CollectionDataModel$$Parcelable createFromParcel(Parcel parcel) {
      return new HomeServicesV2CollectionDataModel$$Parcelable(parcel);
    }

    @Override
    public HomeServicesV2CollectionDataModel$$Parcelable[] newArray(int size) {
      return new HomeServicesV2CollectionDataModel$$Parcelable[size];
    }
  }
}
