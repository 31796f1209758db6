/*
 * Wraps a HomeServicesV2UserAddressData so it can travel in an Android Parcel, flattening the
 * object, its list of saved addresses and each address's external mappings into one ordered
 * stream. writeToParcel and the Parcel constructor are mirror images: every write helper has a
 * read helper that consumes the same fields in the same order, and any change to one side must be
 * matched on the other or later fields will be read from the wrong position. A leading int marks
 * null (-1) or present (1); lists are written as a size followed by one presence flag and body per
 * element.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class HomeServicesV2UserAddressData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData> {

  /**
   * The wrapped value; getParcel returns it and writeToParcel serialises it, so it may be null, in
   * which case only the -1 marker is written.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData homeServicesV2UserAddressData$$0;

  /**
   * Android looks up this static CREATOR field by name to rebuild the wrapper, so it must stay
   * public, static and named CREATOR.
   */
  public static final HomeServicesV2UserAddressData$$Parcelable.UserAddressDataParcelCreator CREATOR = new HomeServicesV2UserAddressData$$Parcelable.UserAddressDataParcelCreator();

  /**
   * Used for framework CREATOR instantiation.
   */
  public HomeServicesV2UserAddressData$$Parcelable(Parcel parcel) {
    // Reads the presence marker written by writeToParcel: -1 yields a null payload and consumes
    // nothing else, while any other value means the full object body follows.
    homeServicesV2UserAddressData$$0 = (parcel.readInt() == -1)
        ? null
        : readUserAddressData(parcel);
  }

  /**
   * Wraps an existing object for writing; the reference is stored as given, and null is allowed.
   */
  public HomeServicesV2UserAddressData$$Parcelable(
      com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData homeServicesV2UserAddressData$$2) {
    homeServicesV2UserAddressData$$0 = homeServicesV2UserAddressData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The -1 written here is what the Parcel constructor tests for, so the null case writes a
    // single int and no body.
    if (homeServicesV2UserAddressData$$0 == null) {
      parcel.writeInt(-1);
    }
    else {
      parcel.writeInt(1);
      writeUserAddressData(homeServicesV2UserAddressData$$0, parcel, i);
    }
  }

  /**
   * Writes the three strings of one mapping in the order readExternalMapping reads them back:
   * externalAddressId, company, tag.
   */
  private void writeExternalMapping(
      com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping externalMapping$$2,
      Parcel parcel,
      int i) {
    parcel.writeString(externalMapping$$2.externalAddressId);
    parcel.writeString(externalMapping$$2.company);
    parcel.writeString(externalMapping$$2.tag);
  }

  /**
   * Layout is: list size (or -1 for a null list), then per element a 1/-1 presence flag plus its
   * body, then the status string. For example, a list of two addresses whose second entry is null
   * becomes 2, 1, first address fields, -1, then status.
   */
  private void writeUserAddressData(
      com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData userAddressData$$2, Parcel parcel, int i) {
    if (userAddressData$$2.categoryAddresses == null) {
      parcel.writeInt(-1);
    }
    else {
      // The size must come before the elements because readUserAddressData loops exactly that many
      // times.
      parcel.writeInt(userAddressData$$2.categoryAddresses.size());
      for (
          com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel homeServicesV2SaveAddressResponseDataModel$$1  : userAddressData$$2.categoryAddresses) {
        // Null elements are kept as a -1 marker rather than skipped, so the list read back keeps
        // its length and positions.
        if (homeServicesV2SaveAddressResponseDataModel$$1  == null) {
          parcel.writeInt(-1);
        }
        else {
          parcel.writeInt(1);
          writeSaveAddressResponseDataModel(homeServicesV2SaveAddressResponseDataModel$$1 , parcel, i);
        }
      }
    }
    // status comes after the list, so readUserAddressData can only reach it once every address
    // body has been consumed.
    parcel.writeString(userAddressData$$2.status);
  }

  /**
   * Field order here is arbitrary but fixed, and readSaveAddressResponseDataModel must follow it
   * exactly; the mapping list sits between locality and zipcode.
   */
  private void writeSaveAddressResponseDataModel(
      com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel saveAddressResponseDataModel$$2,
      Parcel parcel, int i) {
    parcel.writeString(saveAddressResponseDataModel$$2.country);
    parcel.writeString(saveAddressResponseDataModel$$2.address);
    // The boolean is stored as 1 or 0; the reader treats only 1 as true.
    parcel.writeInt(saveAddressResponseDataModel$$2.shouldHideSeparator ? 1 : 0);
    parcel.writeString(saveAddressResponseDataModel$$2.city);
    parcel.writeDouble(saveAddressResponseDataModel$$2.latitude);
    parcel.writeString(saveAddressResponseDataModel$$2.locality);
    // Same null-list convention as categoryAddresses: -1 for a null list, otherwise size then
    // flagged elements.
    if (saveAddressResponseDataModel$$2.externalMappings == null) {
      parcel.writeInt(-1);
    }
    else {
      parcel.writeInt(saveAddressResponseDataModel$$2.externalMappings.size());
      for (
          com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping externalMapping$$1  : saveAddressResponseDataModel$$2.externalMappings) {
        if (externalMapping$$1  == null) {
          parcel.writeInt(-1);
        }
        else {
          parcel.writeInt(1);
          writeExternalMapping(externalMapping$$1 , parcel, i);
        }
      }
    }
    parcel.writeString(saveAddressResponseDataModel$$2.zipcode);
    parcel.writeString(saveAddressResponseDataModel$$2.firstName);
    // isDefault and vendorServicable are written as plain ints, not as flags, so their values
    // round-trip unchanged.
    parcel.writeInt(saveAddressResponseDataModel$$2.isDefault);
    parcel.writeInt(saveAddressResponseDataModel$$2.vendorServicable);
    parcel.writeString(saveAddressResponseDataModel$$2.company);
    parcel.writeString(saveAddressResponseDataModel$$2.id);
    parcel.writeString(saveAddressResponseDataModel$$2.tag);
    parcel.writeString(saveAddressResponseDataModel$$2.state);
    parcel.writeString(saveAddressResponseDataModel$$2.category);
    parcel.writeString(saveAddressResponseDataModel$$2.landmark);
    parcel.writeDouble(saveAddressResponseDataModel$$2.longitude);
  }

  /**
   * Returns 0 because nothing here needs special handling such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData getParcel() {
    return homeServicesV2UserAddressData$$0;
  }

  /**
   * Builds a fresh object, then overwrites categoryAddresses with what the stream holds, so a list
   * written as -1 comes back null rather than as the empty list the field initialiser creates.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData readUserAddressData(Parcel parcel) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData userAddressData$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData();
    int size = parcel.readInt();
    java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel> arrayList$$0;
    // Any negative size, not only -1, is taken as a null list.
    if (size < 0) {
      arrayList$$0 = null;
    }
    else {
      arrayList$$0 = new java.util.ArrayList<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel>();
      for (int index = 0;
           index < size;
           index++) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel homeServicesV2SaveAddressResponseDataModel$$0;
        if (parcel.readInt() == -1) {
          homeServicesV2SaveAddressResponseDataModel$$0 = null;
        }
        else {
          homeServicesV2SaveAddressResponseDataModel$$0 = readSaveAddressResponseDataModel(parcel);
        }
        // A null element is added as null, keeping its index from the writing side.
        arrayList$$0.add(homeServicesV2SaveAddressResponseDataModel$$0);
      }
    }
    userAddressData$$1.categoryAddresses = arrayList$$0;
    userAddressData$$1.status = parcel.readString();
    return userAddressData$$1;
  }

  private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel readSaveAddressResponseDataModel(
      Parcel parcel) {
    java.util.ArrayList<
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping> arrayList$$1;
    com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel saveAddressResponseDataModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel();
    saveAddressResponseDataModel$$1.country = parcel.readString();
    saveAddressResponseDataModel$$1.address = parcel.readString();
    // Only the value 1 maps to true; 0 or any other int gives false.
    saveAddressResponseDataModel$$1.shouldHideSeparator = parcel.readInt() == 1;
    saveAddressResponseDataModel$$1.city = parcel.readString();
    saveAddressResponseDataModel$$1.latitude = parcel.readDouble();
    saveAddressResponseDataModel$$1.locality = parcel.readString();
    // Size prefix for the mapping list; a negative value leaves externalMappings null.
    int size = parcel.readInt();
    if (size < 0) {
      arrayList$$1 = null;
    }
    else {
      arrayList$$1 = new java.util.ArrayList<
          com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping>();
      for (int index = 0;
           index < size;
           index++) {
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping externalMapping$$1;
        if (parcel.readInt() == -1) {
          externalMapping$$1 = null;
        }
        else {
          externalMapping$$1 = readExternalMapping(parcel);
        }
        arrayList$$1.add(externalMapping$$1);
      }
    }
    saveAddressResponseDataModel$$1.externalMappings = arrayList$$1;
    saveAddressResponseDataModel$$1.zipcode = parcel.readString();
    saveAddressResponseDataModel$$1.firstName = parcel.readString();
    saveAddressResponseDataModel$$1.isDefault = parcel.readInt();
    saveAddressResponseDataModel$$1.vendorServicable = parcel.readInt();
    saveAddressResponseDataModel$$1.company = parcel.readString();
    saveAddressResponseDataModel$$1.id = parcel.readString();
    saveAddressResponseDataModel$$1.tag = parcel.readString();
    saveAddressResponseDataModel$$1.state = parcel.readString();
    saveAddressResponseDataModel$$1.category = parcel.readString();
    saveAddressResponseDataModel$$1.landmark = parcel.readString();
    saveAddressResponseDataModel$$1.longitude = parcel.readDouble();
    return saveAddressResponseDataModel$$1;
  }

  /**
   * Reads the three mapping strings back in write order: externalAddressId, company, tag.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping readExternalMapping(
      Parcel parcel) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping externalMapping$$0 = new com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel.ExternalMapping();
    externalMapping$$0.externalAddressId = parcel.readString();
    externalMapping$$0.company = parcel.readString();
    externalMapping$$0.tag = parcel.readString();
    return externalMapping$$0;
  }

  /**
   * Factory that Android calls through CREATOR; createFromParcel delegates to the Parcel
   * constructor, and newArray returns an array of nulls of the requested size.
   */
  public static final class UserAddressDataParcelCreator implements Parcelable.Creator<HomeServicesV2UserAddressData$$Parcelable> {

    @Override
    public HomeServicesV2UserAddressData$$Parcelable createFromParcel(Parcel parcel) {
      return new HomeServicesV2UserAddressData$$Parcelable(parcel);
    }

    @Override
    public HomeServicesV2UserAddressData$$Parcelable[] newArray(int size) {
      return new HomeServicesV2UserAddressData$$Parcelable[size];
    }
  }
}
