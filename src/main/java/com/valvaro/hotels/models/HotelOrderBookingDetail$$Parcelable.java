/*
 * Lets a HotelOrderBookingDetail travel through an Android Parcel by wrapping it. writeToParcel
 * emits a -1 or 1 null marker and then all of the detail's fields through a private write helper,
 * and the Parcel constructor, reached through CREATOR, reads the same stream back through matching
 * read helpers. Nested room data, amenities, calls to action and policy data each have their own
 * write and read pair, called from the main helpers at their field's position. Writer and reader
 * share nothing but the Parcel's cursor, so both sides must consume values in the same order and
 * count. getParcel hands back the wrapped object after either construction path.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.hotels.mvp.model.HotelPolicyData;

import org.parceler.ParcelWrapper;

public class HotelOrderBookingDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelOrderBookingDetail> {

  /**
   * The wrapped detail, which may be null; a null detail is sent as a lone -1 marker rather than
   * as fields.
   */
  private com.valvaro.hotels.models.HotelOrderBookingDetail hotelOrderBookingDetail;

  /**
   * Writing-side constructor: it keeps the caller's reference, so changes to the detail before
   * writeToParcel runs are what gets written.
   */
  public HotelOrderBookingDetail$$Parcelable(
      com.valvaro.hotels.models.HotelOrderBookingDetail detail) {
    hotelOrderBookingDetail = detail;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    // The -1 marker lets the Parcel constructor rebuild a wrapper around null; only the value 1 is
    // ever written for a present detail.
    if (hotelOrderBookingDetail == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_hotels_models_HotelOrderBookingDetail(hotelOrderBookingDetail, parcel, flags);
    }
  }

  /**
   * The field order here is fixed and must match
   * readcom_valvaro_hotels_models_HotelOrderBookingDetail step for step. Boxed numbers are preceded
   * by a -1 or 1 presence flag because Parcel has no null int, long or double.
   */
  private void writecom_valvaro_hotels_models_HotelOrderBookingDetail(
      com.valvaro.hotels.models.HotelOrderBookingDetail detail,
      Parcel parcel, int flags) {
    parcel.writeString(detail.lastName);
    parcel.writeString(detail.img);
    // Boxed numbers take two slots when present and one when null: rooms = 2 writes 1 then 2,
    // rooms = null writes only -1, so the reader must check the flag before reading a value.
    if (detail.rooms == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(detail.rooms);
    }
    if (detail.showCancel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(detail.showCancel);
    }
    parcel.writeString(detail.hotelTag);
    parcel.writeString(detail.dl);
    // For lists the size itself serves as the marker: null writes -1, an empty list writes 0 and
    // nothing more, and ["A", "B"] writes 2, "A", "B", so the reader can tell null from empty. The
    // strings carry no per-element marker because writeString records a null string by itself.
    if (detail.policies == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(detail.policies.size());
      for (java.lang.String policyText : detail.policies) {
        parcel.writeString(policyText);
      }
    }
    if (detail.cin == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(detail.cin);
    }
    if (detail.lon == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(detail.lon);
    }
    // A present nested object gets a 1 marker and then its fields inline through the helper, with
    // no length prefix, so the reader must parse it completely before moving on to title.
    if (detail.bookedRoomData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_hotels_models_HotelOrderBookingDetail$HotelBookedRoomData(detail.bookedRoomData, parcel, flags);
    }
    parcel.writeString(detail.title);
    parcel.writeString(detail.partnerText);
    if (detail.ctas == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(detail.ctas.size());
      // Unlike the policy strings, each Cta gets its own marker so null elements survive: [cta,
      // null] writes 2, 1, deeplink, ctaLabel, -1.
      for (com.valvaro.hotels.models.HotelOrderBookingDetail.Cta cta : detail.ctas) {
        if (cta == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_hotels_models_HotelOrderBookingDetail$Cta(cta, parcel, flags);
        }
      }
    }
    parcel.writeString(detail.tid);
    parcel.writeString(detail.imgBaseUrl);
    if (detail.lat == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(detail.lat);
    }
    parcel.writeString(detail.email);
    parcel.writeString(detail.imgType);
    if (detail.policy == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_hotels_mvp_model_HotelPolicyData(detail.policy, parcel, flags);
    }
    parcel.writeString(detail.deviceType);
    parcel.writeString(detail.address);
    if (detail.cout == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(detail.cout);
    }
    parcel.writeString(detail.firstName);
    parcel.writeString(detail.phone);
    parcel.writeString(detail.subtitle);
    if (detail.guests == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(detail.guests);
    }
    if (detail.salutation == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(detail.salutation);
    }
    if (detail.partnerType == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(detail.partnerType);
    }
    parcel.writeString(detail.bid);
  }

  /**
   * Writes amenities as a size or -1, then a -1 or 1 marker per element followed by that amenity's
   * strings, and finally bedType; the room read helper consumes exactly this sequence.
   */
  private void writecom_valvaro_hotels_models_HotelOrderBookingDetail$HotelBookedRoomData(
      com.valvaro.hotels.models.HotelOrderBookingDetail.HotelBookedRoomData roomData,
      Parcel parcel, int flags) {
    if (roomData.amenities == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(roomData.amenities.size());
      for (com.valvaro.hotels.mvp.model.HotelAmenitiesData amenity : roomData.amenities) {
        if (amenity == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_hotels_mvp_model_HotelAmenitiesData(amenity, parcel, flags);
        }
      }
    }
    parcel.writeString(roomData.bedType);
  }

  /**
   * Writes imgId before text; the amenity read helper assigns them in the same order, so swapping
   * either side would swap the two values on arrival.
   */
  private void writecom_valvaro_hotels_mvp_model_HotelAmenitiesData(
      com.valvaro.hotels.mvp.model.HotelAmenitiesData amenity,
      Parcel parcel, int flags) {
    parcel.writeString(amenity.imgId);
    parcel.writeString(amenity.text);
  }

  /**
   * Writes deeplink before ctaLabel, the order the Cta read helper expects.
   */
  private void writecom_valvaro_hotels_models_HotelOrderBookingDetail$Cta(
      com.valvaro.hotels.models.HotelOrderBookingDetail.Cta cta,
      Parcel parcel, int flags) {
    parcel.writeString(cta.deeplink);
    parcel.writeString(cta.ctaLabel);
  }

  /**
   * The three strings are written as subtext, description, text.
   * readcom_valvaro_hotels_mvp_model_HotelPolicyData reads them in the same order.
   */
  private void writecom_valvaro_hotels_mvp_model_HotelPolicyData(
      com.valvaro.hotels.mvp.model.HotelPolicyData policyData,
      Parcel parcel, int flags) {
    parcel.writeString(policyData.subtext);
    parcel.writeString(policyData.description);
    parcel.writeString(policyData.text);
  }

  /**
   * Returns 0 because nothing written here is a file descriptor.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns null when the wrapper was built from null or read a -1 leading marker.
   */
  @Override public com.valvaro.hotels.models.HotelOrderBookingDetail getParcel() {
    return hotelOrderBookingDetail;
  }

  /**
   * Android locates this public static CREATOR field to rebuild the wrapper; it delegates to the
   * Parcel constructor below.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator
      implements Parcelable.Creator<HotelOrderBookingDetail$$Parcelable> {
    @Override public HotelOrderBookingDetail$$Parcelable createFromParcel(Parcel parcel) {
      return new HotelOrderBookingDetail$$Parcelable(parcel);
    }

    /**
     * The returned array holds only nulls; entries are filled by whoever unparcels the elements.
     */
    @Override public HotelOrderBookingDetail$$Parcelable[] newArray(int size) {
      return new HotelOrderBookingDetail$$Parcelable[size];
    }
  }

  /**
   * Reading-side constructor: the Parcel must be positioned where writeToParcel began, because the
   * first int read is the null marker.
   */
  public HotelOrderBookingDetail$$Parcelable(Parcel parcel) {
    if (parcel.readInt() == -1) {
      hotelOrderBookingDetail = null;
    } else {
      hotelOrderBookingDetail = readcom_valvaro_hotels_models_HotelOrderBookingDetail(parcel);
    }
  }

  /**
   * Rebuilds room data from the layout of the room write helper. A negative size gives null
   * amenities, zero gives an empty list, and each element is preceded by its own marker.
   */
  private HotelOrderBookingDetail.HotelBookedRoomData readcom_valvaro_hotels_models_HotelOrderBookingDetail$HotelBookedRoomData(
      Parcel parcel) {
    HotelOrderBookingDetail.HotelBookedRoomData roomData = new HotelOrderBookingDetail.HotelBookedRoomData();
    int size = parcel.readInt();
    java.util.ArrayList<com.valvaro.hotels.mvp.model.HotelAmenitiesData> amenities;
    if (size >= 0) {
      amenities = new java.util.ArrayList<com.valvaro.hotels.mvp.model.HotelAmenitiesData>();
      for (int i = 0; i < size; i++) {
        com.valvaro.hotels.mvp.model.HotelAmenitiesData amenity;
        // Only exactly -1 means a null element; the writer emits -1 or 1 and nothing else here.
        if (parcel.readInt() == -1) {
          amenity = null;
        } else {
          amenity = readcom_valvaro_hotels_mvp_model_HotelAmenitiesData(parcel);
        }
        amenities.add(amenity);
      }
    } else {
      amenities = null;
    }
    roomData.amenities = amenities;
    // bedType comes after the whole amenity list on the wire, so it can only be read once every
    // element has been consumed.
    roomData.bedType = parcel.readString();
    return roomData;
  }

  private com.valvaro.hotels.mvp.model.HotelAmenitiesData readcom_valvaro_hotels_mvp_model_HotelAmenitiesData(
      Parcel parcel) {
    com.valvaro.hotels.mvp.model.HotelAmenitiesData amenity
        = new com.valvaro.hotels.mvp.model.HotelAmenitiesData();
    amenity.imgId = parcel.readString();
    amenity.text = parcel.readString();
    return amenity;
  }

  private HotelOrderBookingDetail.Cta readcom_valvaro_hotels_models_HotelOrderBookingDetail$Cta(Parcel parcel) {
    HotelOrderBookingDetail.Cta cta = new HotelOrderBookingDetail.Cta();
    cta.deeplink = parcel.readString();
    cta.ctaLabel = parcel.readString();
    return cta;
  }

  /**
   * Assigning in the write helper's subtext, description, text order keeps each string in its own
   * field.
   */
  private HotelPolicyData readcom_valvaro_hotels_mvp_model_HotelPolicyData(Parcel parcel) {
    HotelPolicyData policyData = new HotelPolicyData();
    policyData.subtext = parcel.readString();
    policyData.description = parcel.readString();
    policyData.text = parcel.readString();
    return policyData;
  }

  /**
   * Mirrors the main write helper field by field. A change to the order on one side only shifts
   * every later read: reading cin before policies, for example, would take the policies size as
   * the cin flag and then misread everything after it.
   */
  private com.valvaro.hotels.models.HotelOrderBookingDetail readcom_valvaro_hotels_models_HotelOrderBookingDetail(
      Parcel parcel) {
    HotelOrderBookingDetail detail
        = new HotelOrderBookingDetail();
    detail.lastName = parcel.readString();
    detail.img = parcel.readString();
    int roomsFlag = parcel.readInt();
    java.lang.Integer rooms;
    // Any negative flag means null; since the writer only uses -1 and 1, this agrees with the
    // exact -1 checks used for nested objects.
    if (roomsFlag < 0) {
      rooms = null;
    } else {
      rooms = parcel.readInt();
    }
    detail.rooms = rooms;
    int showCancelFlag = parcel.readInt();
    java.lang.Integer showCancel;
    if (showCancelFlag < 0) {
      showCancel = null;
    } else {
      showCancel = parcel.readInt();
    }
    detail.showCancel = showCancel;
    detail.hotelTag = parcel.readString();
    detail.dl = parcel.readString();
    int policiesSize = parcel.readInt();
    java.util.ArrayList<java.lang.String> policies;
    // A size of 0 still produces an empty list, not null, which keeps the null and empty cases
    // distinct after the round trip.
    if (policiesSize < 0) {
      policies = null;
    } else {
      // The list is always rebuilt as an ArrayList, whatever List type the detail held before it
      // was written.
      policies = new java.util.ArrayList<java.lang.String>();
      for (int i = 0; i < policiesSize; i++) {
        java.lang.String policyText = parcel.readString();
        policies.add(policyText);
      }
    }
    detail.policies = policies;
    int cinFlag = parcel.readInt();
    java.lang.Long cin;
    if (cinFlag < 0) {
      cin = null;
    } else {
      cin = parcel.readLong();
    }
    detail.cin = cin;
    int lonFlag = parcel.readInt();
    java.lang.Double lon;
    if (lonFlag < 0) {
      lon = null;
    } else {
      lon = parcel.readDouble();
    }
    detail.lon = lon;
    com.valvaro.hotels.models.HotelOrderBookingDetail.HotelBookedRoomData bookedRoomData;
    // The nested room data is read right after lon and before title, the same slot the writer gave
    // it.
    if (parcel.readInt() == -1) {
      bookedRoomData = null;
    } else {
      bookedRoomData = readcom_valvaro_hotels_models_HotelOrderBookingDetail$HotelBookedRoomData(
          parcel);
    }
    detail.bookedRoomData = bookedRoomData;
    detail.title = parcel.readString();
    detail.partnerText = parcel.readString();
    int ctasSize = parcel.readInt();
    java.util.ArrayList<com.valvaro.hotels.models.HotelOrderBookingDetail.Cta> ctas;
    if (ctasSize < 0) {
      ctas = null;
    } else {
      ctas = new java.util.ArrayList<com.valvaro.hotels.models.HotelOrderBookingDetail.Cta>();
      for (int i = 0; i < ctasSize; i++) {
        com.valvaro.hotels.models.HotelOrderBookingDetail.Cta cta;
        // Each Cta marker is consumed before its strings; a -1 adds a null element so the list
        // keeps its original size and positions.
        if (parcel.readInt() == -1) {
          cta = null;
        } else {
          cta = readcom_valvaro_hotels_models_HotelOrderBookingDetail$Cta(parcel);
        }
        ctas.add(cta);
      }
    }
    detail.ctas = ctas;
    detail.tid = parcel.readString();
    detail.imgBaseUrl = parcel.readString();
    int latFlag = parcel.readInt();
    java.lang.Double lat;
    if (latFlag < 0) {
      lat = null;
    } else {
      lat = parcel.readDouble();
    }
    detail.lat = lat;
    detail.email = parcel.readString();
    detail.imgType = parcel.readString();
    com.valvaro.hotels.mvp.model.HotelPolicyData policy;
    if (parcel.readInt() == -1) {
      policy = null;
    } else {
      policy = readcom_valvaro_hotels_mvp_model_HotelPolicyData(parcel);
    }
    detail.policy = policy;
    detail.deviceType = parcel.readString();
    detail.address = parcel.readString();
    int coutFlag = parcel.readInt();
    java.lang.Long cout;
    if (coutFlag < 0) {
      cout = null;
    } else {
      cout = parcel.readLong();
    }
    detail.cout = cout;
    detail.firstName = parcel.readString();
    detail.phone = parcel.readString();
    detail.subtitle = parcel.readString();
    int guestsFlag = parcel.readInt();
    java.lang.Integer guests;
    if (guestsFlag < 0) {
      guests = null;
    } else {
      guests = parcel.readInt();
    }
    detail.guests = guests;
    int salutationFlag = parcel.readInt();
    java.lang.Integer salutation;
    if (salutationFlag < 0) {
      salutation = null;
    } else {
      salutation = parcel.readInt();
    }
    detail.salutation = salutation;
    int partnerTypeFlag = parcel.readInt();
    java.lang.Integer partnerType;
    if (partnerTypeFlag < 0) {
      partnerType = null;
    } else {
      partnerType = parcel.readInt();
    }
    detail.partnerType = partnerType;
    // bid is the last value written, so after this read the Parcel cursor sits just past the whole
    // detail.
    detail.bid = parcel.readString();
    return detail;
  }
}
