/*
 * Flattens an OutstationV2LandingDataModel and everything under it into an Android Parcel, then
 * rebuilds it. The entry points are writeToParcel for writing and the parcel constructor, reached
 * through CREATOR, for reading. The write helpers walk the object graph depth-first, and each read
 * helper mirrors one writer, touching the same fields in the same order. A Parcel carries no field
 * names, so one misplaced read shifts every later value. Nullable objects are prefixed with -1 or
 * 1, and lists and maps with -1 or their size.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2LandingDataModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel> {

  /**
   * The wrapped model, set by either constructor and returned by getParcel. It may be null, which
   * is encoded as a lone -1.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel landingDataModel;

  /**
   * Only the reference is stored, so the fields are read when writeToParcel runs, not when the
   * wrapper is built.
   */
  public OutstationV2LandingDataModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel model) {
    landingDataModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // Top-level presence marker: -1 for a null model, or 1 before its contents. The parcel
    // constructor reads it back with the same convention.
    if (landingDataModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeLandingDataModel(landingDataModel, parcel, flags);
    }
  }

  /**
   * Writes the seven fields in a fixed order: recent searches, config map, sections, item count,
   * banners, upcoming booking, routes. readLandingDataModel must consume them in exactly this
   * order.
   */
  private void writeLandingDataModel(com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel landingDataModel, android.os.Parcel parcel, int flags) {
    // List encoding is -1 for a null list, otherwise the size followed by one entry per element.
    // An empty list writes just 0 and reads back as an empty list, not null. For [a, null] the
    // stream is 2, 1, a's fields, -1.
    if (landingDataModel.recentSearchesList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(landingDataModel.recentSearchesList.size());
      for (com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel outstationV2UserSearchModel : landingDataModel.recentSearchesList) {
        if (outstationV2UserSearchModel == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeUserSearchModel(outstationV2UserSearchModel, parcel, flags);
        }
      }
    }
    // Map encoding is -1 for null, otherwise the size, then for each entry its key string and a
    // marked Integer. Entries go out in the HashMap's iteration order. The reader does not depend
    // on that order, because it puts each entry into a fresh HashMap.
    if (landingDataModel.configMap == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(landingDataModel.configMap.size());
      for (java.util.Map.Entry<java.lang.String, java.lang.Integer> stringIntegerEntry : landingDataModel.configMap.entrySet()) {
        parcel.writeString(stringIntegerEntry.getKey());
        // A null value writes only -1, and a present one writes 1 then the int. So {"x": 5}
        // becomes 1, "x", 1, 5.
        if (stringIntegerEntry.getValue() == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          parcel.writeInt(stringIntegerEntry.getValue());
        }
      }
    }
    // Section strings go through writeString, which accepts null itself, so they get no extra
    // marker, unlike the object lists.
    if (landingDataModel.landingSectionsList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(landingDataModel.landingSectionsList.size());
      for (java.lang.String stringString : landingDataModel.landingSectionsList) {
        parcel.writeString(stringString);
      }
    }
    // A primitive int, so it is always written and has no marker.
    parcel.writeInt(landingDataModel.landingItemsSize);
    if (landingDataModel.bannersList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(landingDataModel.bannersList.size());
      for (com.zalreto.landing.explore.data.AdExploreOffer adExploreOffer : landingDataModel.bannersList) {
        if (adExploreOffer == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeAdExploreOffer(adExploreOffer, parcel, flags);
        }
      }
    }
    // A single nested object uses the same -1 or 1 prefix as a list element.
    if (landingDataModel.upcomingBookingModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBookingListItemAdapterModel(landingDataModel.upcomingBookingModel, parcel, flags);
    }
    if (landingDataModel.routesData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSuggestedRouteModelWrapper(landingDataModel.routesData, parcel, flags);
    }
  }

  /**
   * Thirteen fields in a fixed interleaved order that readUserSearchModel repeats field for field.
   * The two dates go through writeSerializable rather than a primitive write.
   */
  private void writeUserSearchModel(com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel userSearchModel, android.os.Parcel parcel, int flags) {
    parcel.writeSerializable(userSearchModel.returnDateTime);
    parcel.writeDouble(userSearchModel.sourceCityLatitude);
    parcel.writeString(userSearchModel.sourceCityName);
    parcel.writeString(userSearchModel.sourcePickupLocation);
    parcel.writeSerializable(userSearchModel.departDateTime);
    // Booleans travel as 1 or 0, and the reader treats only 1 as true.
    parcel.writeInt(userSearchModel.isReturnDatePresent ? 1 : 0);
    parcel.writeString(userSearchModel.price);
    parcel.writeDouble(userSearchModel.sourceCityLongitude);
    parcel.writeLong(userSearchModel.destinationCityId);
    parcel.writeString(userSearchModel.destinationCityName);
    parcel.writeDouble(userSearchModel.destinationCityLatitude);
    parcel.writeLong(userSearchModel.sourceCityId);
    parcel.writeDouble(userSearchModel.destinationCityLongitude);
  }

  /**
   * Six strings, then the optional image URL set behind its own marker, then two more strings.
   */
  private void writeAdExploreOffer(com.zalreto.landing.explore.data.AdExploreOffer adExploreOffer, android.os.Parcel parcel, int flags) {
    parcel.writeString(adExploreOffer.orderId);
    parcel.writeString(adExploreOffer.lineItemId);
    parcel.writeString(adExploreOffer.dfpImageUri);
    parcel.writeString(adExploreOffer.adUnitId);
    parcel.writeString(adExploreOffer.creativeId);
    parcel.writeString(adExploreOffer.deeplink);
    if (adExploreOffer.imageUrl == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeImageUrl(adExploreOffer.imageUrl, parcel, flags);
    }
    parcel.writeString(adExploreOffer.bannerName);
    parcel.writeString(adExploreOffer.bannerCategory);
  }

  /**
   * The six URL strings, in the order readImageUrl expects. Changing either side alone breaks the
   * pairing.
   */
  private void writeImageUrl(modularity.core.Feed.ImageUrl imageUrl, android.os.Parcel parcel, int flags) {
    parcel.writeString(imageUrl.xxxhdpi);
    parcel.writeString(imageUrl.ldpi);
    parcel.writeString(imageUrl.mdpi);
    parcel.writeString(imageUrl.xxhdpi);
    parcel.writeString(imageUrl.hdpi);
    parcel.writeString(imageUrl.xhdpi);
  }

  /**
   * pickupTime and returnTime are primitive longs and are always written. The six strings may be
   * null.
   */
  private void writeBookingListItemAdapterModel(com.valvaro.outstationv2.mvp.model.OutstationV2BookingListItemAdapterModel bookingListItemAdapterModel, android.os.Parcel parcel, int flags) {
    parcel.writeLong(bookingListItemAdapterModel.pickupTime);
    parcel.writeString(bookingListItemAdapterModel.carType);
    parcel.writeString(bookingListItemAdapterModel.pickupCity);
    parcel.writeString(bookingListItemAdapterModel.deepLink);
    parcel.writeString(bookingListItemAdapterModel.carIcon);
    parcel.writeString(bookingListItemAdapterModel.dropCity);
    parcel.writeLong(bookingListItemAdapterModel.returnTime);
    parcel.writeString(bookingListItemAdapterModel.capacity);
  }

  /**
   * The wrapper holds one list, encoded like the landing lists: -1 when null, otherwise the count
   * and then a marker per route.
   */
  private void writeSuggestedRouteModelWrapper(com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper suggestedRouteModelWrapper, android.os.Parcel parcel, int flags) {
    if (suggestedRouteModelWrapper.suggestedRoutes == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(suggestedRouteModelWrapper.suggestedRoutes.size());
      for (com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModel outstationV2SuggestedRouteModel : suggestedRouteModelWrapper.suggestedRoutes) {
        if (outstationV2SuggestedRouteModel == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeSuggestedRouteModel(outstationV2SuggestedRouteModel, parcel, flags);
        }
      }
    }
  }

  /**
   * Destination is written before source, and readSuggestedRouteModel reads in the same order.
   * Swapping only one side would silently exchange the two locations.
   */
  private void writeSuggestedRouteModel(com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModel suggestedRouteModel, android.os.Parcel parcel, int flags) {
    if (suggestedRouteModel.destinationModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeGenericLocationModel(suggestedRouteModel.destinationModel, parcel, flags);
    }
    if (suggestedRouteModel.sourceModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeGenericLocationModel(suggestedRouteModel.sourceModel, parcel, flags);
    }
  }

  /**
   * Used for both ends of a route, in the order name, latitude, id, pickup location, longitude.
   */
  private void writeGenericLocationModel(com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel genericLocationModel, android.os.Parcel parcel, int flags) {
    parcel.writeString(genericLocationModel.cityName);
    parcel.writeDouble(genericLocationModel.latitude);
    parcel.writeLong(genericLocationModel.cityId);
    parcel.writeString(genericLocationModel.pickUpLocation);
    parcel.writeDouble(genericLocationModel.longitude);
  }

  @Override
  public int describeContents() {
    // Returns 0 because nothing in the graph is a file descriptor.
    return 0;
  }

  @Override
  public com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel getParcel() {
    // After unparcelling, this is the newly built copy rather than the sender's instance.
    return landingDataModel;
  }

  /**
   * Android looks up this static CREATOR to unparcel the wrapper. createFromParcel delegates to
   * the parcel constructor, and newArray only sizes a typed array.
   */
  public static final com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel$$Parcelable.Creator<com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel$$Parcelable> CREATOR = new Creator<com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel$$Parcelable>() {
    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel$$Parcelable[] newArray(int size) {
      return new com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel$$Parcelable[size];
    }
  };

  public OutstationV2LandingDataModel$$Parcelable(android.os.Parcel parcel) {
    // Only -1 means null. Any other marker value goes on to read the model body.
    landingDataModel = parcel.readInt() == -1 ? null : readLandingDataModel(parcel);
  }

  private com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel readLandingDataModel(android.os.Parcel parcel) {
    java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel> recentSearches;
    java.util.ArrayList<com.zalreto.landing.explore.data.AdExploreOffer> banners;
    java.util.HashMap<java.lang.String, java.lang.Integer> configMap;
    // Fills a new model by reading back what writeLandingDataModel wrote, one field at a time.
    com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel model = new com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel();
    int recentSearchesCount = parcel.readInt();
    // A negative count stands for a null list, and zero yields an empty list.
    if (recentSearchesCount < 0) {
      recentSearches = null;
    } else {
      recentSearches = new java.util.ArrayList< com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel>();
      for (int i = 0; i < recentSearchesCount; i++) {
        // Each element consumes its marker first, and reads a body only when the marker is not -1.
        recentSearches.add(parcel.readInt() == -1 ? null : readUserSearchModel(parcel));
      }
    }
    model.recentSearchesList = recentSearches;
    int configCount = parcel.readInt();
    if (configCount < 0) {
      configMap = null;
    } else {
      configMap = new java.util.HashMap<java.lang.String, java.lang.Integer>();
      for (int i = 0; i < configCount; i++) {
        java.lang.String key;
        java.lang.Integer value;
        key = parcel.readString();
        // Reads the marker, and only if it is not negative reads a second int as the value. For
        // the stream 1, 5 the value is 5. For -1 the value is null and nothing more is consumed.
        value = parcel.readInt() < 0 ? null : parcel.readInt();
        configMap.put(key, value);
      }
    }
    model.configMap = configMap;
    // Section strings are read back with no per-element marker, matching the writer.
    int sectionsCount = parcel.readInt();
    java.util.ArrayList<java.lang.String> sections;
    if (sectionsCount < 0) {
      sections = null;
    } else {
      sections = new java.util.ArrayList<java.lang.String>();
      for (int i = 0; i < sectionsCount; i++) {
        sections.add(parcel.readString());
      }
    }
    model.landingSectionsList = sections;
    // Read with no marker, matching how this primitive was written.
    model.landingItemsSize = parcel.readInt();
    int bannersCount = parcel.readInt();
    if (bannersCount < 0) {
      banners = null;
    } else {
      banners = new java.util.ArrayList<com.zalreto.landing.explore.data.AdExploreOffer>();
      for (int i = 0; i < bannersCount; i++) {
        banners.add(parcel.readInt() == -1 ? null : readAdExploreOffer(parcel));
      }
    }
    model.bannersList = banners;
    // The last two fields are single objects, each behind its own marker, read in the writer's
    // order.
    model.upcomingBookingModel = parcel.readInt() == -1 ? null : readBookingListItemAdapterModel(parcel);
    model.routesData = parcel.readInt() == -1 ? null : readSuggestedRouteModelWrapper(parcel);
    return model;
  }

  /**
   * Mirrors writeUserSearchModel field for field. The two serialized slots are cast back to
   * java.util.Date.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel readUserSearchModel(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel userSearchModel = new com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel();
    userSearchModel.returnDateTime = (java.util.Date) parcel.readSerializable();
    userSearchModel.sourceCityLatitude = parcel.readDouble();
    userSearchModel.sourceCityName = parcel.readString();
    userSearchModel.sourcePickupLocation = parcel.readString();
    userSearchModel.departDateTime = (java.util.Date) parcel.readSerializable();
    userSearchModel.isReturnDatePresent = parcel.readInt() == 1;
    userSearchModel.price = parcel.readString();
    userSearchModel.sourceCityLongitude = parcel.readDouble();
    userSearchModel.destinationCityId = parcel.readLong();
    userSearchModel.destinationCityName = parcel.readString();
    userSearchModel.destinationCityLatitude = parcel.readDouble();
    userSearchModel.sourceCityId = parcel.readLong();
    userSearchModel.destinationCityLongitude = parcel.readDouble();
    return userSearchModel;
  }

  private com.zalreto.landing.explore.data.AdExploreOffer readAdExploreOffer(android.os.Parcel parcel) {
    com.zalreto.landing.explore.data.AdExploreOffer adExploreOffer = new com.zalreto.landing.explore.data.AdExploreOffer();
    adExploreOffer.orderId = parcel.readString();
    adExploreOffer.lineItemId = parcel.readString();
    adExploreOffer.dfpImageUri = parcel.readString();
    adExploreOffer.adUnitId = parcel.readString();
    adExploreOffer.creativeId = parcel.readString();
    adExploreOffer.deeplink = parcel.readString();
    // The optional image URL set sits between deeplink and bannerName, as in writeAdExploreOffer.
    adExploreOffer.imageUrl = parcel.readInt() == -1 ? null : readImageUrl(parcel);
    adExploreOffer.bannerName = parcel.readString();
    adExploreOffer.bannerCategory = parcel.readString();
    return adExploreOffer;
  }

  /**
   * Reads the six URL strings back in the writer's order.
   */
  private modularity.core.Feed.ImageUrl readImageUrl(android.os.Parcel parcel) {
    modularity.core.Feed.ImageUrl imageUrl = new modularity.core.Feed.ImageUrl();
    imageUrl.xxxhdpi = parcel.readString();
    imageUrl.ldpi = parcel.readString();
    imageUrl.mdpi = parcel.readString();
    imageUrl.xxhdpi = parcel.readString();
    imageUrl.hdpi = parcel.readString();
    imageUrl.xhdpi = parcel.readString();
    return imageUrl;
  }

  /**
   * Mirrors writeBookingListItemAdapterModel, with the two longs at the first and seventh
   * positions.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2BookingListItemAdapterModel readBookingListItemAdapterModel(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2BookingListItemAdapterModel bookingListItemAdapterModel = new com.valvaro.outstationv2.mvp.model.OutstationV2BookingListItemAdapterModel();
    bookingListItemAdapterModel.pickupTime = parcel.readLong();
    bookingListItemAdapterModel.carType = parcel.readString();
    bookingListItemAdapterModel.pickupCity = parcel.readString();
    bookingListItemAdapterModel.deepLink = parcel.readString();
    bookingListItemAdapterModel.carIcon = parcel.readString();
    bookingListItemAdapterModel.dropCity = parcel.readString();
    bookingListItemAdapterModel.returnTime = parcel.readLong();
    bookingListItemAdapterModel.capacity = parcel.readString();
    return bookingListItemAdapterModel;
  }

  /**
   * Rebuilds the wrapper's one route list. A negative count leaves suggestedRoutes null.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper readSuggestedRouteModelWrapper(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper suggestedRouteModelWrapper = new com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper();
    int count = parcel.readInt();
    java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModel> suggestedRoutes;
    if (count < 0) {
      suggestedRoutes = null;
    } else {
      suggestedRoutes = new java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModel>();
      for (int i = 0; i < count; i++) {
        suggestedRoutes.add(parcel.readInt() == -1 ? null : readSuggestedRouteModel(parcel));
      }
    }
    suggestedRouteModelWrapper.suggestedRoutes = suggestedRoutes;
    return suggestedRouteModelWrapper;
  }

  private com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModel readSuggestedRouteModel(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModel suggestedRouteModel = new com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModel();
    // Destination first, then source, as written.
    suggestedRouteModel.destinationModel = parcel.readInt() == -1 ? null : readGenericLocationModel(parcel);
    suggestedRouteModel.sourceModel = parcel.readInt() == -1 ? null : readGenericLocationModel(parcel);
    return suggestedRouteModel;
  }

  /**
   * Reads name, latitude, id, pickup location and longitude, the order writeGenericLocationModel
   * used.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel readGenericLocationModel(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel genericLocationModel = new com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel();
    genericLocationModel.cityName = parcel.readString();
    genericLocationModel.latitude = parcel.readDouble();
    genericLocationModel.cityId = parcel.readLong();
    genericLocationModel.pickUpLocation = parcel.readString();
    genericLocationModel.longitude = parcel.readDouble();
    return genericLocationModel;
  }
}
