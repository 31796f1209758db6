/*
 * Lets a BusCheckOutRequest travel through an Android Parcel by flattening the request and its
 * nested city points, seats, passengers, bus type and operator record into one sequence of ints,
 * longs, doubles and strings. writeToParcel walks the object graph through the write helpers, and
 * the Parcel constructor walks the same graph through the read helpers in the same order. A Parcel
 * has no field names, and each read takes whatever value comes next. Every nullable object or
 * boxed value is preceded by an int marker: -1 for null, 1 otherwise. The one instance field holds
 * the unwrapped request, which getParcel returns.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class BusCheckOutRequest$$Parcelable
    implements Parcelable, ParcelWrapper<BusCheckOutRequest>
{

    /**
     * The wrapped request. It may be null, in which case the parcel holds only a single -1 marker.
     */
    private BusCheckOutRequest busCheckOutRequest;
    /**
     * Android finds this static field by name when it rebuilds the wrapper from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public final static BusCheckOutRequest$$Parcelable.Creator CREATOR = new BusCheckOutRequest$$Parcelable.Creator();

    /**
     * Rebuilds the wrapper from a Parcel that writeToParcel filled. The first int is the null
     * marker for the whole request.
     */
    public BusCheckOutRequest$$Parcelable(Parcel parcel) {
        BusCheckOutRequest request;
        // Only -1 means null. Any other marker, such as the 1 that writeToParcel writes, leads to
        // a full read of the request.
        if (parcel .readInt() == -1) {
            request = null;
        } else {
            request = readBusCheckOutRequest(parcel);
        }
        busCheckOutRequest = request;
    }

    /**
     * Keeps the given reference as is, so later changes to that request show up when the wrapper
     * is written.
     */
    public BusCheckOutRequest$$Parcelable(BusCheckOutRequest request) {
        busCheckOutRequest = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null request is written as a lone -1, so the reader stops after one int.
        if (busCheckOutRequest == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBusCheckOutRequest(busCheckOutRequest, parcel, flags);
        }
    }

    /**
     * Reads the fields in the same sequence that writeBusCheckOutRequest writes them. Adding,
     * removing or moving a field on only one side shifts every later read onto the wrong value.
     */
    private BusCheckOutRequest readBusCheckOutRequest(Parcel parcel) {
        BusCheckOutRequest.CityPoint droppingPoint;
        BusCheckOutRequest.CityPoint boardingPoint;
        BusCheckOutRequest.BusType busType;
        BusCheckOutRequest.OperatorMaster operatorMaster;
        BusCheckOutRequest request = new BusCheckOutRequest();
        request .departureTime = parcel .readString();
        request .isPartialCancellationAllowed = parcel .readInt();
        int droppingPointFlag = parcel .readInt();
        // Nested objects are tested with == -1, matching the -1 or 1 written by
        // writeBusCheckOutRequest.
        if (droppingPointFlag == -1) {
            droppingPoint = null;
        } else {
            droppingPoint = readCityPoint(parcel);
        }
        request .droppingPoint = droppingPoint;
        request .originalPrice = parcel .readString();
        request .busFacilities = parcel .readString();
        request .totalPrice = parcel .readString();
        request .formattedDepartureTime = parcel .readString();
        request .destination = parcel .readLong();
        request .tripId = parcel .readString();
        request .source = parcel .readLong();
        request .formattedArrivalTime = parcel .readString();
        // The count is the list size, or -1 for a null list. Any negative count gives null, and
        // zero gives an empty list rather than null. For example, two seats where the second is
        // null arrive as 2, then 1 and the first seat's fields, then -1, which rebuilds a
        // two-element list ending in null.
        int seatCount = parcel .readInt();
        List<BusCheckOutRequest.Seat> seats;
        if (seatCount < 0) {
            seats = null;
        } else {
            seats = new ArrayList<BusCheckOutRequest.Seat>();
            for (int i = 0; i < seatCount; i++) {
                BusCheckOutRequest.Seat seat;
                // Each element carries its own marker, so null entries survive inside the list.
                if (parcel .readInt() == -1) {
                    seat = null;
                } else {
                    seat = readSeat(parcel);
                }
                seats .add(seat);
            }
        }
        request .seats = seats;
        request .busPosition = parcel .readInt();
        request .toName = parcel .readString();
        request .arrivalTime = parcel .readString();
        request .fromName = parcel .readString();
        int boardingPointFlag = parcel .readInt();
        if (boardingPointFlag == -1) {
            boardingPoint = null;
        } else {
            boardingPoint = readCityPoint(parcel);
        }
        request .boardingPoint = boardingPoint;
        int busTypeFlag = parcel .readInt();
        if (busTypeFlag == -1) {
            busType = null;
        } else {
            busType = readBusType(parcel);
        }
        request .busType = busType;
        request .ota = parcel .readString();
        request .email = parcel .readString();
        request .availableSeats = parcel .readInt();
        request .mobile = parcel .readString();
        request .busName = parcel .readString();
        request .discountedPrice = parcel .readString();
        int operatorMasterFlag = parcel .readInt();
        if (operatorMasterFlag == -1) {
            operatorMaster = null;
        } else {
            operatorMaster = readOperatorMaster(parcel);
        }
        request .operatorMaster = operatorMaster;
        // doj is the final value written, so it must stay the final value read.
        request .doj = parcel .readLong();
        return request;
    }

    /**
     * Reads address, contact numbers and name as strings, then the id behind its own marker. A
     * negative marker yields a null id; otherwise a long follows.
     */
    private BusCheckOutRequest.CityPoint readCityPoint(Parcel parcel) {
        BusCheckOutRequest.CityPoint cityPoint = new BusCheckOutRequest.CityPoint();
        cityPoint .address = parcel .readString();
        cityPoint .contactNumbers = parcel .readString();
        cityPoint .name = parcel .readString();
        int idFlag = parcel .readInt();
        Long id;
        if (idFlag < 0) {
            id = null;
        } else {
            id = parcel .readLong();
        }
        cityPoint .id = id;
        return cityPoint;
    }

    /**
     * Values are gathered into locals first because Seat is built only through its four-argument
     * constructor, which takes seatName, ladiesSeat, passenger and fare in that order.
     */
    private BusCheckOutRequest.Seat readSeat(Parcel parcel) {
        String seatName;
        Boolean ladiesSeat;
        BusCheckOutRequest.Passenger passenger;
        Double fare;
        seatName = parcel .readString();
        int ladiesSeatFlag = parcel .readInt();
        if (ladiesSeatFlag < 0) {
            ladiesSeat = null;
        } else {
            // The Boolean arrives as a marker followed by 1 or 0. Only 1 reads back as true.
            ladiesSeat = parcel .readInt()==1;
        }
        int passengerFlag = parcel .readInt();
        if (passengerFlag == -1) {
            passenger = null;
        } else {
            passenger = readPassenger(parcel);
        }
        int fareFlag = parcel .readInt();
        if (fareFlag < 0) {
            fare = null;
        } else {
            fare = parcel .readDouble();
        }
        BusCheckOutRequest.Seat seat = new BusCheckOutRequest.Seat(seatName, ladiesSeat, passenger, fare);
        return seat;
    }

    /**
     * Reads the two names, then gender, id and age, each behind its own marker. primary comes last
     * as a plain int with no marker, because it is a primitive and cannot be null.
     */
    private BusCheckOutRequest.Passenger readPassenger(Parcel parcel) {
        BusCheckOutRequest.Passenger passenger = new BusCheckOutRequest.Passenger();
        passenger .firstName = parcel .readString();
        passenger .lastName = parcel .readString();
        int genderFlag = parcel .readInt();
        Integer gender;
        if (genderFlag < 0) {
            gender = null;
        } else {
            gender = parcel .readInt();
        }
        passenger .gender = gender;
        int idFlag = parcel .readInt();
        Integer id;
        if (idFlag < 0) {
            id = null;
        } else {
            id = parcel .readInt();
        }
        passenger .id = id;
        int ageFlag = parcel .readInt();
        Integer age;
        if (ageFlag < 0) {
            age = null;
        } else {
            age = parcel .readInt();
        }
        passenger .age = age;
        passenger .primary = parcel .readInt();
        return passenger;
    }

    /**
     * Reads the optional type id before the type name, matching writeBusType.
     */
    private BusCheckOutRequest.BusType readBusType(Parcel parcel) {
        BusCheckOutRequest.BusType busType = new BusCheckOutRequest.BusType();
        int extBusTypeIdFlag = parcel .readInt();
        Integer extBusTypeId;
        if (extBusTypeIdFlag < 0) {
            extBusTypeId = null;
        } else {
            extBusTypeId = parcel .readInt();
        }
        busType .extBusTypeId = extBusTypeId;
        busType .type = parcel .readString();
        return busType;
    }

    /**
     * Reads the optional operator id before the operator name, matching writeOperatorMaster.
     */
    private BusCheckOutRequest.OperatorMaster readOperatorMaster(Parcel parcel) {
        BusCheckOutRequest.OperatorMaster operatorMaster = new BusCheckOutRequest.OperatorMaster();
        int extOperatorIdFlag = parcel .readInt();
        Integer extOperatorId;
        if (extOperatorIdFlag < 0) {
            extOperatorId = null;
        } else {
            extOperatorId = parcel .readInt();
        }
        operatorMaster .extOperatorId = extOperatorId;
        operatorMaster .operatorName = parcel .readString();
        return operatorMaster;
    }

    /**
     * This write order is the layout that readBusCheckOutRequest depends on. Primitive fields such
     * as destination, source, busPosition, availableSeats and doj are written bare. Every nested
     * object gets a -1 or 1 marker first. Strings need no marker, since Parcel.writeString itself
     * carries null.
     */
    private void writeBusCheckOutRequest(BusCheckOutRequest request, Parcel parcel, int flags) {
        parcel .writeString(request .departureTime);
        parcel .writeInt(request .isPartialCancellationAllowed);
        if (request .droppingPoint == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeCityPoint(request .droppingPoint, parcel, flags);
        }
        parcel .writeString(request .originalPrice);
        parcel .writeString(request .busFacilities);
        parcel .writeString(request .totalPrice);
        parcel .writeString(request .formattedDepartureTime);
        parcel .writeLong(request .destination);
        parcel .writeString(request .tripId);
        parcel .writeLong(request .source);
        parcel .writeString(request .formattedArrivalTime);
        if (request .seats == null) {
            parcel .writeInt(-1);
        } else {
            // The size goes before the elements so the reader knows how many follow. A null list
            // is written as -1 instead.
            parcel .writeInt(request .seats.size());
            for (BusCheckOutRequest.Seat seat : request .seats) {
                if (seat == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeSeat(seat, parcel, flags);
                }
            }
        }
        parcel .writeInt(request .busPosition);
        parcel .writeString(request .toName);
        parcel .writeString(request .arrivalTime);
        parcel .writeString(request .fromName);
        if (request .boardingPoint == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeCityPoint(request .boardingPoint, parcel, flags);
        }
        if (request .busType == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBusType(request .busType, parcel, flags);
        }
        parcel .writeString(request .ota);
        parcel .writeString(request .email);
        parcel .writeInt(request .availableSeats);
        parcel .writeString(request .mobile);
        parcel .writeString(request .busName);
        parcel .writeString(request .discountedPrice);
        if (request .operatorMaster == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeOperatorMaster(request .operatorMaster, parcel, flags);
        }
        parcel .writeLong(request .doj);
    }

    /**
     * Only the boxed Long id gets a marker; the three strings are written directly.
     */
    private void writeCityPoint(BusCheckOutRequest.CityPoint cityPoint, Parcel parcel, int flags) {
        parcel .writeString(cityPoint .address);
        parcel .writeString(cityPoint .contactNumbers);
        parcel .writeString(cityPoint .name);
        if (cityPoint .id == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeLong(cityPoint .id);
        }
    }

    private void writeSeat(BusCheckOutRequest.Seat seat, Parcel parcel, int flags) {
        parcel .writeString(seat .seatName);
        if (seat .ladiesSeat == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            // Gives three possible encodings: -1 for null, 1 then 1 for true, and 1 then 0 for
            // false.
            parcel .writeInt(seat .ladiesSeat ? 1 : 0);
        }
        if (seat .passenger == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writePassenger(seat .passenger, parcel, flags);
        }
        if (seat .fare == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            // Unboxes the Double only after the null check above, so a null fare never reaches
            // writeDouble.
            parcel .writeDouble(seat .fare);
        }
    }

    /**
     * gender, id and age are boxed and each gets a marker. primary is a primitive and is written
     * last, without one.
     */
    private void writePassenger(BusCheckOutRequest.Passenger passenger, Parcel parcel, int flags) {
        parcel .writeString(passenger .firstName);
        parcel .writeString(passenger .lastName);
        if (passenger .gender == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(passenger .gender);
        }
        if (passenger .id == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(passenger .id);
        }
        if (passenger .age == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(passenger .age);
        }
        parcel .writeInt(passenger .primary);
    }

    private void writeBusType(BusCheckOutRequest.BusType busType, Parcel parcel, int flags) {
        if (busType .extBusTypeId == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(busType .extBusTypeId);
        }
        parcel .writeString(busType .type);
    }

    private void writeOperatorMaster(BusCheckOutRequest.OperatorMaster operatorMaster, Parcel parcel, int flags) {
        if (operatorMaster .extOperatorId == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(operatorMaster .extOperatorId);
        }
        parcel .writeString(operatorMaster .operatorName);
    }

    /**
     * Returns 0 because only primitives and strings are written, with no file descriptors to flag.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the same instance that was wrapped or rebuilt, which may be null.
     */
    @Override
    public BusCheckOutRequest getParcel() {
        return busCheckOutRequest;
    }

    /**
     * Creator that Android calls through CREATOR to rebuild single wrappers or to allocate arrays
     * of them.
     */
    final public static class Creator
        implements Parcelable.Creator
    {


        @Override
        public BusCheckOutRequest$$Parcelable createFromParcel(Parcel parcel) {
            return new BusCheckOutRequest$$Parcelable(parcel);
        }

        @Override
        public BusCheckOutRequest$$Parcelable[] newArray(int size) {
            // Only allocates the array; every slot starts out null.
            return new BusCheckOutRequest$$Parcelable[size] ;
        }
    }

}
