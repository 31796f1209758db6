/*
 * Converts a TrackingCabResponse, and every nested object it holds, into a flat run of ints,
 * longs, doubles and strings in an Android Parcel, and rebuilds it from that run. writeToParcel
 * and the Parcel constructor each begin with a -1/1 null marker for the whole response. They then
 * call writeTrackingCabResponse or readTrackingCabResponse, which walk the fields in one fixed
 * order and call a small helper for each nested type. The reader and the writer share nothing but
 * that order. Every read must consume exactly what the matching write produced, or each value
 * after the mismatch lands in the wrong field.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.cabs.v2.model.CabsTrackError;

import org.parceler.ParcelWrapper;

/**
 * Wraps one TrackingCabResponse so it can pass through Android Parcelable APIs, and getParcel
 * hands the wrapped object back through ParcelWrapper.
 */
public class TrackingCabResponse$$Parcelable implements Parcelable, ParcelWrapper<TrackingCabResponse>
{
  /**
   * The wrapped response. It may be null, which is carried as a single -1 marker with nothing
   * after it.
   */
  private TrackingCabResponse trackingCabResponse;
  /**
   * Android uses this to rebuild the wrapper on the receiving side. createFromParcel only
   * delegates to the Parcel constructor, so the marker check lives in one place.
   */
  public static final Parcelable.Creator<TrackingCabResponse$$Parcelable> CREATOR = new Parcelable.Creator<TrackingCabResponse$$Parcelable>()
  {

    public TrackingCabResponse$$Parcelable createFromParcel(Parcel parcel$$0)
    {
      return new TrackingCabResponse$$Parcelable(parcel$$0);
    }

    // Returns an array of the requested size with every slot null, as Parcelable.Creator requires
    // for typed array reads.
    public TrackingCabResponse$$Parcelable[] newArray(int size)
    {
      return new TrackingCabResponse$$Parcelable[size];
    }

  };

  /**
   * Reads the leading marker first. -1 means the response was null and nothing else follows; any
   * other value means the full field sequence comes next. For example, a stream starting 1 goes to
   * readTrackingCabResponse, while one starting -1 leaves the wrapped response null.
   */
  public TrackingCabResponse$$Parcelable(Parcel parcel$$2)
  {
    this.trackingCabResponse = ((parcel$$2.readInt() == -1) ? null : readTrackingCabResponse(parcel$$2));
  }

  /**
   * Stores the given reference as it is. Nothing is written until writeToParcel runs, so the
   * object's state at that moment is what ends up in the parcel.
   */
  public TrackingCabResponse$$Parcelable(TrackingCabResponse trackingCabResponse$$2)
  {
    trackingCabResponse = trackingCabResponse$$2;
  }

  /**
   * Zero tells Android that the parcel holds no file descriptors or other special objects.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Mirrors the Parcel constructor: a null response writes -1 alone, otherwise 1 followed by the
   * whole field sequence, with flags passed down unchanged.
   */
  @Override
  public void writeToParcel(Parcel parcel$$3, int flags)
  {
    if(trackingCabResponse == null) 
    {
      parcel$$3.writeInt(-1);
    }
    else
    {
      parcel$$3.writeInt(1);
      writeTrackingCabResponse(trackingCabResponse, parcel$$3, flags);
    }
  }

  /**
   * Builds a new response by reading fields in exactly the order writeTrackingCabResponse writes
   * them, and that order is not the declaration order in TrackingCabResponse. Nested objects carry
   * a -1/1 marker, arrays carry a length where a negative value means null, and booleans come back
   * true only for the int 1. Adding or moving a field means changing this method and
   * writeTrackingCabResponse together.
   */
  private TrackingCabResponse readTrackingCabResponse(Parcel parcel$$4)
  {
    TrackingCabResponse trackingCabResponse$$0 = new TrackingCabResponse();
    // The body is read only when the marker is not -1. For a null drop the writer emitted just -1,
    // so reading any Drop fields would consume values that belong to later fields.
    trackingCabResponse$$0.drop = ((parcel$$4.readInt() == -1) ? null : readDrop(parcel$$4));
    trackingCabResponse$$0.serviceType = parcel$$4.readString();
    {
      // Length prefix: a negative value restores null, and 0 restores an empty array rather than
      // null. For example, the written sequence 2, 3, 7 becomes int[]{3, 7}.
      int length$$0 = parcel$$4.readInt();
      if(length$$0 < 0) 
      {
        trackingCabResponse$$0.excludePartnerList = null;
      }
      else
      {
        int[] array$$0 = new int[length$$0];
        for (int i$$0 = 0; i$$0 < length$$0; i$$0++)
        {
          array$$0[i$$0] = parcel$$4.readInt();
        }
        trackingCabResponse$$0.excludePartnerList = array$$0;
      }
    }
    // This field is a long, so it takes one writeLong/readLong pair. Changing either side to an
    // int would misalign every field after it.
    trackingCabResponse$$0.orderId = parcel$$4.readLong();
    trackingCabResponse$$0.cab = ((parcel$$4.readInt() == -1) ? null : readCab(parcel$$4));
    trackingCabResponse$$0.externalCabId = parcel$$4.readString();
    trackingCabResponse$$0.displayName = parcel$$4.readString();
    trackingCabResponse$$0.cabStatus = parcel$$4.readString();
    trackingCabResponse$$0.trackError = ((parcel$$4.readInt() == -1) ? null : readCabsTrackError(parcel$$4));
    trackingCabResponse$$0.orderStatus = parcel$$4.readString();
    trackingCabResponse$$0.type = parcel$$4.readString();
    trackingCabResponse$$0.companyID = parcel$$4.readInt();
    trackingCabResponse$$0.eta = ((parcel$$4.readInt() == -1) ? null : readEta(parcel$$4));
    // The writer emits 1 or 0, and comparing with 1 maps any other value to false.
    trackingCabResponse$$0.allowDestChange = parcel$$4.readInt() == 1;
    trackingCabResponse$$0.previousRiderLocation = ((parcel$$4.readInt() == -1) ? null : readPreviousRiderLocation(parcel$$4));
    trackingCabResponse$$0.bookingDesc = parcel$$4.readString();
    // isAbortAllowed, onRideCouponAllowed and isPaymentFlowEnabled are plain ints and travel as
    // ints, not as booleans.
    trackingCabResponse$$0.isAbortAllowed = parcel$$4.readInt();
    trackingCabResponse$$0.estimateFare = parcel$$4.readString();
    trackingCabResponse$$0.onRideCouponAllowed = parcel$$4.readInt();
    trackingCabResponse$$0.pickup = ((parcel$$4.readInt() == -1) ? null : readPickup(parcel$$4));
    trackingCabResponse$$0.otp = parcel$$4.readString();
    trackingCabResponse$$0.couponDetail = ((parcel$$4.readInt() == -1) ? null : readCouponDetail(parcel$$4));
    {
      int length$$1 = parcel$$4.readInt();
      if(length$$1 < 0) 
      {
        trackingCabResponse$$0.banners = null;
      }
      else
      {
        TrackingCabResponse.Banner[] array$$1 = new TrackingCabResponse.Banner[length$$1];
        for (int i$$1 = 0; i$$1 < length$$1; i$$1++)
        {
          // Each element has its own marker, so a banners array with null entries comes back with
          // the nulls in the same positions.
          array$$1[i$$1] = ((parcel$$4.readInt() == -1) ? null : readBanner(parcel$$4));
        }
        trackingCabResponse$$0.banners = array$$1;
      }
    }
    trackingCabResponse$$0.bookingId = parcel$$4.readString();
    // The boxed Integer takes one int when null and two when set: the check consumes the marker,
    // and only then is the value read. For example, subsidiary 4 is written as 1, 4 and read back
    // as 4, while null is written as -1 and read back as null.
    trackingCabResponse$$0.subsidiary = ((parcel$$4.readInt() < 0) ? null : parcel$$4.readInt());
    trackingCabResponse$$0.driver = ((parcel$$4.readInt() == -1) ? null : readDriver(parcel$$4));
    trackingCabResponse$$0.isAutoApplyCouponAllowed = parcel$$4.readInt() == 1;
    trackingCabResponse$$0.cabCurrentLocation = ((parcel$$4.readInt() == -1) ? null : readCabCurrentLocation(parcel$$4));
    trackingCabResponse$$0.isPaymentFlowEnabled = parcel$$4.readInt();
    return trackingCabResponse$$0;
  }

  /**
   * Reads dropEta, lon, lat and then dropAddress, the same order writeDrop uses.
   */
  private TrackingCabResponse.Drop readDrop(Parcel parcel$$4)
  {
    TrackingCabResponse.Drop drop$$0 = new TrackingCabResponse.Drop();
    drop$$0.dropEta = parcel$$4.readInt();
    drop$$0.lon = parcel$$4.readDouble();
    drop$$0.lat = parcel$$4.readDouble();
    drop$$0.dropAddress = parcel$$4.readString();
    return drop$$0;
  }

  private TrackingCabResponse.Cab readCab(Parcel parcel$$4)
  {
    TrackingCabResponse.Cab cab$$0 = new TrackingCabResponse.Cab();
    cab$$0.number = parcel$$4.readString();
    cab$$0.model = parcel$$4.readString();
    cab$$0.type = parcel$$4.readString();
    return cab$$0;
  }

  /**
   * CabsTrackError comes from another package but is flattened inline with the same field-by-field
   * pattern. Its seven values must stay in writeCabsTrackError's order.
   */
  private CabsTrackError readCabsTrackError(Parcel parcel$$4)
  {
    CabsTrackError cabsTrackError$$0 = new CabsTrackError();
    cabsTrackError$$0.code = parcel$$4.readString();
    cabsTrackError$$0.orderId = parcel$$4.readLong();
    cabsTrackError$$0.toastMessage = parcel$$4.readString();
    cabsTrackError$$0.errorActionType = parcel$$4.readInt();
    cabsTrackError$$0.cabStatus = parcel$$4.readString();
    cabsTrackError$$0.message = parcel$$4.readString();
    cabsTrackError$$0.status = parcel$$4.readInt();
    return cabsTrackError$$0;
  }

  /**
   * value uses the same nullable two-int encoding as subsidiary. An Eta whose value is null is
   * still present, which is different from a null eta.
   */
  private TrackingCabResponse.Eta readEta(Parcel parcel$$4)
  {
    TrackingCabResponse.Eta eta$$0 = new TrackingCabResponse.Eta();
    eta$$0.value = ((parcel$$4.readInt() < 0) ? null : parcel$$4.readInt());
    eta$$0.timeUnit = parcel$$4.readString();
    return eta$$0;
  }

  /**
   * The string sits between the two doubles, matching writePreviousRiderLocation rather than the
   * declaration order.
   */
  private TrackingCabResponse.PreviousRiderLocation readPreviousRiderLocation(Parcel parcel$$4)
  {
    TrackingCabResponse.PreviousRiderLocation previousRiderLocation$$0 = new TrackingCabResponse.PreviousRiderLocation();
    previousRiderLocation$$0.lon = parcel$$4.readDouble();
    previousRiderLocation$$0.message = parcel$$4.readString();
    previousRiderLocation$$0.lat = parcel$$4.readDouble();
    return previousRiderLocation$$0;
  }

  /**
   * The strings and doubles are interleaved as pickAddress, lon, cityId, lat, matching
   * writePickup.
   */
  private TrackingCabResponse.Pickup readPickup(Parcel parcel$$4)
  {
    TrackingCabResponse.Pickup pickup$$0 = new TrackingCabResponse.Pickup();
    pickup$$0.pickAddress = parcel$$4.readString();
    pickup$$0.lon = parcel$$4.readDouble();
    pickup$$0.cityId = parcel$$4.readString();
    pickup$$0.lat = parcel$$4.readDouble();
    return pickup$$0;
  }

  private TrackingCabResponse.CouponDetail readCouponDetail(Parcel parcel$$4)
  {
    TrackingCabResponse.CouponDetail couponDetail$$0 = new TrackingCabResponse.CouponDetail();
    couponDetail$$0.isPartnerCoupon = parcel$$4.readInt() == 1;
    couponDetail$$0.couponCode = parcel$$4.readString();
    return couponDetail$$0;
  }

  /**
   * Reached only after the caller has consumed this element's own marker.
   */
  private TrackingCabResponse.Banner readBanner(Parcel parcel$$4)
  {
    TrackingCabResponse.Banner banner$$0 = new TrackingCabResponse.Banner();
    banner$$0.iconId = parcel$$4.readInt();
    banner$$0.message = parcel$$4.readString();
    return banner$$0;
  }

  private TrackingCabResponse.Driver readDriver(Parcel parcel$$4)
  {
    TrackingCabResponse.Driver driver$$0 = new TrackingCabResponse.Driver();
    driver$$0.number = parcel$$4.readString();
    driver$$0.name = parcel$$4.readString();
    driver$$0.rating = parcel$$4.readString();
    driver$$0.url = parcel$$4.readString();
    return driver$$0;
  }

  private TrackingCabResponse.CabCurrentLocation readCabCurrentLocation(Parcel parcel$$4)
  {
    TrackingCabResponse.CabCurrentLocation cabCurrentLocation$$0 = new TrackingCabResponse.CabCurrentLocation();
    cabCurrentLocation$$0.bearing = parcel$$4.readInt();
    cabCurrentLocation$$0.lon = parcel$$4.readDouble();
    cabCurrentLocation$$0.lat = parcel$$4.readDouble();
    return cabCurrentLocation$$0;
  }

  /**
   * Writes the response in the fixed layout that readTrackingCabResponse expects. Strings, ints
   * and longs are written directly. Each nested object gets -1 when null, or 1 followed by its
   * helper's output. Each array gets -1 when null, or its length followed by its elements. The
   * response itself must be non-null, which writeToParcel ensures before calling.
   */
  private void writeTrackingCabResponse(TrackingCabResponse trackingCabResponse$$1, Parcel parcel$$5, int flags)
  {
    if(trackingCabResponse$$1.drop == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      writeDrop(trackingCabResponse$$1.drop, parcel$$5, flags);
    }
    parcel$$5.writeString(trackingCabResponse$$1.serviceType);
    if(trackingCabResponse$$1.excludePartnerList == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      // For example, {3, 7} is written as 2, 3, 7, and an empty array is written as a single 0.
      parcel$$5.writeInt(trackingCabResponse$$1.excludePartnerList.length);
      for(int it$$0 : trackingCabResponse$$1.excludePartnerList) 
      {
        parcel$$5.writeInt(it$$0);
      }
    }
    parcel$$5.writeLong(trackingCabResponse$$1.orderId);
    if(trackingCabResponse$$1.cab == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      writeCab(trackingCabResponse$$1.cab, parcel$$5, flags);
    }
    parcel$$5.writeString(trackingCabResponse$$1.externalCabId);
    parcel$$5.writeString(trackingCabResponse$$1.displayName);
    parcel$$5.writeString(trackingCabResponse$$1.cabStatus);
    if(trackingCabResponse$$1.trackError == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      writeCabsTrackError(trackingCabResponse$$1.trackError, parcel$$5, flags);
    }
    parcel$$5.writeString(trackingCabResponse$$1.orderStatus);
    parcel$$5.writeString(trackingCabResponse$$1.type);
    parcel$$5.writeInt(trackingCabResponse$$1.companyID);
    if(trackingCabResponse$$1.eta == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      writeEta(trackingCabResponse$$1.eta, parcel$$5, flags);
    }
    // Booleans become 1 or 0 and are read back by comparing with 1.
    parcel$$5.writeInt(trackingCabResponse$$1.allowDestChange ? 1 : 0);
    if(trackingCabResponse$$1.previousRiderLocation == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      writePreviousRiderLocation(trackingCabResponse$$1.previousRiderLocation, parcel$$5, flags);
    }
    parcel$$5.writeString(trackingCabResponse$$1.bookingDesc);
    parcel$$5.writeInt(trackingCabResponse$$1.isAbortAllowed);
    parcel$$5.writeString(trackingCabResponse$$1.estimateFare);
    parcel$$5.writeInt(trackingCabResponse$$1.onRideCouponAllowed);
    if(trackingCabResponse$$1.pickup == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      writePickup(trackingCabResponse$$1.pickup, parcel$$5, flags);
    }
    parcel$$5.writeString(trackingCabResponse$$1.otp);
    if(trackingCabResponse$$1.couponDetail == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      writeCouponDetail(trackingCabResponse$$1.couponDetail, parcel$$5, flags);
    }
    if(trackingCabResponse$$1.banners == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      // For example, banners of [b, null] is written as 2, then 1 with b's iconId and message,
      // then -1.
      parcel$$5.writeInt(trackingCabResponse$$1.banners.length);
      for(TrackingCabResponse.Banner it$$1 : trackingCabResponse$$1.banners) 
      {
        if(it$$1 == null) 
        {
          parcel$$5.writeInt(-1);
        }
        else
        {
          parcel$$5.writeInt(1);
          writeBanner(it$$1, parcel$$5, flags);
        }
      }
    }
    parcel$$5.writeString(trackingCabResponse$$1.bookingId);
    // The boxed Integer gets its own marker so that null and a real value stay apart. Unboxing for
    // writeInt happens only on the non-null branch.
    if(trackingCabResponse$$1.subsidiary == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      parcel$$5.writeInt(trackingCabResponse$$1.subsidiary);
    }
    if(trackingCabResponse$$1.driver == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      writeDriver(trackingCabResponse$$1.driver, parcel$$5, flags);
    }
    parcel$$5.writeInt(trackingCabResponse$$1.isAutoApplyCouponAllowed ? 1 : 0);
    if(trackingCabResponse$$1.cabCurrentLocation == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      writeCabCurrentLocation(trackingCabResponse$$1.cabCurrentLocation, parcel$$5, flags);
    }
    // This is the last value in the layout, so anything appended after it must also be read after
    // isPaymentFlowEnabled.
    parcel$$5.writeInt(trackingCabResponse$$1.isPaymentFlowEnabled);
  }

  private void writeDrop(TrackingCabResponse.Drop drop$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeInt(drop$$1.dropEta);
    parcel$$5.writeDouble(drop$$1.lon);
    parcel$$5.writeDouble(drop$$1.lat);
    parcel$$5.writeString(drop$$1.dropAddress);
  }

  private void writeCab(TrackingCabResponse.Cab cab$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeString(cab$$1.number);
    parcel$$5.writeString(cab$$1.model);
    parcel$$5.writeString(cab$$1.type);
  }

  private void writeCabsTrackError(CabsTrackError cabsTrackError$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeString(cabsTrackError$$1.code);
    parcel$$5.writeLong(cabsTrackError$$1.orderId);
    parcel$$5.writeString(cabsTrackError$$1.toastMessage);
    parcel$$5.writeInt(cabsTrackError$$1.errorActionType);
    parcel$$5.writeString(cabsTrackError$$1.cabStatus);
    parcel$$5.writeString(cabsTrackError$$1.message);
    parcel$$5.writeInt(cabsTrackError$$1.status);
  }

  /**
   * value writes -1 alone when null, or 1 followed by the number. timeUnit always follows in
   * either case.
   */
  private void writeEta(TrackingCabResponse.Eta eta$$1, Parcel parcel$$5, int flags)
  {
    if(eta$$1.value == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      parcel$$5.writeInt(eta$$1.value);
    }
    parcel$$5.writeString(eta$$1.timeUnit);
  }

  private void writePreviousRiderLocation(TrackingCabResponse.PreviousRiderLocation previousRiderLocation$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeDouble(previousRiderLocation$$1.lon);
    parcel$$5.writeString(previousRiderLocation$$1.message);
    parcel$$5.writeDouble(previousRiderLocation$$1.lat);
  }

  private void writePickup(TrackingCabResponse.Pickup pickup$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeString(pickup$$1.pickAddress);
    parcel$$5.writeDouble(pickup$$1.lon);
    parcel$$5.writeString(pickup$$1.cityId);
    parcel$$5.writeDouble(pickup$$1.lat);
  }

  private void writeCouponDetail(TrackingCabResponse.CouponDetail couponDetail$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeInt(couponDetail$$1.isPartnerCoupon ? 1 : 0);
    parcel$$5.writeString(couponDetail$$1.couponCode);
  }

  private void writeBanner(TrackingCabResponse.Banner banner$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeInt(banner$$1.iconId);
    parcel$$5.writeString(banner$$1.message);
  }

  private void writeDriver(TrackingCabResponse.Driver driver$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeString(driver$$1.number);
    parcel$$5.writeString(driver$$1.name);
    parcel$$5.writeString(driver$$1.rating);
    parcel$$5.writeString(driver$$1.url);
  }

  private void writeCabCurrentLocation(TrackingCabResponse.CabCurrentLocation cabCurrentLocation$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeInt(cabCurrentLocation$$1.bearing);
    parcel$$5.writeDouble(cabCurrentLocation$$1.lon);
    parcel$$5.writeDouble(cabCurrentLocation$$1.lat);
  }

  /**
   * Returns the wrapped response as stored, or null when null was wrapped or read.
   */
  @Override
  public TrackingCabResponse getParcel()
  {
    return trackingCabResponse;
  }
}
