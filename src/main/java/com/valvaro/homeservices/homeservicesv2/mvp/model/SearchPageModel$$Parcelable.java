/*
 * Flattens a SearchPageModel into an Android Parcel and rebuilds it: three SearchResponseModel
 * slots (recent, current and popular results), each holding a list of SearchModel, followed by the
 * current search string. writeToParcel emits a presence marker and then walks down through write
 * helpers for the page, each response and each entry. The Parcel constructor, used by CREATOR,
 * walks back through the mirrored read helpers. The three responses share one write helper and one
 * read helper, so only their order in the page helpers decides which slot a response lands in.
 * Null objects and null lists are written as -1.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class SearchPageModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel>
{

  /**
   * The wrapped page model, possibly null; set by either constructor and returned by getParcel.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel searchPageModel$$0;

  /**
   * A leading -1 yields a null page; any other value means the page body follows.
   */
  public SearchPageModel$$Parcelable(Parcel parcel$$46) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel searchPageModel$$2;
    if (parcel$$46.readInt() == -1) {
      searchPageModel$$2 = null;
    } else {
      searchPageModel$$2 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchPageModel(parcel$$46);
    }
    searchPageModel$$0 = searchPageModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$47, int flags) {
    // Writes 1 ahead of the body so the reader can tell a present page from a null one.
    if (searchPageModel$$0 == null) {
      parcel$$47.writeInt(-1);
    } else {
      parcel$$47.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchPageModel(searchPageModel$$0, parcel$$47, flags);
    }
  }

  /**
   * Reads one entry's six strings in the order the SearchModel write helper emits them.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(
      Parcel parcel$$49) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel$$2;
    searchModel$$2 = new com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel();
    searchModel$$2.titleText = parcel$$49.readString();
    searchModel$$2.deeplink = parcel$$49.readString();
    searchModel$$2.preposition = parcel$$49.readString();
    searchModel$$2.id = parcel$$49.readString();
    searchModel$$2.parentText = parcel$$49.readString();
    searchModel$$2.offerText = parcel$$49.readString();
    return searchModel$$2;
  }

  /**
   * The three response reads must stay in the same order as in the page write helper; because they
   * all use the same reader, swapping two would quietly exchange the recent and popular results
   * rather than fail.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchPageModel(
      Parcel parcel$$51) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel searchPageModel$$1;
    searchPageModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel();
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel searchResponseModel$$2;
    if (parcel$$51.readInt() == -1) {
      searchResponseModel$$2 = null;
    } else {
      searchResponseModel$$2 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(parcel$$51);
    }
    searchPageModel$$1.recentSearchResult = searchResponseModel$$2;
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel searchResponseModel$$3;
    if (parcel$$51.readInt() == -1) {
      searchResponseModel$$3 = null;
    } else {
      searchResponseModel$$3 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(parcel$$51);
    }
    searchPageModel$$1.searchResult = searchResponseModel$$3;
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel searchResponseModel$$4;
    if (parcel$$51.readInt() == -1) {
      searchResponseModel$$4 = null;
    } else {
      searchResponseModel$$4 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(parcel$$51);
    }
    searchPageModel$$1.popularSearchResult = searchResponseModel$$4;
    // The query string is read after all three responses because it was written last.
    searchPageModel$$1.currentSearchString = parcel$$51.readString();
    return searchPageModel$$1;
  }

  /**
   * A negative size restores a null list and 0 an empty one; each element then has its own marker,
   * and -1 adds a null entry so positions are kept.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(
      Parcel parcel$$50) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel searchResponseModel$$1;
    searchResponseModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel();
    int int$$2;
    int$$2 = parcel$$50.readInt();
    java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel> list$$2;
    if (int$$2 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel>();
      // Example: size 3 with markers 1, -1, 1 yields [entry, null, entry].
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel$$3;
        if (parcel$$50.readInt() == -1) {
          searchModel$$3 = null;
        } else {
          searchModel$$3 = readcom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(parcel$$50);
        }
        list$$2.add(searchModel$$3);
      }
    }
    searchResponseModel$$1.searchResult = list$$2;
    return searchResponseModel$$1;
  }

  /**
   * The Android framework uses this to rebuild wrappers from a Parcel; newArray only allocates
   * empty slots.
   */
  public static final Parcelable.Creator<SearchPageModel$$Parcelable> CREATOR = new Parcelable.Creator<SearchPageModel$$Parcelable>() {
    @Override
    public SearchPageModel$$Parcelable createFromParcel(Parcel parcel$$52) {
      return new SearchPageModel$$Parcelable(parcel$$52);
    }

    @Override
    public SearchPageModel$$Parcelable[] newArray(int size) {
      return new SearchPageModel$$Parcelable[size];
    }
  };

  /**
   * Wraps an existing page for writing; a null page is encoded as a single -1.
   */
  public SearchPageModel$$Parcelable(com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel searchPageModel$$3) {
    searchPageModel$$0 = searchPageModel$$3;
  }

  /**
   * Writes the six strings; the order here is the layout the SearchModel read helper expects.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel$$5, Parcel parcel$$53, int flags) {
    parcel$$53.writeString(searchModel$$5.titleText);
    parcel$$53.writeString(searchModel$$5.deeplink);
    parcel$$53.writeString(searchModel$$5.preposition);
    parcel$$53.writeString(searchModel$$5.id);
    parcel$$53.writeString(searchModel$$5.parentText);
    parcel$$53.writeString(searchModel$$5.offerText);
  }

  /**
   * Writes -1 for a null list so it stays distinct from an empty one; otherwise it writes the size
   * and then a marker plus a body for each element.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel searchResponseModel$$5, Parcel parcel$$56, int flags) {
    if (searchResponseModel$$5.searchResult == null) {
      parcel$$56.writeInt(-1);
    } else {
      parcel$$56.writeInt(searchResponseModel$$5.searchResult.size());
      for (com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel searchModel : searchResponseModel$$5.searchResult) {
        if (searchModel == null) {
          parcel$$56.writeInt(-1);
        } else {
          parcel$$56.writeInt(1);
          writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchModel(searchModel, parcel$$56, flags);
        }
      }
    }
  }

  /**
   * 0 means no file descriptors or other special objects are in the Parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Example for a page with only searchResult set, to an empty list, and a null search string: -1,
   * 1, 0, -1, then the null string.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchPageModel(com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel searchPageModel$$4, Parcel parcel$$54, int flags) {
    if (searchPageModel$$4.recentSearchResult == null) {
      parcel$$54.writeInt(-1);
    } else {
      parcel$$54.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(searchPageModel$$4.recentSearchResult, parcel$$54, flags);
    }
    if (searchPageModel$$4.searchResult == null) {
      parcel$$54.writeInt(-1);
    } else {
      parcel$$54.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(searchPageModel$$4.searchResult, parcel$$54, flags);
    }
    if (searchPageModel$$4.popularSearchResult == null) {
      parcel$$54.writeInt(-1);
    } else {
      parcel$$54.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_SearchResponseModel(searchPageModel$$4.popularSearchResult, parcel$$54, flags);
    }
    parcel$$54.writeString(searchPageModel$$4.currentSearchString);
  }

  @Override
  public com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel getParcel() {
    // Returns the wrapped page, or null when none was wrapped or read.
    return searchPageModel$$0;
  }
}
