/*
 * Converts a BookedCabDetails, with its nested TrackingCabResponse and CouponVerifyResponse, to
 * and from an Android Parcel one field at a time. writeToParcel walks the object tree through the
 * write helpers, and the Parcel constructor walks it back through the matching read helpers. Each
 * reader must therefore consume values in exactly the order and with exactly the types its writer
 * produced. Nullable objects and arrays carry a leading int marker, and booleans travel as 1 or 0
 * ints. The static CREATOR lets the platform rebuild the wrapper, whose only state is the wrapped
 * object that getParcel returns.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.cabs.v2.model.CabsTrackError;

import org.parceler.ParcelWrapper;

/**
 * Wraps one BookedCabDetails so it can go wherever a Parcelable is required; getParcel hands the
 * object back on the receiving side.
 */
public class BookedCabDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.BookedCabDetails>
{

    /**
     * Rebuilds the wrapped object from a parcel positioned at a value that writeToParcel wrote.
     * When the marker is -1, only that one int is consumed and the wrapped object stays null.
     */
    public BookedCabDetails$$Parcelable(Parcel parcel)
    {
        if (parcel.readInt() == -1)
        {
            bookedCabDetails$$0 = null;
        } else
        {
            // Any marker other than -1 counts as present, not just 1, so the full object read
            // follows.
            bookedCabDetails$$0 = readBookedCabDetails(parcel);
        }
    }

    /**
     * Keeps the given reference as is, null included; nothing is read or written until
     * writeToParcel runs.
     */
    public BookedCabDetails$$Parcelable(com.valvaro.cabs.data.BookedCabDetails bookedCabDetails)
    {
        bookedCabDetails$$0 = bookedCabDetails;
    }

    /**
     * Returns whatever the active constructor stored, which can be null for either constructor.
     */
    public com.valvaro.cabs.data.BookedCabDetails getParcel()
    {
        return bookedCabDetails$$0;
    }

    // A leading -1 marks a null object, 1 a present one
    public void writeToParcel(Parcel parcel, int i)
    {
        if (bookedCabDetails$$0 == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(1);
            // The flags argument is passed down unchanged through every nested writer.
            writeBookedCabDetails(bookedCabDetails$$0, parcel, i);
            return;
        }
    }

    /**
     * Reads type and cabId first, then the tracking response, because writeBookedCabDetails writes
     * them in that order. The object is built through the three-argument constructor, so the
     * coupon response has to be assigned afterwards as a plain field.
     */
    private com.valvaro.cabs.data.BookedCabDetails readBookedCabDetails(Parcel parcel)
    {
        String type = parcel.readString();
        String cabId = parcel.readString();
        TrackingCabResponse trackingCabResponse;
        if (parcel.readInt() == -1)
        {
            trackingCabResponse = null;
        } else
        {
            trackingCabResponse = readTrackingCabResponse(parcel);
        }
        com.valvaro.cabs.data.BookedCabDetails bookedCabDetails = new com.valvaro.cabs.data.BookedCabDetails(type, cabId, trackingCabResponse);
        // Only -1 means absent here; any other value makes the coupon reader consume the following
        // bytes.
        if (parcel.readInt() == -1)
        {
            bookedCabDetails.couponVerifyResponse = null;
        } else
        {
            bookedCabDetails.couponVerifyResponse = readCouponVerifyResponse(parcel);
        }
        return bookedCabDetails;
    }

    /**
     * Fills a new TrackingCabResponse by direct field assignment, in the same sequence
     * writeTrackingCabResponse emits. Inserting, removing or reordering a field on one side
     * without the other shifts every later read onto the wrong bytes.
     */
    private TrackingCabResponse readTrackingCabResponse(Parcel parcel)
    {
        TrackingCabResponse trackingCabResponse = new TrackingCabResponse();
        if (parcel.readInt() == -1)
        {
            trackingCabResponse.drop = null;
        } else
        {
            trackingCabResponse.drop = readTrackingCabResponseDrop(parcel);
        }
        trackingCabResponse.serviceType = parcel.readString();
        // The count is the array length, or -1 for a null array. Any negative count gives null,
        // and zero gives an empty array rather than null. For example, the ints 2, 5, 9 rebuild
        // the array {5, 9}.
        int partnerCount = parcel.readInt();
        int excludePartnerList[];
        if (partnerCount < 0)
        {
            excludePartnerList = null;
        } else
        {
            excludePartnerList = new int[partnerCount];
            // Each element is a bare int with no marker, so the count alone decides how many ints
            // are consumed.
            for (int index = 0; index < partnerCount; index++)
            {
                excludePartnerList[index] = parcel.readInt();
            }

        }
        trackingCabResponse.excludePartnerList = excludePartnerList;
        // orderId was written with writeLong, so it must be read as a long to keep the following
        // string aligned.
        trackingCabResponse.orderId = parcel.readLong();
        if (parcel.readInt() == -1)
        {
            trackingCabResponse.cab = null;
        } else
        {
            trackingCabResponse.cab = readTrackingCabResponseCab(parcel);
        }
        trackingCabResponse.externalCabId = parcel.readString();
        trackingCabResponse.displayName = parcel.readString();
        trackingCabResponse.cabStatus = parcel.readString();
        if (parcel.readInt() == -1)
        {
            trackingCabResponse.trackError = null;
        } else
        {
            trackingCabResponse.trackError = readCabsTrackError(parcel);
        }
        trackingCabResponse.orderStatus = parcel.readString();
        trackingCabResponse.type = parcel.readString();
        // companyID is a raw int with no null marker, so it always takes exactly one int.
        trackingCabResponse.companyID = parcel.readInt();
        if (parcel.readInt() == -1)
        {
            trackingCabResponse.eta = null;
        } else
        {
            trackingCabResponse.eta = readTrackingCabResponseEta(parcel);
        }
        // A boolean comes back true only for exactly 1; 0, or any other int, gives false.
        trackingCabResponse.allowDestChange = parcel.readInt() == 1;
        if (parcel.readInt() == -1)
        {
            trackingCabResponse.previousRiderLocation = null;
        } else
        {
            trackingCabResponse.previousRiderLocation = readTrackingCabResponsePreviousRiderLocation(parcel);
        }
        trackingCabResponse.bookingDesc = parcel.readString();
        // isAbortAllowed, onRideCouponAllowed and isPaymentFlowEnabled are read as raw ints with
        // no 1/0 mapping, unlike the boolean fields.
        trackingCabResponse.isAbortAllowed = parcel.readInt();
        trackingCabResponse.estimateFare = parcel.readString();
        trackingCabResponse.onRideCouponAllowed = parcel.readInt();
        if (parcel.readInt() == -1)
        {
            trackingCabResponse.pickup = null;
        } else
        {
            trackingCabResponse.pickup = readTrackingCabResponsePickup(parcel);
        }
        trackingCabResponse.otp = parcel.readString();
        if (parcel.readInt() == -1)
        {
            trackingCabResponse.couponDetail = null;
        } else
        {
            trackingCabResponse.couponDetail = readTrackingCabResponseCouponDetail(parcel);
        }
        // Banners use the same length prefix as the partner list, plus a marker for each element,
        // so null slots survive the round trip. For example, the ints 2, 1, icon, message, -1
        // rebuild a two-slot array whose second slot is null.
        int bannerCount = parcel.readInt();
        TrackingCabResponse.Banner banners[];
        if (bannerCount < 0)
        {
            banners = null;
        } else
        {
            banners = new TrackingCabResponse.Banner[bannerCount];
            for (int index = 0; index < bannerCount; index++)
            {
                if (parcel.readInt() == -1)
                {
                    banners[index] = null;
                } else
                {
                    banners[index] = readTrackingCabResponseBanner(parcel);
                }
            }

        }
        trackingCabResponse.banners = banners;
        trackingCabResponse.bookingId = parcel.readString();
        // Unlike the object markers, any negative value here means null. Otherwise the next int is
        // boxed as the subsidiary, so 1, 7 gives 7, while -1 gives null with no second read.
        if (parcel.readInt() < 0)
        {
            trackingCabResponse.subsidiary = null;
        } else
        {
            trackingCabResponse.subsidiary = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readInt() == -1)
        {
            trackingCabResponse.driver = null;
        } else
        {
            trackingCabResponse.driver = readTrackingCabResponseDriver(parcel);
        }
        trackingCabResponse.isAutoApplyCouponAllowed = parcel.readInt() == 1;
        if (parcel.readInt() == -1)
        {
            trackingCabResponse.cabCurrentLocation = null;
        } else
        {
            trackingCabResponse.cabCurrentLocation = readTrackingCabResponseCabCurrentLocation(parcel);
        }
        trackingCabResponse.isPaymentFlowEnabled = parcel.readInt();
        return trackingCabResponse;
    }

    /**
     * Reads lon before lat, matching writeTrackingCabResponseDrop. Both are doubles, so swapping
     * them would silently exchange the coordinates rather than fail.
     */
    private TrackingCabResponse.Drop readTrackingCabResponseDrop(Parcel parcel)
    {
        TrackingCabResponse.Drop drop = new TrackingCabResponse.Drop();
        drop.dropEta = parcel.readInt();
        drop.lon = parcel.readDouble();
        drop.lat = parcel.readDouble();
        drop.dropAddress = parcel.readString();
        return drop;
    }

    /**
     * Three strings in a fixed order; any of them may be null, because writeString and readString
     * carry null.
     */
    private TrackingCabResponse.Cab readTrackingCabResponseCab(Parcel parcel)
    {
        TrackingCabResponse.Cab cab = new TrackingCabResponse.Cab();
        cab.number = parcel.readString();
        cab.model = parcel.readString();
        cab.type = parcel.readString();
        return cab;
    }

    /**
     * Seven values in a fixed mix of string, long and int reads, mirroring writeCabsTrackError
     * exactly.
     */
    private CabsTrackError readCabsTrackError(Parcel parcel)
    {
        CabsTrackError cabsTrackError = new CabsTrackError();
        cabsTrackError.code = parcel.readString();
        cabsTrackError.orderId = parcel.readLong();
        cabsTrackError.toastMessage = parcel.readString();
        cabsTrackError.errorActionType = parcel.readInt();
        cabsTrackError.cabStatus = parcel.readString();
        cabsTrackError.message = parcel.readString();
        cabsTrackError.status = parcel.readInt();
        return cabsTrackError;
    }

    /**
     * value is a nullable Integer, encoded like subsidiary: a marker, then the int only when
     * present. The time unit string follows in either case.
     */
    private TrackingCabResponse.Eta readTrackingCabResponseEta(Parcel parcel)
    {
        TrackingCabResponse.Eta eta = new TrackingCabResponse.Eta();
        if (parcel.readInt() < 0)
        {
            eta.value = null;
        } else
        {
            eta.value = Integer.valueOf(parcel.readInt());
        }
        eta.timeUnit = parcel.readString();
        return eta;
    }

    /**
     * The message sits between the two coordinates here, unlike Drop and Pickup, so each helper
     * must stay paired with its own writer.
     */
    private TrackingCabResponse.PreviousRiderLocation readTrackingCabResponsePreviousRiderLocation(Parcel parcel)
    {
        TrackingCabResponse.PreviousRiderLocation previousriderlocation = new TrackingCabResponse.PreviousRiderLocation();
        previousriderlocation.lon = parcel.readDouble();
        previousriderlocation.message = parcel.readString();
        previousriderlocation.lat = parcel.readDouble();
        return previousriderlocation;
    }

    /**
     * Strings and doubles alternate: address, lon, city id, lat.
     */
    private TrackingCabResponse.Pickup readTrackingCabResponsePickup(Parcel parcel)
    {
        TrackingCabResponse.Pickup pickup = new TrackingCabResponse.Pickup();
        pickup.pickAddress = parcel.readString();
        pickup.lon = parcel.readDouble();
        pickup.cityId = parcel.readString();
        pickup.lat = parcel.readDouble();
        return pickup;
    }

    /**
     * The partner flag is a 1/0 int read with == 1, followed by the code string.
     */
    private TrackingCabResponse.CouponDetail readTrackingCabResponseCouponDetail(Parcel parcel)
    {
        TrackingCabResponse.CouponDetail coupondetail = new TrackingCabResponse.CouponDetail();
        coupondetail.isPartnerCoupon = parcel.readInt() == 1;
        coupondetail.couponCode = parcel.readString();
        return coupondetail;
    }

    /**
     * The icon id int comes first, then the message; the caller has already consumed the slot
     * marker.
     */
    private TrackingCabResponse.Banner readTrackingCabResponseBanner(Parcel parcel)
    {
        TrackingCabResponse.Banner banner = new TrackingCabResponse.Banner();
        banner.iconId = parcel.readInt();
        banner.message = parcel.readString();
        return banner;
    }

    /**
     * Four strings in writer order: number, name, rating, url.
     */
    private TrackingCabResponse.Driver readTrackingCabResponseDriver(Parcel parcel)
    {
        TrackingCabResponse.Driver driver = new TrackingCabResponse.Driver();
        driver.number = parcel.readString();
        driver.name = parcel.readString();
        driver.rating = parcel.readString();
        driver.url = parcel.readString();
        return driver;
    }

    /**
     * bearing is a single int, and the two doubles follow in lon, lat order.
     */
    private TrackingCabResponse.CabCurrentLocation readTrackingCabResponseCabCurrentLocation(Parcel parcel)
    {
        TrackingCabResponse.CabCurrentLocation cabcurrentlocation = new TrackingCabResponse.CabCurrentLocation();
        cabcurrentlocation.bearing = parcel.readInt();
        cabcurrentlocation.lon = parcel.readDouble();
        cabcurrentlocation.lat = parcel.readDouble();
        return cabcurrentlocation;
    }

    /**
     * The subscription benefit info travels through Java serialization rather than field by field,
     * and the result is cast. A serialized object of another type would throw ClassCastException
     * here.
     */
    private CouponVerifyResponse readCouponVerifyResponse(Parcel parcel)
    {
        CouponVerifyResponse couponverifyresponse = new CouponVerifyResponse();
        couponverifyresponse.couponApplied = parcel.readInt() == 1;
        couponverifyresponse.isSubscribedUser = parcel.readInt() == 1;
        couponverifyresponse.offerDescription = parcel.readString();
        couponverifyresponse.couponType = parcel.readString();
        couponverifyresponse.couponDesc = parcel.readString();
        couponverifyresponse.isPartnerCoupon = parcel.readInt() == 1;
        couponverifyresponse.subscriptionBenefitInfo = (OrderDataBean.SubscriptionBenefitInfo) parcel.readSerializable();
        couponverifyresponse.couponError = parcel.readString();
        couponverifyresponse.couponCode = parcel.readString();
        return couponverifyresponse;
    }

    /**
     * Mirror of readBookedCabDetails: the two strings, then each nested object behind its own -1
     * or 1 marker.
     */
    private void writeBookedCabDetails(com.valvaro.cabs.data.BookedCabDetails bookedCabDetails, Parcel parcel, int i)
    {
        parcel.writeString(bookedCabDetails.type);
        parcel.writeString(bookedCabDetails.cabId);
        if (bookedCabDetails.trackingCabResponse == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTrackingCabResponse(bookedCabDetails.trackingCabResponse, parcel, i);
        }
        if (bookedCabDetails.couponVerifyResponse == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCouponVerifyResponse(bookedCabDetails.couponVerifyResponse, parcel, i);
        }
    }

    /**
     * Emits every TrackingCabResponse field in the order readTrackingCabResponse expects. Each
     * nested object gets a -1 or 1 marker before its fields, so the reader knows whether to
     * descend.
     */
    private void writeTrackingCabResponse(TrackingCabResponse trackingCabResponse, Parcel parcel, int i)
    {
        if (trackingCabResponse.drop == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTrackingCabResponseDrop(trackingCabResponse.drop, parcel, i);
        }
        parcel.writeString(trackingCabResponse.serviceType);
        // A null list writes only -1. Otherwise the length precedes the values, so {5, 9} becomes
        // 2, 5, 9 and an empty array becomes just 0.
        if (trackingCabResponse.excludePartnerList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(trackingCabResponse.excludePartnerList.length);
            int excludePartnerList[] = trackingCabResponse.excludePartnerList;
            int partnerCount = excludePartnerList.length;
            for (int index = 0; index < partnerCount; index++)
            {
                int partnerId = excludePartnerList[index];
                parcel.writeInt(partnerId);
            }

        }
        // Written as a long; the reader uses readLong at the same position.
        parcel.writeLong(trackingCabResponse.orderId);
        if (trackingCabResponse.cab == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTrackingCabResponseCab(trackingCabResponse.cab, parcel, i);
        }
        parcel.writeString(trackingCabResponse.externalCabId);
        parcel.writeString(trackingCabResponse.displayName);
        parcel.writeString(trackingCabResponse.cabStatus);
        if (trackingCabResponse.trackError == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCabsTrackError(trackingCabResponse.trackError, parcel, i);
        }
        parcel.writeString(trackingCabResponse.orderStatus);
        parcel.writeString(trackingCabResponse.type);
        parcel.writeInt(trackingCabResponse.companyID);
        if (trackingCabResponse.eta == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTrackingCabResponseEta(trackingCabResponse.eta, parcel, i);
        }
        // Booleans are written as 1 for true and 0 for false, which the reader maps back with ==
        // 1.
        int allowDestChangeValue;
        if (trackingCabResponse.allowDestChange)
        {
            allowDestChangeValue = 1;
        } else
        {
            allowDestChangeValue = 0;
        }
        parcel.writeInt(allowDestChangeValue);
        if (trackingCabResponse.previousRiderLocation == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTrackingCabResponsePreviousRiderLocation(trackingCabResponse.previousRiderLocation, parcel, i);
        }
        parcel.writeString(trackingCabResponse.bookingDesc);
        // Written unchanged as ints, matching the raw readInt calls on the other side.
        parcel.writeInt(trackingCabResponse.isAbortAllowed);
        parcel.writeString(trackingCabResponse.estimateFare);
        parcel.writeInt(trackingCabResponse.onRideCouponAllowed);
        if (trackingCabResponse.pickup == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTrackingCabResponsePickup(trackingCabResponse.pickup, parcel, i);
        }
        parcel.writeString(trackingCabResponse.otp);
        if (trackingCabResponse.couponDetail == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTrackingCabResponseCouponDetail(trackingCabResponse.couponDetail, parcel, i);
        }
        // Each slot gets its own marker after the length, so null elements inside a non-null array
        // are kept.
        if (trackingCabResponse.banners == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(trackingCabResponse.banners.length);
            TrackingCabResponse.Banner banners[] = trackingCabResponse.banners;
            int bannerCount = banners.length;
            for (int index = 0; index < bannerCount; index++)
            {
                TrackingCabResponse.Banner banner = banners[index];
                if (banner == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeTrackingCabResponseBanner(banner, parcel, i);
                }
            }

        }
        parcel.writeString(trackingCabResponse.bookingId);
        // For the nullable Integer, null writes -1 alone; otherwise 1 is written, followed by the
        // unboxed value. The reader treats any negative marker as null.
        if (trackingCabResponse.subsidiary == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(trackingCabResponse.subsidiary.intValue());
        }
        if (trackingCabResponse.driver == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTrackingCabResponseDriver(trackingCabResponse.driver, parcel, i);
        }
        // Same 1/0 encoding as allowDestChange.
        int autoApplyCouponValue;
        if (trackingCabResponse.isAutoApplyCouponAllowed)
        {
            autoApplyCouponValue = 1;
        } else
        {
            autoApplyCouponValue = 0;
        }
        parcel.writeInt(autoApplyCouponValue);
        if (trackingCabResponse.cabCurrentLocation == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTrackingCabResponseCabCurrentLocation(trackingCabResponse.cabCurrentLocation, parcel, i);
        }
        // This is the last value of the response; readTrackingCabResponse ends at the same field.
        parcel.writeInt(trackingCabResponse.isPaymentFlowEnabled);
    }

    /**
     * The order must match readTrackingCabResponseDrop: int ETA, lon, lat, address.
     */
    private void writeTrackingCabResponseDrop(TrackingCabResponse.Drop drop, Parcel parcel, int i)
    {
        parcel.writeInt(drop.dropEta);
        parcel.writeDouble(drop.lon);
        parcel.writeDouble(drop.lat);
        parcel.writeString(drop.dropAddress);
    }

    private void writeTrackingCabResponseCab(TrackingCabResponse.Cab cab, Parcel parcel, int i)
    {
        parcel.writeString(cab.number);
        parcel.writeString(cab.model);
        parcel.writeString(cab.type);
    }

    private void writeCabsTrackError(com.valvaro.cabs.v2.model.CabsTrackError cabsTrackError, Parcel parcel, int i)
    {
        parcel.writeString(cabsTrackError.code);
        parcel.writeLong(cabsTrackError.orderId);
        parcel.writeString(cabsTrackError.toastMessage);
        parcel.writeInt(cabsTrackError.errorActionType);
        parcel.writeString(cabsTrackError.cabStatus);
        parcel.writeString(cabsTrackError.message);
        parcel.writeInt(cabsTrackError.status);
    }

    /**
     * Uses the same two-int encoding as subsidiary for the nullable value, then writes the time
     * unit even when the value is null.
     */
    private void writeTrackingCabResponseEta(TrackingCabResponse.Eta eta, Parcel parcel, int i)
    {
        if (eta.value == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(eta.value.intValue());
        }
        parcel.writeString(eta.timeUnit);
    }

    /**
     * lon, message, lat, matching the unusual order of its reader.
     */
    private void writeTrackingCabResponsePreviousRiderLocation(TrackingCabResponse.PreviousRiderLocation previousriderlocation, Parcel parcel, int i)
    {
        parcel.writeDouble(previousriderlocation.lon);
        parcel.writeString(previousriderlocation.message);
        parcel.writeDouble(previousriderlocation.lat);
    }

    private void writeTrackingCabResponsePickup(TrackingCabResponse.Pickup pickup, Parcel parcel, int i)
    {
        parcel.writeString(pickup.pickAddress);
        parcel.writeDouble(pickup.lon);
        parcel.writeString(pickup.cityId);
        parcel.writeDouble(pickup.lat);
    }

    /**
     * The boolean becomes 1 or 0 before the coupon code string.
     */
    private void writeTrackingCabResponseCouponDetail(TrackingCabResponse.CouponDetail coupondetail, Parcel parcel, int i)
    {
        int partnerCouponValue;
        if (coupondetail.isPartnerCoupon)
        {
            partnerCouponValue = 1;
        } else
        {
            partnerCouponValue = 0;
        }
        parcel.writeInt(partnerCouponValue);
        parcel.writeString(coupondetail.couponCode);
    }

    private void writeTrackingCabResponseBanner(TrackingCabResponse.Banner banner, Parcel parcel, int i)
    {
        parcel.writeInt(banner.iconId);
        parcel.writeString(banner.message);
    }

    private void writeTrackingCabResponseDriver(TrackingCabResponse.Driver driver, Parcel parcel, int i)
    {
        parcel.writeString(driver.number);
        parcel.writeString(driver.name);
        parcel.writeString(driver.rating);
        parcel.writeString(driver.url);
    }

    /**
     * The int bearing comes before both doubles, as readTrackingCabResponseCabCurrentLocation
     * expects.
     */
    private void writeTrackingCabResponseCabCurrentLocation(TrackingCabResponse.CabCurrentLocation cabcurrentlocation, Parcel parcel, int i)
    {
        parcel.writeInt(cabcurrentlocation.bearing);
        parcel.writeDouble(cabcurrentlocation.lon);
        parcel.writeDouble(cabcurrentlocation.lat);
    }

    /**
     * Three booleans become 1/0 ints at fixed positions among the strings. subscriptionBenefitInfo
     * uses writeSerializable, which stores the whole object with Java serialization.
     */
    private void writeCouponVerifyResponse(CouponVerifyResponse couponverifyresponse, Parcel parcel, int i)
    {
        int couponAppliedValue;
        int subscribedUserValue;
        int partnerCouponValue;
        if (couponverifyresponse.couponApplied)
        {
            couponAppliedValue = 1;
        } else
        {
            couponAppliedValue = 0;
        }
        parcel.writeInt(couponAppliedValue);
        if (couponverifyresponse.isSubscribedUser)
        {
            subscribedUserValue = 1;
        } else
        {
            subscribedUserValue = 0;
        }
        parcel.writeInt(subscribedUserValue);
        parcel.writeString(couponverifyresponse.offerDescription);
        parcel.writeString(couponverifyresponse.couponType);
        parcel.writeString(couponverifyresponse.couponDesc);
        if (couponverifyresponse.isPartnerCoupon)
        {
            partnerCouponValue = 1;
        } else
        {
            partnerCouponValue = 0;
        }
        parcel.writeInt(partnerCouponValue);
        parcel.writeSerializable(couponverifyresponse.subscriptionBenefitInfo);
        parcel.writeString(couponverifyresponse.couponError);
        parcel.writeString(couponverifyresponse.couponCode);
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * The only instance state: the wrapped object, possibly null, set once by a constructor.
     */
    private com.valvaro.cabs.data.BookedCabDetails bookedCabDetails$$0;
    /**
     * Android finds this static field by the name CREATOR when it rebuilds the wrapper from a
     * parcel.
     */
    public static final BookedCabDetailsCreator CREATOR = new BookedCabDetailsCreator();

    /**
     * Implements the raw Creator interface, so createFromParcel and newArray return Object types
     * and delegate to typed helpers.
     */
    public static final class BookedCabDetailsCreator
        implements Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        /**
         * Delegates to the Parcel constructor, which consumes the marker and, if present, the
         * whole object.
         */
        public BookedCabDetails$$Parcelable fromParcel(Parcel parcel)
        {
            return new BookedCabDetails$$Parcelable(parcel);
        }

        /**
         * Returns an array of i null slots for the caller to fill.
         */
        public BookedCabDetails$$Parcelable[] newWrapperArray(int i)
        {
            return new BookedCabDetails$$Parcelable[i];
        }
    }

}
