/*
 * Converts a HomeServicesV2LandingModelWrapper object tree to and from an Android Parcel. Writing
 * starts in writeToParcel and works down through one private write helper per nested type. Reading
 * starts in the Parcel constructor and works down through matching read helpers, which create new
 * objects and assign their public fields. The parcel stores no field names, so each reader must
 * take values in exactly the order its writer put them. Each nullable object is preceded by a 1 or
 * -1 marker, and each list by its size or -1.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.landing.explore.data.AdExploreOffer;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class HomeServicesV2LandingModelWrapper$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2LandingModelWrapper> {
  /**
   * Holds the wrapped model. Either constructor sets it, and getParcel returns it unchanged.
   */
  private HomeServicesV2LandingModelWrapper homeServicesV2LandingModelWrapper$$0;
  /**
   * Android looks up this static field by its exact name to rebuild instances. createFromParcel
   * hands the parcel to the Parcel constructor, and newArray only allocates an empty array of the
   * requested size.
   */
  public static final HomeServicesV2LandingModelWrapper$$Parcelable.Creator<HomeServicesV2LandingModelWrapper$$Parcelable> CREATOR = new Creator<HomeServicesV2LandingModelWrapper$$Parcelable>() {
    public HomeServicesV2LandingModelWrapper$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new HomeServicesV2LandingModelWrapper$$Parcelable(parcel$$2);
    }

    public HomeServicesV2LandingModelWrapper$$Parcelable[] newArray(int size) {
      return new HomeServicesV2LandingModelWrapper$$Parcelable[size];
    }
  };

  // A leading -1 in the parcel marks a null value
  public HomeServicesV2LandingModelWrapper$$Parcelable(Parcel parcel$$3) {
    homeServicesV2LandingModelWrapper$$0 = (parcel$$3.readInt() == -1) ?
        null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2LandingModelWrapper(parcel$$3);
  }

  /**
   * Used on the write side. The model is stored by reference, not copied, so changes made to it
   * before writeToParcel are still written. A null model is accepted and is written as the -1
   * marker.
   */
  public HomeServicesV2LandingModelWrapper$$Parcelable(HomeServicesV2LandingModelWrapper homeServicesV2LandingModelWrapper$$2) {
    homeServicesV2LandingModelWrapper$$0 = homeServicesV2LandingModelWrapper$$2;
  }

  /**
   * Writes the top-level marker that the Parcel constructor checks, then the whole tree. The flags
   * value is passed down through every write helper, but only the writeParcelable call for the
   * banner data uses it.
   */
  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    if (homeServicesV2LandingModelWrapper$$0 == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2LandingModelWrapper(homeServicesV2LandingModelWrapper$$0, parcel$$4, flags);
    }
  }

  /**
   * Reads the three landing fields in the order they were written: the grid list behind its
   * marker, the banner data through the Parcelable path, then the offer list. Passing this class's
   * class loader lets readParcelable resolve the concrete AdRequestData class.
   */
  private HomeServicesV2LandingModelWrapper readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2LandingModelWrapper(Parcel parcel$$5) {
    HomeServicesV2LandingModelWrapper homeServicesV2LandingModelWrapper$$1 = new HomeServicesV2LandingModelWrapper();
    homeServicesV2LandingModelWrapper$$1.homeServicesV2GridModelWrapperList = (parcel$$5.readInt() == -1) ?
        null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapperList(parcel$$5);
    homeServicesV2LandingModelWrapper$$1.valvaroIntermediateBannerData = ((AdRequestData)parcel$$5.readParcelable(HomeServicesV2LandingModelWrapper$$Parcelable.class.getClassLoader()));
    // This int is the list size, or -1 for a null list, and a size of 0 gives an empty non-null
    // list. For example, the values 2, 1, offer fields, -1 produce a two-element list whose second
    // entry is null.
    int int$$2 = parcel$$5.readInt();
    List<AdExploreOffer> list$$4 = (int$$2 < 0) ? null : new ArrayList<AdExploreOffer>();
    if (int$$2 >= 0) {
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        AdExploreOffer adExploreOffer$$0;
        // Each element has its own marker, so null entries keep their positions after a round
        // trip.
        if (parcel$$5.readInt() == -1) {
          adExploreOffer$$0 = null;
        } else {
          adExploreOffer$$0 = (readcom_zalreto_landing_explore_data_AdExploreOffer(parcel$$5));
        }
        list$$4.add(adExploreOffer$$0);
      }
    }
    homeServicesV2LandingModelWrapper$$1.landingBannerListModel = (list$$4);
    return homeServicesV2LandingModelWrapper$$1;
  }

  /**
   * Mirrors the grid-list writer: a size or -1, then a marker and a body for each element.
   */
  private HomeServicesV2GridModelWrapperList readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapperList(Parcel parcel$$6) {
    HomeServicesV2GridModelWrapperList homeServicesV2GridModelWrapperList$$0 = new HomeServicesV2GridModelWrapperList();
    int int$$5 = parcel$$6.readInt();
    List<HomeServicesV2GridModelWrapper> list$$0 = (int$$5 < 0) ? null : new ArrayList<HomeServicesV2GridModelWrapper>();
    if (int$$5 >= 0) {
      for (int int$$6 = 0; int$$6 < int$$5; int$$6++) {
        HomeServicesV2GridModelWrapper homeServicesV2GridModelWrapper$$0;
        if (parcel$$6.readInt() == -1) {
          homeServicesV2GridModelWrapper$$0 = null;
        } else {
          homeServicesV2GridModelWrapper$$0 = (readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapper(parcel$$6));
        }
        list$$0.add(homeServicesV2GridModelWrapper$$0);
      }
    }
    homeServicesV2GridModelWrapperList$$0.gridModelWrapperList = (list$$0);
    return homeServicesV2GridModelWrapperList$$0;
  }

  private HomeServicesV2GridModelWrapper readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapper(Parcel parcel$$7) {
    HomeServicesV2GridModelWrapper homeServicesV2GridModelWrapper$$1 = new HomeServicesV2GridModelWrapper();
    // gridType is a string, so the Parcel's string encoding handles null and no marker comes
    // before it. gridData is an object and needs one.
    homeServicesV2GridModelWrapper$$1.gridType = (parcel$$7.readString());
    homeServicesV2GridModelWrapper$$1.gridData = (parcel$$7.readInt() == -1) ?
        null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(parcel$$7);
    return homeServicesV2GridModelWrapper$$1;
  }

  /**
   * Reads gridName, the collection list, collectionIndex, gridId and visibleCount, the same order
   * the grid-data writer uses. Swapping any two reads would shift every value read after them.
   */
  private HomeServicesV2GridDataModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(Parcel parcel$$8) {
    HomeServicesV2GridDataModel homeServicesV2GridDataModel$$0 = new HomeServicesV2GridDataModel();
    homeServicesV2GridDataModel$$0.gridName = (parcel$$8.readString());
    int int$$7 = parcel$$8.readInt();
    List<HomeServicesV2CollectionDataModel> list$$2 = (int$$7 < 0) ? null : new ArrayList<HomeServicesV2CollectionDataModel>();
    if (int$$7 >= 0) {
      for (int int$$8 = 0; int$$8 < int$$7; int$$8++) {
        HomeServicesV2CollectionDataModel homeServicesV2CollectionDataModel$$0;
        if (parcel$$8.readInt() == -1) {
          homeServicesV2CollectionDataModel$$0 = null;
        } else {
          homeServicesV2CollectionDataModel$$0 = (readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(parcel$$8));
        }
        list$$2.add(homeServicesV2CollectionDataModel$$0);
      }
    }
    homeServicesV2GridDataModel$$0.homeServicesV2CollectionDataModelList = (list$$2);
    // collectionIndex and visibleCount are read as bare ints with no marker, so they cannot come
    // back as null.
    homeServicesV2GridDataModel$$0.collectionIndex = (parcel$$8.readInt());
    homeServicesV2GridDataModel$$0.gridId = (parcel$$8.readString());
    homeServicesV2GridDataModel$$0.visibleCount = (parcel$$8.readInt());
    return homeServicesV2GridDataModel$$0;
  }

  /**
   * Reads three strings, then the optional image holder behind its marker, matching the collection
   * writer.
   */
  private HomeServicesV2CollectionDataModel readcom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(Parcel parcel$$9) {
    HomeServicesV2CollectionDataModel homeServicesV2CollectionDataModel$$1 = new HomeServicesV2CollectionDataModel();
    homeServicesV2CollectionDataModel$$1.itemId = (parcel$$9.readString());
    homeServicesV2CollectionDataModel$$1.deepLink = (parcel$$9.readString());
    homeServicesV2CollectionDataModel$$1.title = (parcel$$9.readString());
    homeServicesV2CollectionDataModel$$1.imageUrlWrapper = (parcel$$9.readInt() == -1) ?
        null : readcom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(parcel$$9);
    return homeServicesV2CollectionDataModel$$1;
  }

  /**
   * The six density strings are read in the order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi. This
   * is not sorted by density, and the writer must keep the same sequence.
   */
  private ImageUrl readcom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(Parcel parcel$$10) {
    ImageUrl imageUrl$$0 = new ImageUrl();
    imageUrl$$0.xxxhdpi = (parcel$$10.readString());
    imageUrl$$0.ldpi = (parcel$$10.readString());
    imageUrl$$0.mdpi = (parcel$$10.readString());
    imageUrl$$0.xxhdpi = (parcel$$10.readString());
    imageUrl$$0.hdpi = (parcel$$10.readString());
    imageUrl$$0.xhdpi = (parcel$$10.readString());
    return imageUrl$$0;
  }

  /**
   * Reads six strings, then the optional Feed.ImageUrl behind a marker, then bannerName and
   * bannerCategory. The marker therefore sits between the two groups of strings rather than at the
   * end.
   */
  private AdExploreOffer readcom_zalreto_landing_explore_data_AdExploreOffer(Parcel parcel$$11) {
    AdExploreOffer adExploreOffer$$1 = new AdExploreOffer();
    adExploreOffer$$1.orderId = (parcel$$11.readString());
    adExploreOffer$$1.lineItemId = (parcel$$11.readString());
    adExploreOffer$$1.dfpImageUri = (parcel$$11.readString());
    adExploreOffer$$1.adUnitId = (parcel$$11.readString());
    adExploreOffer$$1.creativeId = (parcel$$11.readString());
    adExploreOffer$$1.deeplink = (parcel$$11.readString());
    adExploreOffer$$1.imageUrl = (parcel$$11.readInt() == -1) ?
        null : readmodularity_core_Feed$ImageUrl(parcel$$11);
    adExploreOffer$$1.bannerName = (parcel$$11.readString());
    adExploreOffer$$1.bannerCategory = (parcel$$11.readString());
    return adExploreOffer$$1;
  }

  /**
   * Uses the same density order as the module's own ImageUrl reader, but builds the Feed.ImageUrl
   * type that the offer's imageUrl field holds.
   */
  private Feed.ImageUrl readmodularity_core_Feed$ImageUrl(Parcel parcel$$12) {
    Feed.ImageUrl imageUrl$$1 = new Feed.ImageUrl();
    imageUrl$$1.xxxhdpi = (parcel$$12.readString());
    imageUrl$$1.ldpi = (parcel$$12.readString());
    imageUrl$$1.mdpi = (parcel$$12.readString());
    imageUrl$$1.xxhdpi = (parcel$$12.readString());
    imageUrl$$1.hdpi = (parcel$$12.readString());
    imageUrl$$1.xhdpi = (parcel$$12.readString());
    return imageUrl$$1;
  }

  /**
   * The caller has already written the outer 1 marker and only calls this helper with a non-null
   * model.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2LandingModelWrapper(HomeServicesV2LandingModelWrapper homeServicesV2LandingModelWrapper$$3, Parcel parcel$$13, int flags$$2) {
    if (homeServicesV2LandingModelWrapper$$3.homeServicesV2GridModelWrapperList == null) {
      parcel$$13.writeInt(-1);
    } else {
      parcel$$13.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapperList(homeServicesV2LandingModelWrapper$$3.homeServicesV2GridModelWrapperList, parcel$$13, flags$$2);
    }
    // The banner data has no dedicated helper here, so its own Parcelable implementation decides
    // its layout. The reader restores it with readParcelable.
    parcel$$13.writeParcelable(homeServicesV2LandingModelWrapper$$3.valvaroIntermediateBannerData, flags$$2);
    if (homeServicesV2LandingModelWrapper$$3.landingBannerListModel == null) {
      parcel$$13.writeInt(-1);
    } else {
      // The size is written before the loop because the reader relies on it to know how many
      // element records follow.
      parcel$$13.writeInt(homeServicesV2LandingModelWrapper$$3.landingBannerListModel.size());
      for (AdExploreOffer adExploreOffer : homeServicesV2LandingModelWrapper$$3.landingBannerListModel) {
        if (adExploreOffer == null) {
          parcel$$13.writeInt(-1);
        } else {
          parcel$$13.writeInt(1);
          writecom_zalreto_landing_explore_data_AdExploreOffer(adExploreOffer, parcel$$13, flags$$2);
        }
      }
    }
  }

  /**
   * Uses the same list layout as the offer list: the size or -1, then a marker and a body for each
   * element.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapperList(HomeServicesV2GridModelWrapperList homeServicesV2GridModelWrapperList$$1, Parcel parcel$$14, int flags$$3) {
    if (homeServicesV2GridModelWrapperList$$1.gridModelWrapperList == null) {
      parcel$$14.writeInt(-1);
    } else {
      parcel$$14.writeInt(homeServicesV2GridModelWrapperList$$1.gridModelWrapperList.size());
      for (HomeServicesV2GridModelWrapper homeServicesV2GridModelWrapper : homeServicesV2GridModelWrapperList$$1.gridModelWrapperList) {
        if (homeServicesV2GridModelWrapper == null) {
          parcel$$14.writeInt(-1);
        } else {
          parcel$$14.writeInt(1);
          writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapper(homeServicesV2GridModelWrapper, parcel$$14, flags$$3);
        }
      }
    }
  }

  /**
   * Writes the string first and then the marker for gridData; the grid reader expects exactly this
   * order.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridModelWrapper(HomeServicesV2GridModelWrapper homeServicesV2GridModelWrapper$$2, Parcel parcel$$15, int flags$$4) {
    parcel$$15.writeString(homeServicesV2GridModelWrapper$$2.gridType);
    if (homeServicesV2GridModelWrapper$$2.gridData == null) {
      parcel$$15.writeInt(-1);
    } else {
      parcel$$15.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(homeServicesV2GridModelWrapper$$2.gridData, parcel$$15, flags$$4);
    }
  }

  /**
   * Writes fields in the order gridName, collection list, collectionIndex, gridId, visibleCount.
   * Adding or moving a field here requires the same change in the grid-data reader.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2GridDataModel(HomeServicesV2GridDataModel homeServicesV2GridDataModel$$1, Parcel parcel$$16, int flags$$5) {
    parcel$$16.writeString(homeServicesV2GridDataModel$$1.gridName);
    if (homeServicesV2GridDataModel$$1.homeServicesV2CollectionDataModelList == null) {
      parcel$$16.writeInt(-1);
    } else {
      parcel$$16.writeInt(homeServicesV2GridDataModel$$1.homeServicesV2CollectionDataModelList.size());
      for (HomeServicesV2CollectionDataModel homeServicesV2CollectionDataModel : homeServicesV2GridDataModel$$1.homeServicesV2CollectionDataModelList) {
        if (homeServicesV2CollectionDataModel == null) {
          parcel$$16.writeInt(-1);
        } else {
          parcel$$16.writeInt(1);
          writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(homeServicesV2CollectionDataModel, parcel$$16, flags$$5);
        }
      }
    }
    // Written as raw ints with no marker, matching the two plain readInt calls on the read side.
    parcel$$16.writeInt(homeServicesV2GridDataModel$$1.collectionIndex);
    parcel$$16.writeString(homeServicesV2GridDataModel$$1.gridId);
    parcel$$16.writeInt(homeServicesV2GridDataModel$$1.visibleCount);
  }

  /**
   * Writes three strings, then a marker and the image holder if present.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_HomeServicesV2CollectionDataModel(HomeServicesV2CollectionDataModel homeServicesV2CollectionDataModel$$2, Parcel parcel$$17, int flags$$6) {
    parcel$$17.writeString(homeServicesV2CollectionDataModel$$2.itemId);
    parcel$$17.writeString(homeServicesV2CollectionDataModel$$2.deepLink);
    parcel$$17.writeString(homeServicesV2CollectionDataModel$$2.title);
    if (homeServicesV2CollectionDataModel$$2.imageUrlWrapper == null) {
      parcel$$17.writeInt(-1);
    } else {
      parcel$$17.writeInt(1);
      writecom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(homeServicesV2CollectionDataModel$$2.imageUrlWrapper, parcel$$17, flags$$6);
    }
  }

  /**
   * Uses the same fixed density order as the reader. Strings need no marker because writeString
   * encodes null itself.
   */
  private void writecom_valvaro_homeservices_homeservicesv2_mvp_model_ImageUrl(ImageUrl imageUrl$$2, Parcel parcel$$18, int flags$$7) {
    parcel$$18.writeString(imageUrl$$2.xxxhdpi);
    parcel$$18.writeString(imageUrl$$2.ldpi);
    parcel$$18.writeString(imageUrl$$2.mdpi);
    parcel$$18.writeString(imageUrl$$2.xxhdpi);
    parcel$$18.writeString(imageUrl$$2.hdpi);
    parcel$$18.writeString(imageUrl$$2.xhdpi);
  }

  /**
   * Writes the marker for imageUrl between the link strings and the banner strings, exactly where
   * the offer reader looks for it.
   */
  private void writecom_zalreto_landing_explore_data_AdExploreOffer(AdExploreOffer adExploreOffer$$2, Parcel parcel$$19, int flags$$8) {
    parcel$$19.writeString(adExploreOffer$$2.orderId);
    parcel$$19.writeString(adExploreOffer$$2.lineItemId);
    parcel$$19.writeString(adExploreOffer$$2.dfpImageUri);
    parcel$$19.writeString(adExploreOffer$$2.adUnitId);
    parcel$$19.writeString(adExploreOffer$$2.creativeId);
    parcel$$19.writeString(adExploreOffer$$2.deeplink);
    if (adExploreOffer$$2.imageUrl == null) {
      parcel$$19.writeInt(-1);
    } else {
      parcel$$19.writeInt(1);
      writemodularity_core_Feed$ImageUrl(adExploreOffer$$2.imageUrl, parcel$$19, flags$$8);
    }
    parcel$$19.writeString(adExploreOffer$$2.bannerName);
    parcel$$19.writeString(adExploreOffer$$2.bannerCategory);
  }

  /**
   * Uses the same six-string layout as the module ImageUrl writer, applied to the Feed.ImageUrl
   * type.
   */
  private void writemodularity_core_Feed$ImageUrl(Feed.ImageUrl imageUrl$$3, Parcel parcel$$20, int flags$$9) {
    parcel$$20.writeString(imageUrl$$3.xxxhdpi);
    parcel$$20.writeString(imageUrl$$3.ldpi);
    parcel$$20.writeString(imageUrl$$3.mdpi);
    parcel$$20.writeString(imageUrl$$3.xxhdpi);
    parcel$$20.writeString(imageUrl$$3.hdpi);
    parcel$$20.writeString(imageUrl$$3.xhdpi);
  }

  /**
   * Returning 0 declares that the written content contains no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Implements ParcelWrapper: returns the model read from the parcel or passed in for writing,
   * which can be null.
   */
  @Override
  public com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2LandingModelWrapper getParcel() {
    return homeServicesV2LandingModelWrapper$$0;
  }
}
