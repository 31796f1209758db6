/*
 * Writes a BookedCabDetails, with its nested TrackingCabResponse and that response's parts, into
 * an Android Parcel and rebuilds it from one. Every object that may be null is preceded by an int
 * flag, -1 for null and 1 for present, and only a present object has its fields written. The read
 * methods consume values in exactly the order the write methods produce them, so a field added,
 * removed or moved must change both sides at the same position, or every later value is misread.
 * CREATOR rebuilds a wrapper from a Parcel and getParcel returns the wrapped object as
 * ParcelWrapper asks.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.network.data.cabs.TrackingCabResponse;

import org.parceler.ParcelWrapper;

public class BookedCabDetails$$Parcelable implements Parcelable, ParcelWrapper<BookedCabDetails> {
    /**
     * May be null; both constructors and writeToParcel handle that case.
     */
    private BookedCabDetails cabDetails;

    /**
     * Android unmarshals a Parcelable through this public static CREATOR field, which calls the
     * Parcel constructor.
     */
    public static final CabDetailsCreator CREATOR = new CabDetailsCreator();

    public BookedCabDetails$$Parcelable(Parcel parcel) {
        // A leading -1 yields null and nothing more is read; any other flag, such as the 1
        // writeToParcel writes, leads to the full read.
        cabDetails = parcel.readInt() == -1 ? null : readCabDetails(parcel);
    }

    /**
     * Wraps the given object as is, without copying it, ready for writeToParcel.
     */
    public BookedCabDetails$$Parcelable(BookedCabDetails details) {
        cabDetails = details;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (cabDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCabDetails(cabDetails, parcel, flags);
        }
    }

    /**
     * Mirrors writeCabDetails: type, provider, then a flag and, if present, the tracking response.
     */
    private BookedCabDetails readCabDetails(Parcel parcel) {
        String type = parcel.readString();

        String provider = parcel.readString();

        TrackingCabResponse trackingResponse = parcel.readInt() == -1 ? null : readCabRide(parcel);
        return new BookedCabDetails(type, provider, trackingResponse);
    }

    /**
     * Mirrors writeTrackingCabResponse field for field; each flagged part is read by the helper
     * that returns its type, for example readRideDriver for pickup and readRidePrice for rider.
     */
    private TrackingCabResponse readCabRide(Parcel parcel) {
        TrackingCabResponse response = new TrackingCabResponse();

        response.drop = parcel.readInt() == -1 ? null : readRideLocation(parcel);

        response.statusText = parcel.readString();

        // orderStage is a primitive int, so it is written and read without a flag.
        response.orderStage = parcel.readInt();

        response.cab = parcel.readInt() == -1 ? null : readRidePickup(parcel);

        response.categoryName = parcel.readString();

        response.serviceType = parcel.readString();

        response.serviceName = parcel.readString();

        response.pickup = parcel.readInt() == -1 ? null : readRideDriver(parcel);

        response.orderId = parcel.readString();

        response.rider = parcel.readInt() == -1 ? null : readRidePrice(parcel);

        response.priceText = parcel.readString();

        response.eta = parcel.readInt() == -1 ? null : readRideVehicle(parcel);

        // Booleans travel as 1 or 0; any value other than 1 reads as false.
        response.isPoolRide = parcel.readInt() == 1;

        response.driver = parcel.readInt() == -1 ? null : readRideContact(parcel);

        response.currentLocation = parcel.readInt() == -1 ? null : readRideSurge(parcel);
        return response;
    }

    private TrackingCabResponse.Drop readRideLocation(Parcel parcel) {
        TrackingCabResponse.Drop location = new TrackingCabResponse.Drop();
        location.dropIndex = parcel.readInt();
        location.latitude = parcel.readDouble();
        location.longitude = parcel.readDouble();
        location.address = parcel.readString();
        return location;
    }

    private TrackingCabResponse.Cab readRidePickup(Parcel parcel) {
        TrackingCabResponse.Cab pickup = new TrackingCabResponse.Cab();
        pickup.model = parcel.readString();
        pickup.color = parcel.readString();
        pickup.subType = parcel.readString();
        return pickup;
    }

    /**
     * Reads address and latitude, then landmark and longitude, the same interleaving writePickup
     * uses.
     */
    private TrackingCabResponse.Pickup readRideDriver(Parcel parcel) {
        TrackingCabResponse.Pickup driver = new TrackingCabResponse.Pickup();
        driver.address = parcel.readString();
        driver.latitude = parcel.readDouble();
        driver.landmark = parcel.readString();
        driver.longitude = parcel.readDouble();
        return driver;
    }

    private TrackingCabResponse.Rider readRidePrice(Parcel parcel) {
        TrackingCabResponse.Rider priceObj = new TrackingCabResponse.Rider();
        priceObj.isPrimary = parcel.readInt() == 1;
        priceObj.phoneNumber = parcel.readString();
        return priceObj;
    }

    private TrackingCabResponse.Eta readRideVehicle(Parcel parcel) {
        TrackingCabResponse.Eta eta = new TrackingCabResponse.Eta();
        // The flag is read first: for minutes 7 writeEta wrote 1 then 7, so the flag is not below
        // zero and the second readInt gives 7; for null it wrote only -1, and the second read is
        // skipped.
        eta.minutes = parcel.readInt() < 0 ? null : parcel.readInt();
        eta.text = parcel.readString();
        return eta;
    }

    private TrackingCabResponse.Driver readRideContact(Parcel parcel) {
        TrackingCabResponse.Driver ridecontactdetails = new TrackingCabResponse.Driver();
        ridecontactdetails.name = parcel.readString();
        ridecontactdetails.imageUrl = parcel.readString();
        ridecontactdetails.vehicleNumber = parcel.readString();
        ridecontactdetails.vehicleModel = parcel.readString();
        return ridecontactdetails;
    }

    private TrackingCabResponse.CabCurrentLocation readRideSurge(Parcel parcel) {
        TrackingCabResponse.CabCurrentLocation currentLocation = new TrackingCabResponse.CabCurrentLocation();
        currentLocation.bearing = parcel.readInt();
        currentLocation.latitude = parcel.readDouble();
        currentLocation.longitude = parcel.readDouble();
        return currentLocation;
    }

    /**
     * Strings need no flag because Parcel.writeString and readString carry null themselves; only
     * the nested response gets one.
     */
    private void writeCabDetails(BookedCabDetails details, Parcel parcel, int flags) {
        parcel.writeString(details.type);
        parcel.writeString(details.provider);
        if (details.trackingResponse == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTrackingCabResponse(details.trackingResponse, parcel, flags);
        }
    }

    /**
     * Fields are written in the order readCabRide reads them; each object that may be null gets
     * its -1 or 1 flag first.
     */
    private void writeTrackingCabResponse(TrackingCabResponse response, Parcel parcel, int flags) {
        if (response.drop == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDrop(response.drop, parcel, flags);
        }
        parcel.writeString(response.statusText);
        parcel.writeInt(response.orderStage);
        if (response.cab == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCab(response.cab, parcel, flags);
        }
        parcel.writeString(response.categoryName);
        parcel.writeString(response.serviceType);
        parcel.writeString(response.serviceName);
        if (response.pickup == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePickup(response.pickup, parcel, flags);
        }
        parcel.writeString(response.orderId);
        if (response.rider == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRider(response.rider, parcel, flags);
        }
        parcel.writeString(response.priceText);
        if (response.eta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeEta(response.eta, parcel, flags);
        }
        // Written as 1 or 0, matching the == 1 test in readCabRide.
        parcel.writeInt(response.isPoolRide ? 1 : 0);
        if (response.driver == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDriver(response.driver, parcel, flags);
        }
        if (response.currentLocation == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCurrentLocation(response.currentLocation, parcel, flags);
        }
    }

    /**
     * An int index, two doubles, then the address, matching readRideLocation.
     */
    private void writeDrop(TrackingCabResponse.Drop location, Parcel parcel, int flags) {
        parcel.writeInt(location.dropIndex);
        parcel.writeDouble(location.latitude);
        parcel.writeDouble(location.longitude);
        parcel.writeString(location.address);
    }

    private void writeCab(TrackingCabResponse.Cab pickup, Parcel parcel, int flags) {
        parcel.writeString(pickup.model);
        parcel.writeString(pickup.color);
        parcel.writeString(pickup.subType);
    }

    /**
     * Latitude and longitude are split by the landmark, and readRideDriver reads them in that same
     * order.
     */
    private void writePickup(TrackingCabResponse.Pickup driver, Parcel parcel, int flags) {
        parcel.writeString(driver.address);
        parcel.writeDouble(driver.latitude);
        parcel.writeString(driver.landmark);
        parcel.writeDouble(driver.longitude);
    }

    private void writeRider(TrackingCabResponse.Rider priceObj, Parcel parcel, int flags) {
        parcel.writeInt(priceObj.isPrimary ? 1 : 0);
        parcel.writeString(priceObj.phoneNumber);
    }

    /**
     * minutes may be null, so it gets its own flag inside the Eta: null writes -1 alone, 7 writes
     * 1 then 7.
     */
    private void writeEta(TrackingCabResponse.Eta eta, Parcel parcel, int flags) {
        if (eta.minutes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(eta.minutes);
        }
        parcel.writeString(eta.text);
    }

    private void writeDriver(TrackingCabResponse.Driver ridecontactdetails, Parcel parcel, int flags) {
        parcel.writeString(ridecontactdetails.name);
        parcel.writeString(ridecontactdetails.imageUrl);
        parcel.writeString(ridecontactdetails.vehicleNumber);
        parcel.writeString(ridecontactdetails.vehicleModel);
    }

    /**
     * Bearing is an int written before the coordinates, as readRideSurge expects.
     */
    private void writeCurrentLocation(TrackingCabResponse.CabCurrentLocation currentLocation, Parcel parcel,
            int flags) {
        parcel.writeInt(currentLocation.bearing);
        parcel.writeDouble(currentLocation.latitude);
        parcel.writeDouble(currentLocation.longitude);
    }

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, null when a -1 flag was read or null was given to the
     * constructor.
     */
    @Override
    public BookedCabDetails getParcel() {
        return cabDetails;
    }

    /**
     * Builds wrappers from a Parcel for CREATOR; newArray returns an array of the given size with
     * every slot null.
     */
    public static final class CabDetailsCreator implements Creator<BookedCabDetails$$Parcelable> {
        @Override
        public BookedCabDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new BookedCabDetails$$Parcelable(parcel);
        }

        @Override
        public BookedCabDetails$$Parcelable[] newArray(int size) {
            return new BookedCabDetails$$Parcelable[size];
        }
    }
}
