/*
 * Flattens a SearchResponseModel, which is a list of SearchModel entries, into an Android Parcel
 * and rebuilds it. writeToParcel emits a presence marker, then the list size, then a marker and
 * six strings for each entry. The Parcel constructor, reached through CREATOR, reads the same
 * sequence back. Each read helper must stay in step with its write helper, because the Parcel
 * holds values by position only.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class SearchResponseModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel>
{

  /**
   * The wrapped response, possibly null; assigned by one of the constructors and returned by
   * getParcel.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel searchResponseModel$$0;

      /**
       * Lets the Android framework rebuild wrappers from a Parcel; newArray only allocates an
       * array of null slots.
       */
      public static final Parcelable.Creator<SearchResponseModel$$Parcelable> CREATOR = new Parcelable.Creator<SearchResponseModel$$Parcelable>() {
    @Override
    public SearchResponseModel$$Parcelable createFromParcel(Parcel parcel$$57) {
      return new SearchResponseModel$$Parcelable(parcel$$57);
    }

    @Override
    public SearchResponseModel$$Parcelable[] newArray(int size) {
      return new SearchResponseModel$$Parcelable[size];
    }
  };

  /**
   * A leading -1 yields a null response; any other value means the list follows.
   */
  public SearchResponseModel$$Parcelable(Parcel parcel$$58) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel searchResponseModel$$2;
    if (parcel$$58.readInt() == -1) {
      searchResponseModel$$2 = null;
    } else {
      searchResponseModel$$2 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(parcel$$58);
    }
    searchResponseModel$$0 = searchResponseModel$$2;
  }

  /**
   * Reads one entry's six strings in the same order the SearchModel write helper wrote them.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(
      Parcel parcel$$61) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel$$1;
    searchModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel();
    searchModel$$1.titleText = parcel$$61.readString();
    searchModel$$1.deeplink = parcel$$61.readString();
    searchModel$$1.preposition = parcel$$61.readString();
    searchModel$$1.id = parcel$$61.readString();
    searchModel$$1.parentText = parcel$$61.readString();
    searchModel$$1.offerText = parcel$$61.readString();
    return searchModel$$1;
  }

  private com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(
      Parcel parcel$$62) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel searchResponseModel$$1;
    searchResponseModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel();
    int int$$2;
    int$$2 = parcel$$62.readInt();
    java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel> list$$2;
    // A negative size means the list was null when written, so searchResult stays null instead of
    // becoming empty.
    if (int$$2 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel>();
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel$$2;
        // A -1 marker adds a null entry, which keeps positions aligned; for example, size 2 with
        // markers -1 and 1 gives [null, entry].
        if (parcel$$62.readInt() == -1) {
          searchModel$$2 = null;
        } else {
          searchModel$$2 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(parcel$$62);
        }
        list$$2.add(searchModel$$2);
      }
    }
    searchResponseModel$$1.searchResult = list$$2;
    return searchResponseModel$$1;
  }

  /**
   * Wraps an existing response for writing; null is accepted and is encoded as a single -1.
   */
  public SearchResponseModel$$Parcelable(com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel searchResponseModel$$3) {
    searchResponseModel$$0 = searchResponseModel$$3;
  }

  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel$$4, Parcel parcel$$65, int flags) {
    parcel$$65.writeString(searchModel$$4.titleText);
    parcel$$65.writeString(searchModel$$4.deeplink);
    parcel$$65.writeString(searchModel$$4.preposition);
    parcel$$65.writeString(searchModel$$4.id);
    parcel$$65.writeString(searchModel$$4.parentText);
    parcel$$65.writeString(searchModel$$4.offerText);
  }

  /**
   * Writes -1 for a null list or else the size, then, for each entry, 1 and its fields when it is
   * present or -1 when it is null.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel searchResponseModel$$5, Parcel parcel$$66, int flags) {
    if (searchResponseModel$$5.searchResult == null) {
      parcel$$66.writeInt(-1);
    } else {
      parcel$$66.writeInt(searchResponseModel$$5.searchResult.size());
      for (com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel : searchResponseModel$$5.searchResult) {
        if (searchModel == null) {
          parcel$$66.writeInt(-1);
        } else {
          parcel$$66.writeInt(1);
          writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(searchModel, parcel$$66, flags);
        }
      }
    }
  }

  /**
   * 0 means there are no file descriptors or other special objects in the Parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel getParcel() {
    return searchResponseModel$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$59, int flags) {
    // Writing 1 before the body lets the constructor tell a present response from a null one.
    if (searchResponseModel$$0 == null) {
      parcel$$59.writeInt(-1);
    } else {
      parcel$$59.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(searchResponseModel$$0, parcel$$59, flags);
    }
  }
}
