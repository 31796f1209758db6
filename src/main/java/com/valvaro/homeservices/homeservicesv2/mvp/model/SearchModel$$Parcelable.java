/*
 * Wraps a SearchModel so it can be placed in an Android Parcel and rebuilt from one. writeToParcel
 * emits a presence marker, 1 or -1, and then the six string fields. The Parcel constructor, also
 * reached through CREATOR, reads the marker and the strings back in the same order. The read and
 * write helpers must list fields identically, because the Parcel stores only values by position.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class SearchModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel>
{

  private com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel$$0;

  /**
   * A leading -1 means a null model was written; any other value is followed by the six strings.
   */
  public SearchModel$$Parcelable(Parcel parcel$$36) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel$$2;
    if (parcel$$36.readInt() == -1) {
      searchModel$$2 = null;
    } else {
      searchModel$$2 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(parcel$$36);
    }
    searchModel$$0 = searchModel$$2;
  }

  public static final Parcelable.Creator<SearchModel$$Parcelable> CREATOR = new Parcelable.Creator<SearchModel$$Parcelable>() {
    @Override
    public SearchModel$$Parcelable createFromParcel(Parcel parcel$$39) {
      return new SearchModel$$Parcelable(parcel$$39);
    }

    @Override
    public SearchModel$$Parcelable[] newArray(int size) {
      return new SearchModel$$Parcelable[size];
    }
  };

  /**
   * Wraps an existing model for writing; null is allowed and is encoded as a single -1.
   */
  public SearchModel$$Parcelable(com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel$$1) {
    searchModel$$0 = searchModel$$1;
  }

  @Override
  public void writeToParcel(Parcel parcel$$37, int flags) {
    if (searchModel$$0 == null) {
      parcel$$37.writeInt(-1);
    } else {
      parcel$$37.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(searchModel$$0, parcel$$37, flags);
    }
  }

  /**
   * The order mirrors the write helper below; swapping two reads would silently assign, for
   * example, the deeplink to titleText without any error.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(
      Parcel parcel$$38) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel$$1;
    searchModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel();
    searchModel$$1.titleText = parcel$$38.readString();
    searchModel$$1.deeplink = parcel$$38.readString();
    searchModel$$1.preposition = parcel$$38.readString();
    searchModel$$1.id = parcel$$38.readString();
    searchModel$$1.parentText = parcel$$38.readString();
    searchModel$$1.offerText = parcel$$38.readString();
    return searchModel$$1;
  }

  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel$$3, Parcel parcel$$40, int flags) {
    parcel$$40.writeString(searchModel$$3.titleText);
    parcel$$40.writeString(searchModel$$3.deeplink);
    parcel$$40.writeString(searchModel$$3.preposition);
    parcel$$40.writeString(searchModel$$3.id);
    parcel$$40.writeString(searchModel$$3.parentText);
    parcel$$40.writeString(searchModel$$3.offerText);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel getParcel() {
    // Returns the wrapped model, or null when none was wrapped or read.
    return searchModel$$0;
  }
}
