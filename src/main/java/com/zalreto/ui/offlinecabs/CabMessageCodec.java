/*
 * Builds and reads the encrypted text messages of offline cab booking. Each encode method lays out
 * a plain record as a header and body joined by "$", with "|" between fields and a two-letter code
 * plus the current Unix time in seconds leading the header, then encrypts it with CipherHelper and
 * wraps it as SmsHelper prefix, space, ciphertext, space, the user's mobile number. Each parse
 * method decrypts, splits on "$" then "|", and maps the header code to a response object, giving
 * null for an unknown code or any exception. updateTimestamp undoes the wrapping to rewrite the
 * time field of a stored request and wraps it again.
 */
package com.zalreto.ui.offlinecabs;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalreto.controller.UserManager;
import com.zalreto.ui.offlinecabs.data.AvailabilityItem;
import com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK;
import com.zalreto.ui.offlinecabs.data.BookingResponseOK;
import com.zalreto.ui.offlinecabs.data.CabsResponse;
import com.zalreto.ui.offlinecabs.data.CancellationResponseOK;
import com.zalreto.ui.offlinecabs.data.DriverCancelledResponse;
import com.zalreto.ui.offlinecabs.data.ErrorResponse;
import com.zalreto.ui.offlinecabs.data.FailureResponse;
import com.zalreto.ui.offlinecabs.data.FailureResponseWithTimestamp;
import com.zalreto.ui.offlinecabs.data.RideCompletionResponse;
import com.zalreto.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

import modularity.cabs.CellTriangulationDTO;

/**
 * This class is used to create and parse the encrypted request and response messages of offline cab booking.
 * If encoding fails, the encode methods return the unencrypted request.
 */

public class CabMessageCodec {

    private static final String LOG_TAG = CabMessageCodec.class.getSimpleName();

    /**
     * Sentinel for both coordinates when an availability response carries none; -3000 lies outside
     * every valid degree range, so it cannot be taken for a real position.
     */
    public static final double NO_LOCATION = -3000;

    /**
     * The value of the chosen type is written as the first body field of every availability
     * request, e.g. ADDRESS_STRING gives a body starting "3|".
     */
    public enum LocationType {
        LAT_LNG(1), SAVED_ADDRESS_ID(2), ADDRESS_STRING(3), CELL_TRIANGULATION(4);

        public final int value;

        private LocationType(int value) {
            this.value = value;
        }
    }

    /**
     * Header codes: first letter is the exchange (availability, booking, cancel), second the kind
     * (request, success, failure); RC and DC are only parsed in this class, never encoded.
     */
    private static final String AVAILABILITY_REQUEST = "AR";
    private static final String AVAILABILITY_SUCCESS = "AS";
    private static final String AVAILABILITY_FAILURE = "AF";
    private static final String BOOKING_REQUEST = "BR";
    private static final String BOOKING_SUCCESS = "BS";
    private static final String BOOKING_FAILURE = "BF";
    private static final String CANCEL_REQUEST = "CR";
    private static final String CANCEL_SUCCESS = "CS";
    private static final String CANCEL_FAILURE = "CF";
    private static final String RIDE_COMPLETION = "RC";
    private static final String DRIVER_CANCELLATION = "DC";

    /**
     * Parse an encrypted availability response message and extract / parse information
     *
     * @param encryptedMessage Encrypted availability response message
     * @return Returns {@link AvailabilityResponseOK} if successfully returned from server, {@link ErrorResponse} in AF case, null otherwise
     */
    public static CabsResponse parseAvailability(String encryptedMessage) {
        // Stays null unless the header code is AF or AS, and also when any step below throws,
        // since the catch only logs.
        CabsResponse result = null;
        try {
            // A decrypted reply looks like "AF$E1|No cabs" or
            // "AS|1|12.5|77.25|addr$u1|Mini|3|9.5".
            String decrypted = CipherHelper.decrypt(encryptedMessage);
            Logger.log(LOG_TAG, "Decrypted message : " + decrypted);
            String[] messages = decrypted.split("\\$");
            String[] status = messages[0].split("\\|");
            // The AF body is "code|message"; with fewer than two fields the index error is caught
            // and the method returns null.
            if (status[0].equals(AVAILABILITY_FAILURE)) {
                String[] value = messages[1].split("\\|");
                String errorCode = value[0];
                String errorMessage = value[1];
                result = new ErrorResponse(errorCode, errorMessage, System.currentTimeMillis());
            } else if (status[0].equals(AVAILABILITY_SUCCESS)) {
                List<AvailabilityItem> cabsList = new ArrayList<>();
                double latitude = NO_LOCATION;
                double longitude = NO_LOCATION;
                int isLatLng = 0;
                String address = "";
                // A header with location is "AS|isLatLng|lat|lng|address". split drops trailing
                // empty fields, so a missing latitude or address field is treated as blank.
                if (status.length > 1) {
                    for (String item : status) {
                        Logger.log(LOG_TAG, item);
                    }
                    // Header field 1 must be an integer; other text throws NumberFormatException
                    // and the whole reply parses to null.
                    isLatLng = Integer.parseInt(status[1]);
                    // A non-blank latitude requires a longitude at index 3, else the index error
                    // gives null; a blank latitude keeps both at NO_LOCATION.
                    if (status.length > 2 && !TextUtils.isEmpty(status[2].trim())) {
                        latitude = Double.parseDouble(status[2]);
                        longitude = Double.parseDouble(status[3]);
                    }
                    if (status.length > 4 && !TextUtils.isEmpty(status[4].trim())) {
                        address = status[4];
                    }
                }
                // Every segment after the header is one cab, uid|type|count|rate, e.g.
                // "u1|Mini|3|9.5" gives AvailabilityItem("u1", "Mini", 3, 9.5); a header with no
                // segments yields an empty list, not null.
                for (int i = 1; i < messages.length; i++) {
                    String[] value = messages[i].split("\\|");
                    String cabUid = value[0];
                    String cabType = value[1];
                    int cabCount = Integer.parseInt(value[2]);
                    double cabRate = Double.parseDouble(value[3]);
                    AvailabilityItem item = new AvailabilityItem(cabUid, cabType, cabCount, cabRate);
                    cabsList.add(item);
                }
                // The timestamp is the local time of parsing, not a value from the message.
                result = new AvailabilityResponseOK(latitude, longitude, isLatLng, address, cabsList, System.currentTimeMillis());
            }
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Unable to parse message " + e.getMessage());
        }
        return result;
    }

    /**
     * Encode a lat lng request with given parameters. This method wraps given lat lng in necessary prefixes and postfixes like timestamp,
     * required information, encryption etc
     */
    public static String encodeLatLngRequest(LocationType type, double latitude, double longitude, boolean isPickupRequested) {
        // The pickup flag travels as 1 or 0 in header field 2.
        int isPickup = isPickupRequested ? 1 : 0;
        String encryptedMessage = null;
        try {
            // Plain layout "AR|seconds|flag$type|lat|lng"; e.g. a clock of 1000123 ms, pickup,
            // LAT_LNG, 12.5 and 77.25 gives "AR|1000|1$1|12.5|77.25".
            encryptedMessage = AVAILABILITY_REQUEST + "|" + System.currentTimeMillis() / 1000 + "|" + isPickup + "$" + type.value + "|"
                    + latitude + "|" + longitude;
            // The whole right side is evaluated before assignment, so if encrypt or wrapMessage
            // throws the variable still holds the plain text.
            encryptedMessage = wrapMessage(CipherHelper.encrypt(encryptedMessage));
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Message encoding failed");
        }
        return encryptedMessage;
    }

    /**
     * Encode an address request with given parameters. This method wraps given address in necessary prefixes and postfixes like timestamp,
     * required information, encryption, etc
     */
    public static String encodeAddressRequest(LocationType type, String address, boolean isPickupRequested) {
        int isPickup = isPickupRequested ? 1 : 0;
        String encryptedMessage = null;
        try {
            // Same header as the lat/lng request; fields are joined without escaping, so any "|"
            // or "$" inside the address becomes an extra delimiter on the receiving side.
            encryptedMessage = AVAILABILITY_REQUEST + "|" + System.currentTimeMillis() / 1000 + "|" + isPickup + "$" + type.value + "|"
                    + address;
            encryptedMessage = wrapMessage(CipherHelper.encrypt(encryptedMessage));
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Message encoding failed");
        }
        return encryptedMessage;
    }

    /**
     * Like encodeAddressRequest, but the pickup flag is fixed at 0 and the content is free text
     * under whichever type the caller passes.
     */
    public static String encodeTextRequest(LocationType type, String content) {
        String encryptedMessage = null;
        try {
            encryptedMessage = AVAILABILITY_REQUEST + "|" + System.currentTimeMillis() / 1000 + "|" + 0 + "$" + type.value + "|"
                    + content;
            encryptedMessage = wrapMessage(CipherHelper.encrypt(encryptedMessage));
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Message encoding failed");
        }
        return encryptedMessage;
    }

    /**
     * Unlike the other encoders, the plain text is built before the try block, so a null data,
     * tower list or access point list throws out of the method instead of being logged.
     */
    public static String encodeCellRequest(LocationType type, CellTriangulationDTO data) {
        StringBuilder builder = new StringBuilder();
        // Header with pickup flag fixed at 1; the body starts with the type value, then home
        // country code, home network code, radio type and carrier.
        builder.append(AVAILABILITY_REQUEST).append("|").append(System.currentTimeMillis() / 1000).append("|").append(1).append("$")
                .append(type.value).append("|");
        builder.append(data.homeMobileCountryCode).append("|").append(data.homeMobileNetworkCode).append("|").append(data.radioType);
        builder.append("|").append(data.carrier);
        // Each tower adds
        // "$ct|cellId|locationAreaCode|mobileCountryCode|mobileNetworkCode|age|signalStrength|"
        // ending in "|", whereas each access point adds
        // "$wp|macAddress|signalToNoiseRatio|channel|age|signalStrength" with no trailing "|".
        for (CellTriangulationDTO.CellTower tower : data.cellTowers) {
            builder.append("$");
            builder.append("ct").append("|");
            builder.append(tower.cellId).append("|").append(tower.locationAreaCode).append("|").append(tower.mobileCountryCode);
            builder.append("|").append(tower.mobileNetworkCode).append("|").append(tower.age).append("|").append(tower.signalStrength);
            builder.append("|");
        }
        for (CellTriangulationDTO.WifiAccessPoint wifi : data.wifiAccessPoints) {
            builder.append("$");
            builder.append("wp").append("|");
            builder.append(wifi.macAddress).append("|").append(wifi.signalToNoiseRatio).append("|").append(wifi.channel);
            builder.append("|").append(wifi.age).append("|").append(wifi.signalStrength);
        }
        Logger.log(LOG_TAG, "CellTriangulationData request : " + builder.toString());
        String encryptedMessage = null;
        try {
            encryptedMessage = builder.toString();
            encryptedMessage = wrapMessage(CipherHelper.encrypt(encryptedMessage));
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Message encoding failed");
        }
        return encryptedMessage;
    }

    /**
     * Parse an encrypted booking response message and extract / parse information
     *
     * @param encryptedMessage Encrypted booking response message
     * @return Returns {@link BookingResponseOK} if successfully returned from server, {@link FailureResponse} in BF case, null otherwise
     */
    public static CabsResponse parseBookingResponse(String encryptedMessage) {
        // Null unless the code is BF or BS, or when parsing throws.
        CabsResponse result = null;
        try {
            String decrypted = CipherHelper.decrypt(encryptedMessage);
            Logger.log(LOG_TAG, "Decrypted message : " + decrypted);
            String[] messages = decrypted.split("\\$");
            String[] status = messages[0].split("\\|");
            // The BF body has the same "code|message" shape as AF.
            if (status[0].equals(BOOKING_FAILURE)) {
                String[] values = messages[1].split("\\|");
                String errorCode = values[0];
                String errorMessage = values[1];
                result = new FailureResponse(errorCode, errorMessage, System.currentTimeMillis());
            } else if (status[0].equals(BOOKING_SUCCESS)) {
                // The BS body needs six fields: booking code, driver name, cab registration, cab
                // type, rating and mobile, each trimmed; fewer fields throw and the result stays
                // null.
                String[] values = messages[1].split("\\|");
                String bookingCode = values[0].trim();
                String driverName = values[1].trim();
                String cabRegistration = values[2].trim();
                String cabType = values[3].trim();
                String driverRating = values[4].trim();
                String driverMobile = values[5].trim();
                // The ETA comes from header field 1, not the body, e.g. "BS|7$..." gives 7; a
                // missing or non-integer field also leaves null.
                int eta = Integer.parseInt(status[1].trim());
                result = new BookingResponseOK(bookingCode, driverName, cabRegistration, cabType, driverRating, driverMobile, eta,
                        System.currentTimeMillis());
            }
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Unable to parse message " + e.getMessage());
        }
        return result;
    }

    /**
     * Layout "BR|seconds$cabCode|lat|lng|address", with no pickup flag.
     */
    public static String encodeBookingRequest(String cabCode, double latitude, double longitude, @Nullable String address) {
        String encryptedMessage = null;
        // A null or empty address becomes "", so the body ends in "|" rather than in the text
        // "null" that concatenation would produce.
        address = TextUtils.isEmpty(address) ? "" : address;
        try {
            encryptedMessage = BOOKING_REQUEST + "|" + System.currentTimeMillis() / 1000 + "$" + cabCode + "|" + latitude + "|"
                    + longitude + "|" + address;
            encryptedMessage = wrapMessage(CipherHelper.encrypt(encryptedMessage));
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Message encoding failed");
        }
        return encryptedMessage;
    }

    public static String encodeCancelRequest(String offlineBookingResponse) {
        String encryptedMessage = null;
        try {
            // The argument is placed verbatim as the whole body, e.g. "CR|1000$" followed by the
            // given string.
            encryptedMessage = CANCEL_REQUEST + "|" + System.currentTimeMillis() / 1000 + "$" + offlineBookingResponse;
            encryptedMessage = wrapMessage(CipherHelper.encrypt(encryptedMessage));
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Message encoding failed");
        }
        return encryptedMessage;
    }

    /**
     * CF maps to FailureResponseWithTimestamp and CS to CancellationResponseOK; both bodies need
     * two fields, and anything else gives null.
     */
    public static CabsResponse parseCancelResponse(String encryptedMessage) {
        CabsResponse result = null;
        try {
            String decrypted = CipherHelper.decrypt(encryptedMessage);
            Logger.log(LOG_TAG, "Decrypted message : " + decrypted);
            String[] messages = decrypted.split("\\$");
            String[] status = messages[0].split("\\|");
            if (status[0].equals(CANCEL_FAILURE)) {
                String[] values = messages[1].split("\\|");
                String errorCode = values[0];
                String errorMsg = values[1];
                result = new FailureResponseWithTimestamp(errorCode, errorMsg, System.currentTimeMillis());
            } else if (status[0].equals(CANCEL_SUCCESS)) {
                String[] values = messages[1].split("\\|");
                String bookingCode = values[0];
                String msg = values[1];
                // The constructor takes the message first and the booking code second, the reverse
                // of their order in the body.
                result = new CancellationResponseOK(msg, bookingCode, System.currentTimeMillis());
            }
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Unable to parse message " + e.getMessage());
        }
        return result;
    }

    /**
     * Only RC is recognised; the body is "bookingCode|amount", the amount stays text, and the
     * constructor takes it before the booking code.
     */
    public static RideCompletionResponse parseRideCompletion(String encryptedMessage) {
        RideCompletionResponse result = null;
        try {
            String decrypted = CipherHelper.decrypt(encryptedMessage);
            Logger.log(LOG_TAG, "Decrypted message : " + decrypted);
            String[] messages = decrypted.split("\\$");
            String[] status = messages[0].split("\\|");
            if (status[0].equals(RIDE_COMPLETION)) {
                String[] values = messages[1].split("\\|");
                String bookingCode = values[0];
                String amount = values[1];
                result = new RideCompletionResponse(amount, bookingCode, System.currentTimeMillis());
            }
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Unable to parse message " + e.getMessage());
        }
        return result;
    }

    /**
     * Only DC is recognised; the body is "bookingCode|message", passed to the constructor message
     * first.
     */
    public static DriverCancelledResponse parseDriverCancellation(String encryptedMessage) {
        DriverCancelledResponse result = null;
        try {
            String decrypted = CipherHelper.decrypt(encryptedMessage);
            Logger.log(LOG_TAG, "Decrypted message : " + decrypted);
            String[] messages = decrypted.split("\\$");
            String[] status = messages[0].split("\\|");
            if (status[0].equals(DRIVER_CANCELLATION)) {
                String[] values = messages[1].split("\\|");
                String bookingCode = values[0];
                String message = values[1];
                result = new DriverCancelledResponse(message, bookingCode, System.currentTimeMillis());
            }
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Unable to parse message " + e.getMessage());

        }
        return result;
    }

    /**
     * Output is prefix, one space, payload, one space, mobile number; unwrapMessage relies on
     * exactly these single spaces. Encoders call it inside their try blocks, updateTimestamp does
     * not.
     */
    private static String wrapMessage(String message) {
        return SmsHelper.getSmsPrefix() + " " + message + " " + UserManager.getInstance().getUserInfo().getMobileNumber();
    }

    /**
     * Cuts by length alone without checking the text: skips prefix length + 1 characters at the
     * start and number length + 1 at the end. E.g. a 4-character prefix and 10-digit number on a
     * 40-character message keep indices 5 to 28; a message too short makes substring throw and
     * gives null.
     */
    private static String unwrapMessage(String message) {
        String unwrapped = null;
        try {
            int start = SmsHelper.getSmsPrefix().length() + 1;
            int end = message.length() - (UserManager.getInstance().getUserInfo().getMobileNumber().length() + 1);
            unwrapped = message.substring(start, end);
            unwrapped = unwrapped.trim();
        } catch (Exception e) {
            Logger.log(LOG_TAG, "Unable to remove prefix postfix");
        }
        return unwrapped;
    }

    /**
     * Rewrites header field 1 of a wrapped request with the given time in seconds and wraps it
     * again, e.g. 5000 ms turns "AR|1000|1$..." into "AR|5|1$..."; a null or empty unwrap returns
     * the input unchanged.
     */
    public static String updateTimestamp(String encryptedMessage, long timestamp) {
        String decrypted = unwrapMessage(encryptedMessage);
        if (!TextUtils.isEmpty(decrypted)) {
            try {
                decrypted = CipherHelper.decrypt(decrypted);
            } catch (Exception e) {
                Logger.log(LOG_TAG, "Update request timestamp failed", e);
                // returns the unwrapped message
                return decrypted;
            }
            String[] splits = decrypted.split("\\|");
            // Fewer than two fields means no time field to replace; the decrypted plain text is
            // returned, not the original wrapped message.
            if (splits.length < 2) {
                Logger.log(LOG_TAG, "Update request timestamp failed, size less than 2");
                return decrypted;
            } else {
                // Milliseconds become whole seconds, matching the encoders.
                splits[1] = String.valueOf(timestamp / 1000);
                StringBuilder builder = new StringBuilder();
                builder.append(splits[0]);
                // Rejoins with "|"; split dropped trailing empty fields, so a text ending in "|",
                // such as a booking with an empty address, loses that final delimiter.
                for (int i = 1; i < splits.length; i++) {
                    builder.append("|");
                    builder.append(splits[i]);
                }
                decrypted = builder.toString();
                Logger.log(LOG_TAG, "Update request timestamp successful " + decrypted);
                // An exception from encrypt is not caught here and leaves the method; an empty
                // result keeps the original encryptedMessage.
                decrypted = CipherHelper.encrypt(decrypted);
                if (!TextUtils.isEmpty(decrypted)) {
                    decrypted = wrapMessage(decrypted);
                    encryptedMessage = decrypted;
                }
            }
        }
        return encryptedMessage;
    }
}
