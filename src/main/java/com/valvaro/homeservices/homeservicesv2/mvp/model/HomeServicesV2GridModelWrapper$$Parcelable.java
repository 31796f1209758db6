/*
 * Carries a HomeServicesV2GridModelWrapper, its grid data and every nested collection item through
 * an Android Parcel. The write path descends level by level: the wrapper marker, gridType, a
 * marker for gridData, then the grid's fields and item list, then each item and its ImageUrl
 * block. The Parcel constructor, reached through CREATOR, walks the same levels in the same order
 * to build fresh objects, leaving a level null wherever a -1 marker appears. The grid, item and
 * ImageUrl helpers duplicate those in the other two wrappers, so field order must change
 * identically in every copy.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HomeServicesV2GridModelWrapper$$Parcelable
    implements Parcelable, ParcelWrapper<HomeServicesV2GridModelWrapper> {

  private HomeServicesV2GridModelWrapper gridModelWrapper;

  public static final GridModelWrapperCreator CREATOR = new GridModelWrapperCreator();

  @SuppressWarnings("unused")
  public HomeServicesV2GridModelWrapper$$Parcelable(Parcel parcel) {
    // A -1 leading int gives a null wrapper from getParcel; any other value starts reading
    // gridType.
    this.gridModelWrapper = parcel.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapper(parcel);
  }

  @SuppressWarnings("unused")
  public HomeServicesV2GridModelWrapper$$Parcelable(HomeServicesV2GridModelWrapper wrapper) {
    this.gridModelWrapper = wrapper;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (gridModelWrapper == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapper(gridModelWrapper, parcel, flags);
    }
  }

  private HomeServicesV2GridModelWrapper readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapper(
          Parcel parcel) {
    HomeServicesV2GridModelWrapper wrapper = new HomeServicesV2GridModelWrapper();
    wrapper.gridType = parcel.readString();
    // gridData is read only after gridType, matching the writer; when its marker is -1, nothing
    // more of the grid is consumed.
    wrapper.gridData = parcel.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(parcel);
    return wrapper;
  }

  private HomeServicesV2GridDataModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(
          Parcel parcel) {
    HomeServicesV2GridDataModel gridDataModel = new HomeServicesV2GridDataModel();
    gridDataModel.gridName = parcel.readString();
    int count = parcel.readInt();
    List<HomeServicesV2CollectionDataModel> list;
    // A negative count means the writer saw a null list; 0 produces an empty list and skips the
    // loop.
    if (count < 0) {
      list = null;
    } else {
      list = new ArrayList<HomeServicesV2CollectionDataModel>();
      for (int i = 0; i < count; i++) {
        // Per-entry markers let null items sit inside the list; for example, count 2 with markers
        // -1, 1 reads back as null followed by one item.
        list.add(parcel.readInt() == -1 ? null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(parcel));
      }
    }
    gridDataModel.homeServicesV2CollectionDataModelList = list;
    // These three follow the list in the stream, so they are read here, after all items, to stay
    // aligned.
    gridDataModel.collectionIndex = parcel.readInt();
    gridDataModel.gridId = parcel.readString();
    gridDataModel.visibleCount = parcel.readInt();
    return gridDataModel;
  }

  private HomeServicesV2CollectionDataModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(
          Parcel parcel) {
    HomeServicesV2CollectionDataModel collectionDataModel = new HomeServicesV2CollectionDataModel();
    collectionDataModel.itemId = parcel.readString();
    collectionDataModel.deepLink = parcel.readString();
    collectionDataModel.title = parcel.readString();
    // The ImageUrl marker comes after title; -1 leaves imageUrlWrapper null.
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

  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapper(
          HomeServicesV2GridModelWrapper wrapper, Parcel parcel, int flags) {
    parcel.writeString(wrapper.gridType);
    // Writing only -1 for a null gridData lets the reader skip the whole grid block.
    if (wrapper.gridData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(wrapper.gridData, parcel, flags);
    }
  }

  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(
          HomeServicesV2GridDataModel gridDataModel, Parcel parcel, int flags) {
    parcel.writeString(gridDataModel.gridName);
    if (gridDataModel.homeServicesV2CollectionDataModelList == null) {
      parcel.writeInt(-1);
    } else {
      // size() is written before the entries so the reader knows how many item records follow.
      parcel.writeInt(gridDataModel.homeServicesV2CollectionDataModelList.size());
      for (HomeServicesV2CollectionDataModel homeServicesV2CollectionDataModel : gridDataModel.homeServicesV2CollectionDataModelList) {
        if (homeServicesV2CollectionDataModel == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(homeServicesV2CollectionDataModel, parcel, flags);
        }
      }
    }
    parcel.writeInt(gridDataModel.collectionIndex);
    parcel.writeString(gridDataModel.gridId);
    parcel.writeInt(gridDataModel.visibleCount);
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
    // Six density strings in this exact order; the ImageUrl reader expects the same sequence.
    parcel.writeString(imageUrl.xxxhdpi);
    parcel.writeString(imageUrl.ldpi);
    parcel.writeString(imageUrl.mdpi);
    parcel.writeString(imageUrl.xxhdpi);
    parcel.writeString(imageUrl.hdpi);
    parcel.writeString(imageUrl.xhdpi);
  }

  @Override
  public HomeServicesV2GridModelWrapper getParcel() {
    // Returns the model held by this wrapper, which is null when the parcel began with -1 or a
    // null model was passed in.
    return gridModelWrapper;
  }

  public static final class GridModelWrapperCreator implements Parcelable.Creator<HomeServicesV2GridModelWrapper$$Parcelable> {
    @Override
    public HomeServicesV2GridModelWrapper$$Parcelable createFromParcel(Parcel parcel) {
      return new HomeServicesV2GridModelWrapper$$Parcelable(parcel);
    }

    @Override
    public HomeServicesV2GridModelWrapper$$Parcelable[] newArray(int size) {
      return new HomeServicesV2GridModelWrapper$$Parcelable[size];
    }
  }
}
