/*
 * Flattens a TrackingCabResponse and all of its nested parts into an Android Parcel and rebuilds
 * it on the other side. writeToParcel hands the response to writeResponse, which writes the
 * top-level fields in a fixed order and calls one write helper for each nested object. The Parcel
 * constructor mirrors this through readResponse and the matching read helpers. Each nullable
 * nested object is preceded by an int marker, -1 for null and 1 for present. Reads must consume
 * values in exactly the order the writes produced them, because a Parcel is a plain sequence with
 * no field names.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingCabResponse$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{
    /**
     * The wrapped response; a null response is sent as a lone -1 marker with nothing after it.
     */
    private TrackingCabResponse response;
    /**
     * Android looks up this public static field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final TrackingCabResponse$$Parcelable.ResponseCreator CREATOR = new TrackingCabResponse$$Parcelable.ResponseCreator();

    @Override
	public Object getParcel() {
        // Satisfies Parceler's ParcelWrapper so callers can unwrap the response without knowing
        // this class.
        return getResponse();
    }

    public TrackingCabResponse$$Parcelable(Parcel parcel) {
        // The first int is the outer null marker written by writeToParcel; only -1 means null, any
        // other value leads on to reading the fields.
        TrackingCabResponse tmpResponse = parcel.readInt() == -1 ? null : readResponse(parcel);
        this.response = tmpResponse;
    }

    public TrackingCabResponse$$Parcelable(TrackingCabResponse response) {
        this.response = response;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (response == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeResponse(response, parcel, flags);
        }
    }

    /**
     * Each read here must match the position of its write in writeResponse; moving or dropping one
     * line shifts every later value, so a string could be read where an int marker was written.
     */
    private TrackingCabResponse readResponse(Parcel parcel) {
        TrackingCabResponse response = new TrackingCabResponse();

        // Nested objects reuse the -1/1 marker, so a missing drop costs only one int and its
        // helper is skipped.
        TrackingCabResponse.Drop tmpDrop = parcel.readInt() == -1 ? null : readDrop(parcel);
        response.drop = tmpDrop;
        // Strings carry no separate marker because Parcel.writeString and readString already
        // handle null themselves.
        response.status = parcel.readString();
        response.code = parcel.readInt();
        TrackingCabResponse.Cab tmpCab = parcel.readInt() == -1 ? null : readCab(parcel);
        response.cab = tmpCab;
        response.trackingUrl = parcel.readString();
        response.ticketId = parcel.readString();
        response.bookingId = parcel.readString();
        TrackingCabResponse.Pickup tmpPickup = parcel.readInt() == -1 ? null : readPickup(parcel);
        response.pickup = tmpPickup;
        response.tripId = parcel.readString();
        TrackingCabResponse.Rider tmpRider = parcel.readInt() == -1 ? null : readRider(parcel);
        response.rider = tmpRider;
        response.shareUrl = parcel.readString();
        TrackingCabResponse.Eta tmpEta = parcel.readInt() == -1 ? null : readEta(parcel);
        response.eta = tmpEta;
        // Booleans travel as ints; only 1 reads back as true.
        response.isShared = parcel.readInt() == 1;
        TrackingCabResponse.Driver tmpDriver = parcel.readInt() == -1 ? null : readDriver(parcel);
        response.driver = tmpDriver;
        TrackingCabResponse.CabCurrentLocation tmpCabCurrentLocation = parcel.readInt() == -1 ? null : readCabCurrentLocation(parcel);
        response.cabCurrentLocation = tmpCabCurrentLocation;
        return response;
    }

    private TrackingCabResponse.Drop readDrop(Parcel parcel) {
        TrackingCabResponse.Drop drop = new TrackingCabResponse.Drop();
        drop.sequence = parcel.readInt();
        drop.latitude = parcel.readDouble();
        drop.longitude = parcel.readDouble();
        drop.address = parcel.readString();
        return drop;
    }

    private TrackingCabResponse.Cab readCab(Parcel parcel) {
        TrackingCabResponse.Cab cab = new TrackingCabResponse.Cab();
        cab.model = parcel.readString();
        cab.type = parcel.readString();
        cab.number = parcel.readString();
        return cab;
    }

    private TrackingCabResponse.Pickup readPickup(Parcel parcel) {
        TrackingCabResponse.Pickup pickup = new TrackingCabResponse.Pickup();
        pickup.address = parcel.readString();
        pickup.latitude = parcel.readDouble();
        pickup.landmark = parcel.readString();
        pickup.longitude = parcel.readDouble();
        return pickup;
    }

    private TrackingCabResponse.Rider readRider(Parcel parcel) {
        TrackingCabResponse.Rider rider = new TrackingCabResponse.Rider();
        rider.verified = parcel.readInt() == 1;
        rider.name = parcel.readString();
        return rider;
    }

    private TrackingCabResponse.Eta readEta(Parcel parcel) {
        TrackingCabResponse.Eta eta = new TrackingCabResponse.Eta();
        // Unlike the object markers, any negative value counts as null here; writeEta only ever
        // writes -1 or 1.
        Integer tmpMinutes;
        if (parcel.readInt() < 0) {
            tmpMinutes = null;
        } else {
            tmpMinutes = parcel.readInt();
        }

        eta.minutes = tmpMinutes;
        eta.text = parcel.readString();
        return eta;
    }

    private TrackingCabResponse.Driver readDriver(Parcel parcel) {
        TrackingCabResponse.Driver driver = new TrackingCabResponse.Driver();
        driver.name = parcel.readString();
        driver.phone = parcel.readString();
        driver.photo = parcel.readString();
        driver.licenseNumber = parcel.readString();
        return driver;
    }

    private TrackingCabResponse.CabCurrentLocation readCabCurrentLocation(Parcel parcel) {
        TrackingCabResponse.CabCurrentLocation cabCurrentLocation = new TrackingCabResponse.CabCurrentLocation();
        cabCurrentLocation.heading = parcel.readInt();
        cabCurrentLocation.latitude = parcel.readDouble();
        cabCurrentLocation.longitude = parcel.readDouble();
        return cabCurrentLocation;
    }

    /**
     * Example: a response with status "OK", code 200 and every other field null or false writes
     * -1, "OK", 200, -1, three null strings, -1, null, -1, null, -1, 0, -1, -1.
     */
    private void writeResponse(TrackingCabResponse response, Parcel parcel, int flags) {
        if (response.drop == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDrop(response.drop, parcel, flags);
        }
        parcel.writeString(response.status);
        parcel.writeInt(response.code);
        if (response.cab == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCab(response.cab, parcel, flags);
        }
        parcel.writeString(response.trackingUrl);
        parcel.writeString(response.ticketId);
        parcel.writeString(response.bookingId);
        if (response.pickup == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePickup(response.pickup, parcel, flags);
        }
        parcel.writeString(response.tripId);
        if (response.rider == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRider(response.rider, parcel, flags);
        }
        parcel.writeString(response.shareUrl);
        if (response.eta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeEta(response.eta, parcel, flags);
        }
        // Written as 1 or 0 so readResponse can compare against 1.
        parcel.writeInt((response.isShared)?1:0);
        if (response.driver == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDriver(response.driver, parcel, flags);
        }
        if (response.cabCurrentLocation == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCabCurrentLocation(response.cabCurrentLocation, parcel, flags);
        }
    }

    private void writeDrop(TrackingCabResponse.Drop drop, Parcel parcel, int flags) {
        parcel.writeInt(drop.sequence);
        parcel.writeDouble(drop.latitude);
        parcel.writeDouble(drop.longitude);
        parcel.writeString(drop.address);
    }

    private void writeCab(TrackingCabResponse.Cab cab, Parcel parcel, int flags) {
        parcel.writeString(cab.model);
        parcel.writeString(cab.type);
        parcel.writeString(cab.number);
    }

    private void writePickup(TrackingCabResponse.Pickup pickup, Parcel parcel, int flags) {
        parcel.writeString(pickup.address);
        parcel.writeDouble(pickup.latitude);
        parcel.writeString(pickup.landmark);
        parcel.writeDouble(pickup.longitude);
    }

    private void writeRider(TrackingCabResponse.Rider rider, Parcel parcel, int flags) {
        parcel.writeInt((rider.verified)?1:0);
        parcel.writeString(rider.name);
    }

    private void writeEta(TrackingCabResponse.Eta eta, Parcel parcel, int flags) {
        // A boxed Integer may be null, so minutes gets its own marker; 5 minutes is written as 1
        // then 5, while null is written as a lone -1.
        if (eta.minutes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(eta.minutes);
        }
        parcel.writeString(eta.text);
    }

    private void writeDriver(TrackingCabResponse.Driver driver, Parcel parcel, int flags) {
        parcel.writeString(driver.name);
        parcel.writeString(driver.phone);
        parcel.writeString(driver.photo);
        parcel.writeString(driver.licenseNumber);
    }

    private void writeCabCurrentLocation(TrackingCabResponse.CabCurrentLocation cabCurrentLocation, Parcel parcel, int flags) {
        parcel.writeInt(cabCurrentLocation.heading);
        parcel.writeDouble(cabCurrentLocation.latitude);
        parcel.writeDouble(cabCurrentLocation.longitude);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public TrackingCabResponse getResponse() {
        return this.response;
    }

    /**
     * Builds wrappers from a Parcel through the Parcel constructor, which reads the outer marker
     * first.
     */
    public static final class ResponseCreator
        implements Parcelable.Creator<TrackingCabResponse$$Parcelable>
    {
        @Override
        public TrackingCabResponse$$Parcelable[] newArray(int n) {
            return new TrackingCabResponse$$Parcelable[n];
        }

        @Override
        public TrackingCabResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new TrackingCabResponse$$Parcelable(parcel);
        }
    }
}
