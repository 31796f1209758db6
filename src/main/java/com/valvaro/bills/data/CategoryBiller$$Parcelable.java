/*
 * Flattens a CategoryBiller and its nested RequestAuthenticator, BillerAttributeDefinition,
 * BillerAttributeMultiValue and BillerCity objects into an Android Parcel, and rebuilds them from
 * one, so a biller can be passed between components. writeToParcel walks the object tree through
 * the write helpers, and the Parcel constructor walks it back through the matching read helpers in
 * the same field order. The parcel holds values without names, so each reader must consume exactly
 * what its writer emitted. A null object is sent as a -1 marker, and an array as its length
 * followed by one marked entry per slot.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CategoryBiller$$Parcelable
    implements Parcelable, ParcelWrapper<CategoryBiller>
{

  /**
   * The wrapped biller; null when the wrapper was built from null or when the parcel's leading
   * marker was -1, and returned unchanged by getParcel.
   */
  private CategoryBiller categoryBiller;

  /**
   * Used by CREATOR when unmarshalling: a leading -1 means a null biller was written, and any
   * other value means a full biller follows.
   */
  public CategoryBiller$$Parcelable(Parcel parcel)
  {
    categoryBiller = parcel.readInt() == -1 ?  null : readCategoryBiller(parcel);
  }

  /**
   * Wraps an existing biller for writing; the field keeps the same reference that was passed in.
   */
  public CategoryBiller$$Parcelable(CategoryBiller biller)
  {
    categoryBiller = biller;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // This leading int is the presence marker that the Parcel constructor checks before it calls
    // readCategoryBiller.
    if (categoryBiller == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCategoryBiller(categoryBiller, parcel, flags);
    }
  }

  /**
   * Reads fields in exactly the order writeCategoryBiller writes them, which differs from the
   * declaration order in CategoryBiller (headerText comes before ctaText here); moving a read on
   * one side only shifts every later read onto the wrong value.
   */
  private CategoryBiller readCategoryBiller(Parcel parcel)
  {
    CategoryBiller biller = new CategoryBiller();
    biller.imageText = parcel.readString();
    biller.headerText = parcel.readString();
    biller.ctaText = parcel.readString();
    biller.billerPresence = parcel.readInt();
    // A negative count stands for a null array, so 0 yields an empty array rather than null; for
    // example, count 2 followed by markers 1 and -1 gives a two-slot array whose second slot is
    // null.
    int responseCount = parcel.readInt();
    RequestAuthenticator[] responseAuthenticators;
    if ( responseCount < 0 ) {
      responseAuthenticators = null;
    } else {
      responseAuthenticators = new RequestAuthenticator[ responseCount ];
      for ( int i = 0;  i < responseCount; i++ ) {
        // Each slot carries its own -1/1 marker, so null entries keep their positions through the
        // round trip.
        responseAuthenticators [ i ] = ( parcel.readInt() == -1 ?  null : readRequestAuthenticator(parcel) );
      }
    }
    biller.responseAuthenticators = responseAuthenticators;
    biller.externalBillerId = parcel.readString();
    biller.vendorLogo = parcel.readString();
    biller.billerCategory = parcel.readString();
    // Same length-then-marked-entries layout as the response authenticators, read with the same
    // helper.
    int requestCount = parcel.readInt();
    RequestAuthenticator[] requestAuthenticators;
    if ( requestCount < 0 ) {
      requestAuthenticators = null;
    } else {
      requestAuthenticators = new RequestAuthenticator[ requestCount ];
      for ( int i = 0;  i < requestCount; i++ ) {
        requestAuthenticators [ i ] = ( parcel.readInt() == -1 ?  null : readRequestAuthenticator(parcel) );
      }
    }
    biller.requestAuthenticators = requestAuthenticators;
    // BillerCity is a single nested object, so it has only a presence marker and no count.
    biller.billerCity = ( parcel.readInt() == -1 ?  null : readBillerCity(parcel) );
    biller.companyId = parcel.readString();
    biller.billerCategoryName = parcel.readString();
    biller.merchantId = parcel.readString();
    biller.totalAuthenticators = parcel.readInt();
    biller.imageUrl = parcel.readString();
    biller.billerType = parcel.readString();
    biller.logo = parcel.readString();
    biller.billerSubCategory = parcel.readString();
    biller.billerSubCategoryName = parcel.readString();
    biller.shortName = parcel.readString();
    CategoryBiller result = biller;
    return result;
  }

  /**
   * Called once per non-null array slot; it may in turn read a full BillerAttributeDefinition, so
   * one authenticator can pull several nested levels from the parcel.
   */
  private RequestAuthenticator readRequestAuthenticator(Parcel parcel)
  {
    RequestAuthenticator authenticator = new RequestAuthenticator();
    authenticator.regex = parcel.readString();
    authenticator.billerAttributeDefinition = ( parcel.readInt() == -1 ?  null : readBillerAttributeDefinition(parcel) );
    authenticator.validationMessage2 = parcel.readString();
    authenticator.attributeValue = parcel.readString();
    authenticator.attributeType = parcel.readString();
    authenticator.validationMessage = parcel.readString();
    authenticator.attributeText = parcel.readString();
    authenticator.forRequest = parcel.readInt();
    authenticator.id = parcel.readString();
    authenticator.validationOrder = parcel.readInt();
    RequestAuthenticator result = authenticator;
    return result;
  }

  private BillerAttributeDefinition readBillerAttributeDefinition(Parcel parcel)
  {
    BillerAttributeDefinition definition = new BillerAttributeDefinition();
    // -1 means a null array; otherwise this many marked BillerAttributeMultiValue entries follow.
    int valueCount = parcel.readInt();
    BillerAttributeMultiValue[] values;
    if ( valueCount < 0 ) {
      values = null;
    } else {
      values = new BillerAttributeMultiValue[ valueCount ];
      for ( int i = 0;  i < valueCount; i++ ) {
        values [ i ] = ( parcel.readInt() == -1 ?  null : readBillerAttributeMultiValue(parcel) );
      }
    }
    definition.billerAttributeMultiValues = values;
    definition.datatype = parcel.readString();
    definition.isMultiValued = parcel.readInt();
    definition.attributeName = parcel.readString();
    definition.id = parcel.readInt();
    BillerAttributeDefinition result = definition;
    return result;
  }

  private BillerAttributeMultiValue readBillerAttributeMultiValue(Parcel parcel)
  {
    BillerAttributeMultiValue value = new BillerAttributeMultiValue();
    value.attributeDisplayValue = parcel.readString();
    value.companyId = parcel.readString();
    value.attributeValue = parcel.readString();
    value.displayOrder = parcel.readInt();
    value.id = parcel.readString();
    BillerAttributeMultiValue result = value;
    return result;
  }

  private BillerCity readBillerCity(Parcel parcel)
  {
    BillerCity city = new BillerCity();
    city.companyId = parcel.readInt();
    city.cityName = parcel.readString();
    city.cityId = parcel.readInt();
    city.state = parcel.readInt();
    BillerCity result = city;
    return result;
  }

  /**
   * Mirror of readCategoryBiller; any field added, removed or moved here must change at the same
   * position there.
   */
  private void writeCategoryBiller(CategoryBiller biller, Parcel parcel, int flags)
  {
    parcel.writeString(biller.imageText);
    parcel.writeString(biller.headerText);
    parcel.writeString(biller.ctaText);
    parcel.writeInt(biller.billerPresence);
    // A null array is written as count -1, kept distinct from an empty array, which is written as
    // count 0.
    if ( biller.responseAuthenticators == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(biller.responseAuthenticators.length);
      for ( RequestAuthenticator authenticator : biller.responseAuthenticators) {
        if ( authenticator == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeRequestAuthenticator(authenticator, parcel, flags);
        }
      }
    }
    parcel.writeString(biller.externalBillerId);
    parcel.writeString(biller.vendorLogo);
    parcel.writeString(biller.billerCategory);
    if ( biller.requestAuthenticators == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(biller.requestAuthenticators.length);
      for ( RequestAuthenticator authenticator : biller.requestAuthenticators) {
        if ( authenticator == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeRequestAuthenticator(authenticator, parcel, flags);
        }
      }
    }
    // Only a marker and, when present, the city's four fields are written.
    if ( biller.billerCity == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBillerCity( biller.billerCity, parcel, flags);
    }
    parcel.writeString(biller.companyId);
    parcel.writeString(biller.billerCategoryName);
    parcel.writeString(biller.merchantId);
    parcel.writeInt(biller.totalAuthenticators);
    parcel.writeString(biller.imageUrl);
    parcel.writeString(biller.billerType);
    parcel.writeString(biller.logo);
    parcel.writeString(biller.billerSubCategory);
    parcel.writeString(biller.billerSubCategoryName);
    parcel.writeString(biller.shortName);
  }

  /**
   * Serves entries of both authenticator arrays, so both arrays share one entry layout.
   */
  private void writeRequestAuthenticator(RequestAuthenticator authenticator, Parcel parcel, int flags)
  {
    parcel.writeString(authenticator.regex);
    if ( authenticator.billerAttributeDefinition == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBillerAttributeDefinition( authenticator.billerAttributeDefinition, parcel, flags);
    }
    parcel.writeString(authenticator.validationMessage2);
    parcel.writeString(authenticator.attributeValue);
    parcel.writeString(authenticator.attributeType);
    parcel.writeString(authenticator.validationMessage);
    parcel.writeString(authenticator.attributeText);
    parcel.writeInt(authenticator.forRequest);
    parcel.writeString(authenticator.id);
    parcel.writeInt(authenticator.validationOrder);
  }

  /**
   * Writes the multi-value array before the scalar fields, matching readBillerAttributeDefinition.
   */
  private void writeBillerAttributeDefinition(BillerAttributeDefinition definition, Parcel parcel, int flags)
  {
    if ( definition.billerAttributeMultiValues == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(definition.billerAttributeMultiValues.length);
      for ( BillerAttributeMultiValue value : definition.billerAttributeMultiValues) {
        if ( value == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeBillerAttributeMultiValue(value, parcel, flags);
        }
      }
    }
    parcel.writeString(definition.datatype);
    parcel.writeInt(definition.isMultiValued);
    parcel.writeString(definition.attributeName);
    parcel.writeInt(definition.id);
  }

  private void writeBillerAttributeMultiValue(BillerAttributeMultiValue value, Parcel parcel, int flags)
  {
    parcel.writeString(value.attributeDisplayValue);
    parcel.writeString(value.companyId);
    parcel.writeString(value.attributeValue);
    parcel.writeInt(value.displayOrder);
    parcel.writeString(value.id);
  }

  /**
   * Two ints come before and after the city name; this order must match readBillerCity.
   */
  private void writeBillerCity(BillerCity city, Parcel parcel, int flags)
  {
    parcel.writeInt(city.companyId);
    parcel.writeString(city.cityName);
    parcel.writeInt(city.cityId);
    parcel.writeInt(city.state);
  }

  /**
   * Returns 0, declaring no special objects such as file descriptors in the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Hands back the wrapped biller, possibly null, so callers can unwrap it after the round trip.
   */
  @Override
  public CategoryBiller getParcel() {
    return categoryBiller;
  }

  /**
   * Android looks up this public static field by name to rebuild the wrapper; createFromParcel
   * delegates to the Parcel constructor and newArray only allocates.
   */
  public static final Parcelable.Creator<CategoryBiller$$Parcelable> CREATOR = new Parcelable.Creator<CategoryBiller$$Parcelable>() {
    @Override
    public CategoryBiller$$Parcelable createFromParcel(Parcel parcel) {
      return new CategoryBiller$$Parcelable(parcel);
    }

    @Override
    public CategoryBiller$$Parcelable[] newArray(int size) {
      return new CategoryBiller$$Parcelable[size];
    }
  };
}
