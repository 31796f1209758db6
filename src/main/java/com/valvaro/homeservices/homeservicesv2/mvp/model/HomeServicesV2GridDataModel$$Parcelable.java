/*
 * Lets a HomeServicesV2GridDataModel travel through an Android Parcel along with its list of
 * collection items and their image URLs. writeToParcel emits a -1/1 presence marker, then
 * gridName, the item list, collectionIndex, gridId and visibleCount. The Parcel constructor,
 * reached through CREATOR, rebuilds a new model from the same sequence. The list is written as a
 * count followed by each item with its own marker, and each item nests its ImageUrl block the same
 * way. The item and ImageUrl helpers here repeat those in the collection wrapper, so a layout
 * change must be applied to every copy.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HomeServicesV2GridDataModel$$Parcelable
    implements Parcelable, ParcelWrapper<HomeServicesV2GridDataModel> {

  private HomeServicesV2GridDataModel gridDataModel;

  /**
   * Android looks up this static CREATOR field to rebuild the grid wrapper from a Parcel.
   */
  public static final GridDataModelCreator CREATOR = new GridDataModelCreator();

  @SuppressWarnings("unused")
  public HomeServicesV2GridDataModel$$Parcelable(Parcel parcel) {
    this.gridDataModel = parcel.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(parcel);
  }

  @SuppressWarnings("unused")
  public HomeServicesV2GridDataModel$$Parcelable(HomeServicesV2GridDataModel model) {
    this.gridDataModel = model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (gridDataModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(gridDataModel, parcel, flags);
    }
  }

  private HomeServicesV2GridDataModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(
          Parcel parcel) {
    HomeServicesV2GridDataModel model = new HomeServicesV2GridDataModel();
    model.gridName = parcel.readString();
    // The count doubles as a null flag: a negative value yields a null list, while 0 yields an
    // empty ArrayList, so null and empty survive the round trip as distinct values.
    int count = parcel.readInt();
    List<HomeServicesV2CollectionDataModel> list;
    if (count < 0) {
      list = null;
    } else {
      list = new ArrayList<HomeServicesV2CollectionDataModel>();
      for (int i = 0; i < count; i++) {
        // Each entry carries its own marker, so null items keep their positions; for example a
        // count of 3 with markers 1, -1, 1 gives a list of item, null, item.
        list.add(parcel.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(parcel));
      }
    }
    model.homeServicesV2CollectionDataModelList = list;
    // collectionIndex, gridId and visibleCount come after the list, not in the model's declared
    // order, because the writer puts them there; reading them earlier would misalign every value.
    model.collectionIndex = parcel.readInt();
    model.gridId = parcel.readString();
    model.visibleCount = parcel.readInt();
    return model;
  }

  /**
   * Reads one item's three strings and then its ImageUrl marker; -1 leaves imageUrlWrapper null.
   */
  private HomeServicesV2CollectionDataModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(
          Parcel parcel) {
    HomeServicesV2CollectionDataModel collectionDataModel = new HomeServicesV2CollectionDataModel();
    collectionDataModel.itemId = parcel.readString();
    collectionDataModel.deepLink = parcel.readString();
    collectionDataModel.title = parcel.readString();
    collectionDataModel.imageUrlWrapper = parcel.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(parcel);
    return collectionDataModel;
  }

  private ImageUrl readcom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(
          Parcel parcel) {
    ImageUrl imageUrl = new ImageUrl();
    imageUrl.xxxhdpi = parcel.readString();
    imageUrl.ldpi = parcel.readString();
    imageUrl.mdpi = parcel.readString();
    imageUrl.xxhdpi = parcel.readString();
    imageUrl.hdpi = parcel.readString();
    imageUrl.xhdpi = parcel.readString();
    return imageUrl;
  }

  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(
          HomeServicesV2GridDataModel model, Parcel parcel, int flags) {
    parcel.writeString(model.gridName);
    // A null list writes only -1 and no entries; a list of two items with the second null writes
    // 2, then 1 plus the first item's fields, then -1.
    if (model.homeServicesV2CollectionDataModelList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.homeServicesV2CollectionDataModelList.size());
      for (HomeServicesV2CollectionDataModel homeServicesV2CollectionDataModel : model.homeServicesV2CollectionDataModelList) {
        if (homeServicesV2CollectionDataModel == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(homeServicesV2CollectionDataModel, parcel, flags);
        }
      }
    }
    parcel.writeInt(model.collectionIndex);
    parcel.writeString(model.gridId);
    parcel.writeInt(model.visibleCount);
  }

  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(
          HomeServicesV2CollectionDataModel collectionDataModel, Parcel parcel, int flags) {
    parcel.writeString(collectionDataModel.itemId);
    parcel.writeString(collectionDataModel.deepLink);
    parcel.writeString(collectionDataModel.title);
    if (collectionDataModel.imageUrlWrapper == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(collectionDataModel.imageUrlWrapper, parcel, flags);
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
  public HomeServicesV2GridDataModel getParcel() {
    return gridDataModel;
  }

  public static final class GridDataModelCreator implements Parcelable.Creator<HomeServicesV2GridDataModel$$Parcelable> {
    @Override
    public HomeServicesV2GridDataModel$$Parcelable createFromParcel(Parcel parcel) {
      return new HomeServicesV2GridDataModel$$Parcelable(parcel);
    }

    @Override
    public HomeServicesV2GridDataModel$$Parcelable[] newArray(int size) {
      return new HomeServicesV2GridDataModel$$Parcelable[size];
    }
  }
}
