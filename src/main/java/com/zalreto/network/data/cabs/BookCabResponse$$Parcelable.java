/*
 * Flattens a BookCabResponse and its nested eta, driver, cab and location objects into an Android
 * Parcel, and rebuilds them from one. writeToParcel walks the object through writeResponse and the
 * per-part write helpers. The Parcel constructor reads the same sequence back through readResponse
 * and the matching read helpers, so each write helper and its read twin must handle the same
 * fields in the same order. Each nested object is preceded by an int marker, -1 for null and 1 for
 * present, while strings and numbers are written directly. The wrapped response lives in one field
 * and is handed out through getParcel.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "deprecation"})
public class BookCabResponse$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper            {

    // The wrapped object; null is allowed and travels through the Parcel as a lone -1 marker.
    private com.zalreto.network.data.cabs.BookCabResponse response;
    // Android looks up this public static CREATOR field by name to rebuild the wrapper when it
    // reads a Parcelable back from a Parcel.
    public static final BookCabResponse$$Parcelable.ParcelCreator CREATOR = (new BookCabResponse$$Parcelable.ParcelCreator());

    // Meets the Parceler ParcelWrapper contract by returning the wrapped response, which may be
    // null.
    @Override
    public Object getParcel() {
        return getResponse();
    }

    // Reads the leading marker first: -1 yields a null response, and any other value means a full
    // response body follows.
    public BookCabResponse$$Parcelable(Parcel parcel) {
        response = parcel.readInt() == -1 ? null : readResponse(parcel);
    }

    public BookCabResponse$$Parcelable(com.zalreto.network.data.cabs.BookCabResponse response) {
        this.response = response;
    }

    // Writes the presence marker and then the body; for a null response the parcel receives only
    // the single int -1.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.response == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeResponse(this.response, parcel, flags);
        }
    }

    // Reads fields in exactly the order writeResponse wrote them: eta marker and body, driver
    // marker and body, status, cab marker and body, location marker and body, message, tripId. If
    // the writer adds, drops or reorders a field, this method must change the same way or every
    // later read is shifted.
    private com.zalreto.network.data.cabs.BookCabResponse readResponse(Parcel parcel) {
        com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta eta;
        com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseDriver driver;
        com.zalreto.network.data.cabs.BookCabResponse response;
        response = new BookCabResponse();
        // A nested object is read only when its marker is not -1, so a response written with no
        // eta goes straight on to read the next int as the driver marker.
        eta = parcel.readInt() == -1 ? null : readEta(parcel);
        response.eta = (com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta)eta;
        driver = parcel.readInt() == -1 ? null : readDriver(parcel);
        response.driver = (com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseDriver)driver;
        // Strings are read without a preceding marker, matching writeResponse, which passes them
        // straight to writeString.
        response.status = parcel.readString();
        com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab cab;
        cab = parcel.readInt() == -1 ? null : readCab(parcel);
        response.cab = (com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab)cab;
        com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCabLocation cabresponsecablocation;
        cabresponsecablocation = parcel.readInt() == -1 ? null : readCabLocation(parcel);
        response.location = (com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCabLocation)cabresponsecablocation;
        response.message = parcel.readString();
        response.tripId = parcel.readString();
        return response;
    }

    // An eta is an int followed by a string; minutes has no null marker because a primitive is
    // always written.
    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta readEta(Parcel parcel) {
        BookCabResponse.BookCabResponseEta bookcabresponseeta;
        bookcabresponseeta = new BookCabResponse.BookCabResponseEta();
        bookcabresponseeta.minutes = parcel.readInt();
        bookcabresponseeta.label = parcel.readString();
        return bookcabresponseeta;
    }

    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseDriver readDriver(Parcel parcel) {
        com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseDriver bookcabresponsedriver;
        bookcabresponsedriver = new BookCabResponse.BookCabResponseDriver();
        bookcabresponsedriver.name = parcel.readString();
        bookcabresponsedriver.phone = parcel.readString();
        bookcabresponsedriver.imageUrl = parcel.readString();
        bookcabresponsedriver.vehicleNumber = parcel.readString();
        return bookcabresponsedriver;
    }

    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab readCab(Parcel parcel) {
        BookCabResponse.BookCabResponseCab bookcabresponsecab;
        bookcabresponsecab = new BookCabResponse.BookCabResponseCab();
        bookcabresponsecab.model = parcel.readString();
        bookcabresponsecab.color = parcel.readString();
        bookcabresponsecab.number = parcel.readString();
        return bookcabresponsecab;
    }

    // Latitude and longitude travel as doubles, so the values round-trip exactly.
    private com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCabLocation readCabLocation(Parcel parcel) {
        com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCabLocation bookcabresponsecablocation;
        bookcabresponsecablocation = new BookCabResponse.BookCabResponseCabLocation();
        bookcabresponsecablocation.latitude = parcel.readDouble();
        bookcabresponsecablocation.longitude = parcel.readDouble();
        return bookcabresponsecablocation;
    }

    // Example: a response with eta null and driver set writes -1, then 1 followed by name, phone,
    // imageUrl and vehicleNumber, then status, then the cab and location markers and bodies, then
    // message and tripId; readResponse consumes that same sequence.
    private void writeResponse(com.zalreto.network.data.cabs.BookCabResponse response, Parcel parcel, int i) {
        if (response.eta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeEta(response.eta, parcel, i);
        }
        if (response.driver == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDriver(response.driver, parcel, i);
        }
        parcel.writeString(response.status);
        if (response.cab == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCab(response.cab, parcel, i);
        }
        if (response.location == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCabLocation(response.location, parcel, i);
        }
        parcel.writeString(response.message);
        parcel.writeString(response.tripId);
    }

    // Must stay in step with readEta: minutes first, label second.
    private void writeEta(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseEta etaCard, Parcel parcel, int i) {
        parcel.writeInt(etaCard.minutes);
        parcel.writeString(etaCard.label);
    }

    private void writeDriver(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseDriver driver, Parcel parcel, int i) {
        parcel.writeString(driver.name);
        parcel.writeString(driver.phone);
        parcel.writeString(driver.imageUrl);
        parcel.writeString(driver.vehicleNumber);
    }

    private void writeCab(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCab cab, Parcel parcel, int i) {
        parcel.writeString(cab.model);
        parcel.writeString(cab.color);
        parcel.writeString(cab.number);
    }

    private void writeCabLocation(com.zalreto.network.data.cabs.BookCabResponse.BookCabResponseCabLocation cabLocation, Parcel parcel, int i) {
        parcel.writeDouble(cabLocation.latitude);
        parcel.writeDouble(cabLocation.longitude);
    }

    // Returns 0 because no file descriptors are written into the parcel.
    @Override
    public int describeContents() {
        return 0;
    }

    public com.zalreto.network.data.cabs.BookCabResponse getResponse() {
        return response;
    }

    // Creates wrappers from a parcel and typed arrays for the Parcelable machinery;
    // createFromParcel and newArray delegate to the typed create and createArray.
    public static final class ParcelCreator
        implements Parcelable.Creator {

        @SuppressWarnings({"unchecked", "deprecation"})
        public BookCabResponse$$Parcelable create(Parcel parcel) {
            return new BookCabResponse$$Parcelable(parcel);
        }

        /**
         * Returns an array of i null slots for the caller to fill.
         */
        public BookCabResponse$$Parcelable[] createArray(int i) {
            return new BookCabResponse$$Parcelable[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }

}
