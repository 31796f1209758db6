/*
 * Carries a FlightDetails object graph through an Android Parcel, field by field, and rebuilds it
 * on the other side. writeToParcel writes a leading presence int and then calls the write helpers
 * depth-first; the Parcel constructor reads the same sequence back through the matching read
 * helpers, creating fresh instances at every level. Four encodings recur: a nested object is an
 * int flag (-1 for null, 1 for present) followed by its fields; a list is its size or -1, then
 * each element with its own flag; a nullable Integer or Long is a flag and then the value only
 * when present; strings and primitive ints go in raw. Each read helper must consume exactly what
 * its write partner produced, in the same order, or every later read is shifted. CREATOR lets
 * Android construct the wrapper, and getParcel hands the FlightDetails back.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class FlightDetails$$Parcelable
    implements Parcelable, ParcelWrapper<FlightDetails>
{

    /**
     * The wrapped graph root; null is allowed and travels as a single -1 with nothing after it.
     */
    private FlightDetails flightDetails;
    /**
     * Android finds this static field by the name CREATOR when unparcelling, so the field name
     * must not change.
     */
    public static final FlightDetails$$Parcelable.FlightDetailsCreator CREATOR = new FlightDetails$$Parcelable.FlightDetailsCreator();

    /**
     * Used by FlightDetailsCreator.createFromParcel. The first int decides between a null wrapper
     * and a full read; the parcel's read position must sit exactly where writeToParcel started
     * writing.
     */
    public FlightDetails$$Parcelable(Parcel parcel)
    {
        FlightDetails details;
        if(parcel.readInt() == -1)
            details = null;
        else
            details = readcom_valvaro_flightsv2_model_FlightDetails(parcel);
        flightDetails = details;
    }

    /**
     * Keeps the given reference as is, so changes made to details after wrapping appear in the
     * next writeToParcel.
     */
    public FlightDetails$$Parcelable(FlightDetails details)
    {
        flightDetails = details;
    }

    @Override
    public int describeContents()
    {
        // Zero tells Android the parcelled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public FlightDetails getParcel()
    {
        // After the Parcel constructor this is a newly built graph, not the instance that was
        // written.
        return flightDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Example: a null flightDetails leaves just -1 in the parcel; a present one leaves 1
        // followed by everything writecom_valvaro_flightsv2_model_FlightDetails emits.
        if(flightDetails == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightDetails(flightDetails, parcel, flags);
        }
    }

    /**
     * Rebuilds the fields in the order writecom_valvaro_flightsv2_model_FlightDetails wrote them:
     * fare, travellers, partners, isInternational, passengers, segment ids, gst, return flight,
     * error, onward flight. This order is not the order the fields are declared in the class, and
     * it must stay matched.
     */
    private FlightDetails readcom_valvaro_flightsv2_model_FlightDetails(Parcel parcel)
    {
        ArrayList partners;
        ArrayList passengers;
        FlightDetails details;
        details = new FlightDetails();
        FlightFareDetails fare;
        if(parcel.readInt() == -1)
            fare = null;
        else
            fare = readcom_valvaro_flightsv2_model_FlightFareDetails(parcel);
        details.fare = fare;
        TravellersCountData travellers;
        if(parcel.readInt() == -1)
            travellers = null;
        else
            travellers = readcom_valvaro_flightsv2_model_TravellersCountData(parcel);
        details.travellers = travellers;
        int size;
        // A negative size means the list was null; a size of 0 still gives an empty ArrayList, so
        // null and empty lists survive as different values.
        if((size = parcel.readInt()) < 0)
            partners = null;
        else
        {
            partners = new ArrayList();
            int i = 0;
            while(i < size) 
            {
                // Each element carries its own flag, so null entries come back as nulls at the
                // same index instead of being dropped.
                Object partner;
                if(parcel.readInt() == -1)
                    partner = null;
                else
                    partner = readcom_valvaro_flightsv2_model_AirlinePartner(parcel);
                partners.add(partner);
                i++;
            }
        }
        details.partners = partners;
        // isInternational has no presence flag because the writer puts the raw int in directly.
        details.isInternational = parcel.readInt();
        if((size = parcel.readInt()) < 0)
            passengers = null;
        else
        {
            passengers = new ArrayList();
            int j = 0;
            while(j < size) 
            {
                Object passenger;
                if(parcel.readInt() == -1)
                    passenger = null;
                else
                    passenger = readcom_valvaro_flightsv2_model_FlightDetails$PassengerDetails(parcel);
                passengers.add(passenger);
                j++;
            }
        }
        details.passengerDetails = passengers;
        // Parcel.readString returns null when writeString was given null, so the two segment ids
        // need no flag of their own.
        details.onwardSegmentId = parcel.readString();
        details.returnSegmentId = parcel.readString();
        FlightsGSTInfoModel gst;
        if(parcel.readInt() == -1)
            gst = null;
        else
            gst = readcom_valvaro_flightsv2_model_FlightsGSTInfoModel(parcel);
        details.gst = gst;
        OneWayFlightDetails returnFlight;
        // The same OneWayFlightDetails reader serves both journeys; the return journey comes first
        // in the stream and the onward journey is read last.
        if(parcel.readInt() == -1)
            returnFlight = null;
        else
            returnFlight = readcom_valvaro_flightsv2_model_OneWayFlightDetails(parcel);
        details.returnFlightDetails = returnFlight;
        FlightError error;
        if(parcel.readInt() == -1)
            error = null;
        else
            error = readcom_valvaro_flightsv2_model_FlightError(parcel);
        details.error = error;
        OneWayFlightDetails onwardFlight;
        if(parcel.readInt() == -1)
            onwardFlight = null;
        else
            onwardFlight = readcom_valvaro_flightsv2_model_OneWayFlightDetails(parcel);
        details.onwardFlightDetails = onwardFlight;
        return details;
    }

    /**
     * Reads onward fare, total, convenience fee, return fare, final payable, discount and tax,
     * mirroring writecom_valvaro_flightsv2_model_FlightFareDetails. The same layout is reused for
     * each AirlinePartner fare.
     */
    private FlightFareDetails readcom_valvaro_flightsv2_model_FlightFareDetails(Parcel parcel)
    {
        FlightFareDetails fareDetails;
        fareDetails = new FlightFareDetails();
        OneWayFlightFareDetails onwardFare;
        if(parcel.readInt() == -1)
            onwardFare = null;
        else
            onwardFare = readcom_valvaro_flightsv2_model_OneWayFlightFareDetails(parcel);
        fareDetails.onwardFareDetails = onwardFare;
        Object total;
        // The writer emits -1 or 1, so the `< 0` test here gives the same result as the `== -1`
        // test used for objects. Example: total 500 is stored as the ints 1 and 500; a null total
        // is the single int -1, and no value int follows.
        if(parcel.readInt() < 0)
            total = null;
        else
            total = Integer.valueOf(parcel.readInt());
        fareDetails.total = ((Integer) (total));
        Object convenienceFee;
        if(parcel.readInt() < 0)
            convenienceFee = null;
        else
            convenienceFee = Integer.valueOf(parcel.readInt());
        fareDetails.convenienceFee = ((Integer) (convenienceFee));
        OneWayFlightFareDetails returnFare;
        if(parcel.readInt() == -1)
            returnFare = null;
        else
            returnFare = readcom_valvaro_flightsv2_model_OneWayFlightFareDetails(parcel);
        fareDetails.returnFareDetails = returnFare;
        Object finalPayable;
        if(parcel.readInt() < 0)
            finalPayable = null;
        else
            finalPayable = Integer.valueOf(parcel.readInt());
        fareDetails.finalPayableValue = ((Integer) (finalPayable));
        Object discount;
        if(parcel.readInt() < 0)
            discount = null;
        else
            discount = Integer.valueOf(parcel.readInt());
        fareDetails.discount = ((Integer) (discount));
        Integer tax;
        if(parcel.readInt() < 0)
            tax = null;
        else
            tax = Integer.valueOf(parcel.readInt());
        fareDetails.tax = tax;
        return fareDetails;
    }

    /**
     * Three nullable Integers in order total fare, tax, basic fare, each as a flag then an
     * optional value; used for both onward and return fares.
     */
    private OneWayFlightFareDetails readcom_valvaro_flightsv2_model_OneWayFlightFareDetails(Parcel parcel)
    {
        OneWayFlightFareDetails fareDetails;
        fareDetails = new OneWayFlightFareDetails();
        Object totalFare;
        if(parcel.readInt() < 0)
            totalFare = null;
        else
            totalFare = Integer.valueOf(parcel.readInt());
        fareDetails.totalFare = ((Integer) (totalFare));
        Object tax;
        if(parcel.readInt() < 0)
            tax = null;
        else
            tax = Integer.valueOf(parcel.readInt());
        fareDetails.tax = ((Integer) (tax));
        Integer basicFare;
        if(parcel.readInt() < 0)
            basicFare = null;
        else
            basicFare = Integer.valueOf(parcel.readInt());
        fareDetails.basicFare = basicFare;
        return fareDetails;
    }

    /**
     * Three raw ints with no flags; the whole object is still guarded by the flag its caller reads
     * first.
     */
    private TravellersCountData readcom_valvaro_flightsv2_model_TravellersCountData(Parcel parcel)
    {
        TravellersCountData data;
        data = new TravellersCountData();
        data.adultCount = parcel.readInt();
        data.childCount = parcel.readInt();
        data.infantCount = parcel.readInt();
        return data;
    }

    /**
     * The partner's fare uses the FlightFareDetails layout, so any change to that layout also
     * changes partner entries.
     */
    private AirlinePartner readcom_valvaro_flightsv2_model_AirlinePartner(Parcel parcel)
    {
        AirlinePartner partner;
        partner = new AirlinePartner();
        FlightFareDetails fare;
        if(parcel.readInt() == -1)
            fare = null;
        else
            fare = readcom_valvaro_flightsv2_model_FlightFareDetails(parcel);
        partner.fare = fare;
        partner.companyId = parcel.readString();
        partner.name = parcel.readString();
        // isSelected is a raw int, written without a flag.
        partner.isSelected = parcel.readInt();
        partner.iconUrl = parcel.readString();
        return partner;
    }

    /**
     * Two strings, pax type then name, which is the same order the
     * FlightDetails$PassengerDetails$$Parcelable wrapper uses.
     */
    private FlightDetails.PassengerDetails readcom_valvaro_flightsv2_model_FlightDetails$PassengerDetails(Parcel parcel)
    {
        FlightDetails.PassengerDetails details;
        details = new FlightDetails.PassengerDetails();
        details.paxType = parcel.readString();
        details.name = parcel.readString();
        return details;
    }

    /**
     * Three strings in order number, address, company.
     */
    private FlightsGSTInfoModel readcom_valvaro_flightsv2_model_FlightsGSTInfoModel(Parcel parcel)
    {
        FlightsGSTInfoModel model;
        model = new FlightsGSTInfoModel();
        model.number = parcel.readString();
        model.address = parcel.readString();
        model.company = parcel.readString();
        return model;
    }

    /**
     * Field order here must match writecom_valvaro_flightsv2_model_OneWayFlightDetails exactly.
     * Strings, flagged numbers and nested objects are interleaved.
     */
    private OneWayFlightDetails readcom_valvaro_flightsv2_model_OneWayFlightDetails(Parcel parcel)
    {
        OneWayFlightDetails details;
        details = new OneWayFlightDetails();
        details.departureTime = parcel.readString();
        Object handbaggageFare;
        if(parcel.readInt() < 0)
            handbaggageFare = null;
        else
            handbaggageFare = Integer.valueOf(parcel.readInt());
        details.isHandbaggageFare = ((Integer) (handbaggageFare));
        Object arrivalTimestamp;
        // Timestamps use an int flag but a long value, so a present arrivalTimestamp takes one int
        // and one long; reading the value as an int would misalign everything after it.
        if(parcel.readInt() < 0)
            arrivalTimestamp = null;
        else
            arrivalTimestamp = Long.valueOf(parcel.readLong());
        details.arrivalTimestamp = ((Long) (arrivalTimestamp));
        Airport src;
        if(parcel.readInt() == -1)
            src = null;
        else
            src = readcom_valvaro_flightsv2_model_Airport(parcel);
        details.src = src;
        details.flightTimings = parcel.readString();
        Object freeMeal;
        if(parcel.readInt() < 0)
            freeMeal = null;
        else
            freeMeal = Integer.valueOf(parcel.readInt());
        details.hasFreeMeal = ((Integer) (freeMeal));
        details.cabin = parcel.readString();
        // dateChange and cancellation share the Cancellation layout, and dateChange comes earlier
        // in the stream.
        Cancellation dateChange;
        if(parcel.readInt() == -1)
            dateChange = null;
        else
            dateChange = readcom_valvaro_flightsv2_model_Cancellation(parcel);
        details.dateChange = dateChange;
        details.arrivalDate = parcel.readString();
        Object refundable;
        if(parcel.readInt() < 0)
            refundable = null;
        else
            refundable = Integer.valueOf(parcel.readInt());
        details.isRefundable = ((Integer) (refundable));
        details.duration = parcel.readString();
        Airport des;
        if(parcel.readInt() == -1)
            des = null;
        else
            des = readcom_valvaro_flightsv2_model_Airport(parcel);
        details.des = des;
        Cancellation cancellation;
        if(parcel.readInt() == -1)
            cancellation = null;
        else
            cancellation = readcom_valvaro_flightsv2_model_Cancellation(parcel);
        details.cancellation = cancellation;
        details.arrivalTime = parcel.readString();
        Object departureTimestamp;
        if(parcel.readInt() < 0)
            departureTimestamp = null;
        else
            departureTimestamp = Long.valueOf(parcel.readLong());
        details.departureTimestamp = ((Long) (departureTimestamp));
        ArrayList legs;
        int size;
        // Legs use the list encoding: size or -1, then a flag per leg; each present leg pulls in
        // its own travellers, airports, airline and baggage data.
        if((size = parcel.readInt()) < 0)
            legs = null;
        else
        {
            legs = new ArrayList();
            int i = 0;
            while(i < size) 
            {
                Object leg;
                if(parcel.readInt() == -1)
                    leg = null;
                else
                    leg = readcom_valvaro_flightsv2_model_Leg(parcel);
                legs.add(leg);
                i++;
            }
        }
        details.legs = legs;
        details.stops = parcel.readString();
        details.departureDate = parcel.readString();
        return details;
    }

    /**
     * Four strings in order code, city, countryCode, name; shared by the journey's src and des and
     * by each leg's two airports.
     */
    private Airport readcom_valvaro_flightsv2_model_Airport(Parcel parcel)
    {
        Airport airport;
        airport = new Airport();
        airport.code = parcel.readString();
        airport.city = parcel.readString();
        airport.countryCode = parcel.readString();
        airport.name = parcel.readString();
        return airport;
    }

    /**
     * A Cancellation is its charges list followed by optional notes; the list is read first
     * because the writer emits it first.
     */
    private Cancellation readcom_valvaro_flightsv2_model_Cancellation(Parcel parcel)
    {
        Cancellation cancellation;
        ArrayList chargesList;
        cancellation = new Cancellation();
        int size;
        if((size = parcel.readInt()) < 0)
            chargesList = null;
        else
        {
            chargesList = new ArrayList();
            int i = 0;
            while(i < size) 
            {
                Object charges;
                if(parcel.readInt() == -1)
                    charges = null;
                else
                    charges = readcom_valvaro_flightsv2_model_Charges(parcel);
                chargesList.add(charges);
                i++;
            }
        }
        cancellation.charges = chargesList;
        Notes notes;
        if(parcel.readInt() == -1)
            notes = null;
        else
            notes = readcom_valvaro_flightsv2_model_Notes(parcel);
        cancellation.notes = notes;
        return cancellation;
    }

    /**
     * value is stored before key, and the writer keeps the same order.
     */
    private Charges readcom_valvaro_flightsv2_model_Charges(Parcel parcel)
    {
        Charges charges;
        charges = new Charges();
        charges.value = parcel.readString();
        charges.key = parcel.readString();
        return charges;
    }

    /**
     * text comes before title; this layout is shared by Cancellation notes and BaggageInfo notes.
     */
    private Notes readcom_valvaro_flightsv2_model_Notes(Parcel parcel)
    {
        Notes notes;
        notes = new Notes();
        notes.text = parcel.readString();
        notes.title = parcel.readString();
        return notes;
    }

    /**
     * Reads the fields in the order writecom_valvaro_flightsv2_model_Leg wrote them. Both airports
     * use the Airport layout.
     */
    private Leg readcom_valvaro_flightsv2_model_Leg(Parcel parcel)
    {
        Leg leg;
        ArrayList travellers;
        leg = new Leg();
        leg.departTime = parcel.readString();
        int size;
        // Travellers sit between departTime and cabin, using the size-then-flagged-elements list
        // encoding.
        if((size = parcel.readInt()) < 0)
            travellers = null;
        else
        {
            travellers = new ArrayList();
            int i = 0;
            while(i < size) 
            {
                Object traveller;
                if(parcel.readInt() == -1)
                    traveller = null;
                else
                    traveller = readcom_valvaro_flightsv2_model_FlightTravellerModel(parcel);
                travellers.add(traveller);
                i++;
            }
        }
        leg.travellers = travellers;
        leg.cabin = parcel.readString();
        leg.departTerminal = parcel.readString();
        // The destination airport is read before the source airport, matching the writer.
        Airport desAirport;
        if(parcel.readInt() == -1)
            desAirport = null;
        else
            desAirport = readcom_valvaro_flightsv2_model_Airport(parcel);
        leg.desAirport = desAirport;
        leg.arrivalDate = parcel.readString();
        Airport srcAirport;
        if(parcel.readInt() == -1)
            srcAirport = null;
        else
            srcAirport = readcom_valvaro_flightsv2_model_Airport(parcel);
        leg.srcAirport = srcAirport;
        leg.duration = parcel.readString();
        leg.flightNo = parcel.readString();
        leg.arrivalTime = parcel.readString();
        leg.departDate = parcel.readString();
        Airline airline;
        if(parcel.readInt() == -1)
            airline = null;
        else
            airline = readcom_valvaro_flightsv2_model_Airline(parcel);
        leg.airline = airline;
        leg.layover = parcel.readString();
        BaggageInfo baggageInfo;
        if(parcel.readInt() == -1)
            baggageInfo = null;
        else
            baggageInfo = readcom_valvaro_flightsv2_model_BaggageInfo(parcel);
        leg.baggageInfo = baggageInfo;
        leg.arrivalTerminal = parcel.readString();
        return leg;
    }

    /**
     * Eight fields precede age: displayType is a raw int and the rest are strings; age alone uses
     * a flag then an optional value.
     */
    private FlightTravellerModel readcom_valvaro_flightsv2_model_FlightTravellerModel(Parcel parcel)
    {
        FlightTravellerModel model;
        model = new FlightTravellerModel();
        model.firstName = parcel.readString();
        model.lastName = parcel.readString();
        model.displayType = parcel.readInt();
        model.passengerType = parcel.readString();
        model.gender = parcel.readString();
        model.pnrNo = parcel.readString();
        model.bookingStatus = parcel.readString();
        model.seatNo = parcel.readString();
        Object age;
        if(parcel.readInt() < 0)
            age = null;
        else
            age = Integer.valueOf(parcel.readInt());
        model.age = ((Integer) (age));
        return model;
    }

    /**
     * Four strings in order code, webCheckinUrl, name, iconUrl.
     */
    private Airline readcom_valvaro_flightsv2_model_Airline(Parcel parcel)
    {
        Airline airline;
        airline = new Airline();
        airline.code = parcel.readString();
        airline.webCheckinUrl = parcel.readString();
        airline.name = parcel.readString();
        airline.iconUrl = parcel.readString();
        return airline;
    }

    /**
     * Optional notes, then the policy list with a flag for each element.
     */
    private BaggageInfo readcom_valvaro_flightsv2_model_BaggageInfo(Parcel parcel)
    {
        BaggageInfo info;
        ArrayList policies;
        info = new BaggageInfo();
        Notes notes;
        if(parcel.readInt() == -1)
            notes = null;
        else
            notes = readcom_valvaro_flightsv2_model_Notes(parcel);
        info.notes = notes;
        int size;
        if((size = parcel.readInt()) < 0)
            policies = null;
        else
        {
            policies = new ArrayList();
            int i = 0;
            while(i < size) 
            {
                Object policy;
                if(parcel.readInt() == -1)
                    policy = null;
                else
                    policy = readcom_valvaro_flightsv2_model_Policy(parcel);
                policies.add(policy);
                i++;
            }
        }
        info.policy = policies;
        return info;
    }

    /**
     * Three strings in order checkin, cabin, key.
     */
    private Policy readcom_valvaro_flightsv2_model_Policy(Parcel parcel)
    {
        Policy policy;
        policy = new Policy();
        policy.checkin = parcel.readString();
        policy.cabin = parcel.readString();
        policy.key = parcel.readString();
        return policy;
    }

    /**
     * Reads the optional error data, the error code string, a flagged type and a dismissable int,
     * in that order.
     */
    private FlightError readcom_valvaro_flightsv2_model_FlightError(Parcel parcel)
    {
        FlightError error;
        error = new FlightError();
        FlightErrorData data;
        if(parcel.readInt() == -1)
            data = null;
        else
            data = readcom_valvaro_flightsv2_model_FlightErrorData(parcel);
        error.data = data;
        error.errorCode = parcel.readString();
        Object type;
        if(parcel.readInt() < 0)
            type = null;
        else
            type = Integer.valueOf(parcel.readInt());
        error.type = ((Integer) (type));
        boolean dismissable;
        // Only exactly 1 gives true; 0 or any other value gives false.
        if(parcel.readInt() == 1)
            dismissable = true;
        else
            dismissable = false;
        error.isDismissable = dismissable;
        return error;
    }

    /**
     * The CTA list comes before title and message, as the writer emits it.
     */
    private FlightErrorData readcom_valvaro_flightsv2_model_FlightErrorData(Parcel parcel)
    {
        FlightErrorData data;
        ArrayList ctaList;
        data = new FlightErrorData();
        int size;
        if((size = parcel.readInt()) < 0)
            ctaList = null;
        else
        {
            ctaList = new ArrayList();
            int i = 0;
            while(i < size) 
            {
                Object cta;
                if(parcel.readInt() == -1)
                    cta = null;
                else
                    cta = readcom_valvaro_flightsv2_model_FlightErrorCTA(parcel);
                ctaList.add(cta);
                i++;
            }
        }
        data.ctaList = ctaList;
        data.title = parcel.readString();
        data.message = parcel.readString();
        return data;
    }

    /**
     * actionType is a raw int; deeplink and label are strings that may be null.
     */
    private FlightErrorCTA readcom_valvaro_flightsv2_model_FlightErrorCTA(Parcel parcel)
    {
        FlightErrorCTA cta;
        cta = new FlightErrorCTA();
        cta.actionType = parcel.readInt();
        cta.deeplink = parcel.readString();
        cta.label = parcel.readString();
        return cta;
    }

    /**
     * Writes fare, travellers, partners, isInternational, passengers, both segment ids, gst,
     * return flight, error and onward flight last; the reader expects exactly this sequence.
     */
    private void writecom_valvaro_flightsv2_model_FlightDetails(FlightDetails details, Parcel parcel, int flags)
    {
        if(details.fare == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightFareDetails(details.fare, parcel, flags);
        }
        if(details.travellers == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_TravellersCountData(details.travellers, parcel, flags);
        }
        if(details.partners == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // Example: two partners where the second is null give 2, then 1 and the first
            // partner's fields, then -1.
            parcel.writeInt(details.partners.size());
            for(Iterator iterator = details.partners.iterator(); iterator.hasNext();)
            {
                AirlinePartner partner;
                if((partner = (AirlinePartner)iterator.next()) == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_AirlinePartner(partner, parcel, flags);
                }
            }

        }
        // Raw int, no flag; the reader takes it with a single readInt.
        parcel.writeInt(details.isInternational);
        if(details.passengerDetails == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(details.passengerDetails.size());
            for(Iterator iterator = details.passengerDetails.iterator(); iterator.hasNext();)
            {
                FlightDetails.PassengerDetails passenger;
                if((passenger = (FlightDetails.PassengerDetails)iterator.next()) == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_FlightDetails$PassengerDetails(passenger, parcel, flags);
                }
            }

        }
        // writeString accepts null, so null ids need no separate flag.
        parcel.writeString(details.onwardSegmentId);
        parcel.writeString(details.returnSegmentId);
        if(details.gst == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightsGSTInfoModel(details.gst, parcel, flags);
        }
        if(details.returnFlightDetails == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_OneWayFlightDetails(details.returnFlightDetails, parcel, flags);
        }
        if(details.error == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightError(details.error, parcel, flags);
        }
        if(details.onwardFlightDetails == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_OneWayFlightDetails(details.onwardFlightDetails, parcel, flags);
        }
    }

    /**
     * Output order: onward fare, total, convenience fee, return fare, final payable, discount,
     * tax; each nullable item is a flag plus an optional payload.
     */
    private void writecom_valvaro_flightsv2_model_FlightFareDetails(FlightFareDetails fareDetails, Parcel parcel, int flags)
    {
        if(fareDetails.onwardFareDetails == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_OneWayFlightFareDetails(fareDetails.onwardFareDetails, parcel, flags);
        }
        // The flag goes before the value so the reader knows whether a second int follows.
        if(fareDetails.total == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(fareDetails.total.intValue());
        }
        if(fareDetails.convenienceFee == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(fareDetails.convenienceFee.intValue());
        }
        if(fareDetails.returnFareDetails == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_OneWayFlightFareDetails(fareDetails.returnFareDetails, parcel, flags);
        }
        if(fareDetails.finalPayableValue == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(fareDetails.finalPayableValue.intValue());
        }
        if(fareDetails.discount == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(fareDetails.discount.intValue());
        }
        if(fareDetails.tax == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(fareDetails.tax.intValue());
        }
    }

    /**
     * Each of the three nullable Integers becomes either -1, or 1 followed by its int value.
     */
    private void writecom_valvaro_flightsv2_model_OneWayFlightFareDetails(OneWayFlightFareDetails fareDetails, Parcel parcel, int flags)
    {
        if(fareDetails.totalFare == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(fareDetails.totalFare.intValue());
        }
        if(fareDetails.tax == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(fareDetails.tax.intValue());
        }
        if(fareDetails.basicFare == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(fareDetails.basicFare.intValue());
        }
    }

    /**
     * Counts are written raw; the reader takes three ints back in this order.
     */
    private void writecom_valvaro_flightsv2_model_TravellersCountData(TravellersCountData data, Parcel parcel, int flags)
    {
        parcel.writeInt(data.adultCount);
        parcel.writeInt(data.childCount);
        parcel.writeInt(data.infantCount);
    }

    /**
     * The partner fare reuses the FlightFareDetails writer, so the nested layout is the same as
     * for the top-level fare.
     */
    private void writecom_valvaro_flightsv2_model_AirlinePartner(AirlinePartner partner, Parcel parcel, int flags)
    {
        if(partner.fare == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightFareDetails(partner.fare, parcel, flags);
        }
        parcel.writeString(partner.companyId);
        parcel.writeString(partner.name);
        parcel.writeInt(partner.isSelected);
        parcel.writeString(partner.iconUrl);
    }

    /**
     * Two strings, pax type then name.
     */
    private void writecom_valvaro_flightsv2_model_FlightDetails$PassengerDetails(FlightDetails.PassengerDetails passengerDetails, Parcel parcel, int flags)
    {
        parcel.writeString(passengerDetails.paxType);
        parcel.writeString(passengerDetails.name);
    }

    /**
     * Three strings; the order number, address, company must match the reader.
     */
    private void writecom_valvaro_flightsv2_model_FlightsGSTInfoModel(FlightsGSTInfoModel model, Parcel parcel, int flags)
    {
        parcel.writeString(model.number);
        parcel.writeString(model.address);
        parcel.writeString(model.company);
    }

    /**
     * The write order here defines the format read by
     * readcom_valvaro_flightsv2_model_OneWayFlightDetails.
     */
    private void writecom_valvaro_flightsv2_model_OneWayFlightDetails(OneWayFlightDetails details, Parcel parcel, int flags)
    {
        parcel.writeString(details.departureTime);
        if(details.isHandbaggageFare == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(details.isHandbaggageFare.intValue());
        }
        // A present timestamp is written as int 1 then a long, so it takes more space than the
        // flagged Integer fields.
        if(details.arrivalTimestamp == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeLong(details.arrivalTimestamp.longValue());
        }
        if(details.src == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Airport(details.src, parcel, flags);
        }
        parcel.writeString(details.flightTimings);
        if(details.hasFreeMeal == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(details.hasFreeMeal.intValue());
        }
        parcel.writeString(details.cabin);
        if(details.dateChange == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Cancellation(details.dateChange, parcel, flags);
        }
        parcel.writeString(details.arrivalDate);
        if(details.isRefundable == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(details.isRefundable.intValue());
        }
        parcel.writeString(details.duration);
        if(details.des == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Airport(details.des, parcel, flags);
        }
        if(details.cancellation == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Cancellation(details.cancellation, parcel, flags);
        }
        parcel.writeString(details.arrivalTime);
        if(details.departureTimestamp == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeLong(details.departureTimestamp.longValue());
        }
        // The legs list is written as its size, or -1 when null, and each leg gets its own flag,
        // so null legs are kept in place.
        if(details.legs == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(details.legs.size());
            for(Iterator iterator = details.legs.iterator(); iterator.hasNext();)
            {
                Leg leg;
                if((leg = (Leg)iterator.next()) == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_Leg(leg, parcel, flags);
                }
            }

        }
        parcel.writeString(details.stops);
        parcel.writeString(details.departureDate);
    }

    /**
     * Four strings in the order the Airport reader takes them back.
     */
    private void writecom_valvaro_flightsv2_model_Airport(Airport airport, Parcel parcel, int flags)
    {
        parcel.writeString(airport.code);
        parcel.writeString(airport.city);
        parcel.writeString(airport.countryCode);
        parcel.writeString(airport.name);
    }

    /**
     * Charges list first, then the optional notes.
     */
    private void writecom_valvaro_flightsv2_model_Cancellation(Cancellation cancellation, Parcel parcel, int flags)
    {
        if(cancellation.charges == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The size comes first so the reader knows how many flagged elements follow.
            parcel.writeInt(cancellation.charges.size());
            for(Iterator iterator = cancellation.charges.iterator(); iterator.hasNext();)
            {
                Charges charges;
                if((charges = (Charges)iterator.next()) == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_Charges(charges, parcel, flags);
                }
            }

        }
        if(cancellation.notes == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Notes(cancellation.notes, parcel, flags);
        }
    }

    /**
     * value then key; swapping these would make the reader fill each field with the other's text.
     */
    private void writecom_valvaro_flightsv2_model_Charges(Charges charges, Parcel parcel, int flags)
    {
        parcel.writeString(charges.value);
        parcel.writeString(charges.key);
    }

    /**
     * text then title, shared by Cancellation and BaggageInfo.
     */
    private void writecom_valvaro_flightsv2_model_Notes(Notes notes, Parcel parcel, int flags)
    {
        parcel.writeString(notes.text);
        parcel.writeString(notes.title);
    }

    /**
     * Any field change here needs the same change at the same position in
     * readcom_valvaro_flightsv2_model_Leg.
     */
    private void writecom_valvaro_flightsv2_model_Leg(Leg leg, Parcel parcel, int flags)
    {
        parcel.writeString(leg.departTime);
        if(leg.travellers == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(leg.travellers.size());
            for(Iterator iterator = leg.travellers.iterator(); iterator.hasNext();)
            {
                FlightTravellerModel traveller;
                if((traveller = (FlightTravellerModel)iterator.next()) == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_FlightTravellerModel(traveller, parcel, flags);
                }
            }

        }
        parcel.writeString(leg.cabin);
        parcel.writeString(leg.departTerminal);
        // Destination before source; reordering these two blocks needs the same swap in the Leg
        // reader.
        if(leg.desAirport == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Airport(leg.desAirport, parcel, flags);
        }
        parcel.writeString(leg.arrivalDate);
        if(leg.srcAirport == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Airport(leg.srcAirport, parcel, flags);
        }
        parcel.writeString(leg.duration);
        parcel.writeString(leg.flightNo);
        parcel.writeString(leg.arrivalTime);
        parcel.writeString(leg.departDate);
        if(leg.airline == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Airline(leg.airline, parcel, flags);
        }
        parcel.writeString(leg.layover);
        if(leg.baggageInfo == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_BaggageInfo(leg.baggageInfo, parcel, flags);
        }
        parcel.writeString(leg.arrivalTerminal);
    }

    /**
     * The field order here is the only thing that tells the reader which string is which, since
     * strings carry no labels.
     */
    private void writecom_valvaro_flightsv2_model_FlightTravellerModel(FlightTravellerModel flightTravellerModel, Parcel parcel, int flags)
    {
        parcel.writeString(flightTravellerModel.firstName);
        parcel.writeString(flightTravellerModel.lastName);
        parcel.writeInt(flightTravellerModel.displayType);
        parcel.writeString(flightTravellerModel.passengerType);
        parcel.writeString(flightTravellerModel.gender);
        parcel.writeString(flightTravellerModel.pnrNo);
        parcel.writeString(flightTravellerModel.bookingStatus);
        parcel.writeString(flightTravellerModel.seatNo);
        // age is the only flagged value in this object; a present age costs two ints.
        if(flightTravellerModel.age == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(flightTravellerModel.age.intValue());
        }
    }

    /**
     * Four strings in order code, webCheckinUrl, name, iconUrl.
     */
    private void writecom_valvaro_flightsv2_model_Airline(Airline airline, Parcel parcel, int flags)
    {
        parcel.writeString(airline.code);
        parcel.writeString(airline.webCheckinUrl);
        parcel.writeString(airline.name);
        parcel.writeString(airline.iconUrl);
    }

    /**
     * Optional notes first, then the policy list with a flag for each element.
     */
    private void writecom_valvaro_flightsv2_model_BaggageInfo(BaggageInfo baggageInfo, Parcel parcel, int flags)
    {
        if(baggageInfo.notes == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_Notes(baggageInfo.notes, parcel, flags);
        }
        if(baggageInfo.policy == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(baggageInfo.policy.size());
            for(Iterator iterator = baggageInfo.policy.iterator(); iterator.hasNext();)
            {
                Policy policy;
                if((policy = (Policy)iterator.next()) == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_Policy(policy, parcel, flags);
                }
            }

        }
    }

    /**
     * Three strings; checkin, cabin, key must keep this order for the Policy reader.
     */
    private void writecom_valvaro_flightsv2_model_Policy(Policy policy, Parcel parcel, int flags)
    {
        parcel.writeString(policy.checkin);
        parcel.writeString(policy.cabin);
        parcel.writeString(policy.key);
    }

    /**
     * Error data, code, flagged type, then the dismissable flag, in the order the FlightError
     * reader expects.
     */
    private void writecom_valvaro_flightsv2_model_FlightError(FlightError flightError, Parcel parcel, int flags)
    {
        if(flightError.data == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writecom_valvaro_flightsv2_model_FlightErrorData(flightError.data, parcel, flags);
        }
        parcel.writeString(flightError.errorCode);
        if(flightError.type == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            parcel.writeInt(flightError.type.intValue());
        }
        // Booleans travel as 1 or 0 because this code writes them with writeInt.
        if(flightError.isDismissable)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);
    }

    /**
     * CTA list first, then title and message strings.
     */
    private void writecom_valvaro_flightsv2_model_FlightErrorData(FlightErrorData flightErrorData, Parcel parcel, int flags)
    {
        if(flightErrorData.ctaList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(flightErrorData.ctaList.size());
            for(Iterator iterator = flightErrorData.ctaList.iterator(); iterator.hasNext();)
            {
                FlightErrorCTA cta;
                if((cta = (FlightErrorCTA)iterator.next()) == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writecom_valvaro_flightsv2_model_FlightErrorCTA(cta, parcel, flags);
                }
            }

        }
        parcel.writeString(flightErrorData.title);
        parcel.writeString(flightErrorData.message);
    }

    /**
     * actionType raw, then deeplink and label.
     */
    private void writecom_valvaro_flightsv2_model_FlightErrorCTA(FlightErrorCTA flightErrorCTA, Parcel parcel, int flags)
    {
        parcel.writeInt(flightErrorCTA.actionType);
        parcel.writeString(flightErrorCTA.deeplink);
        parcel.writeString(flightErrorCTA.label);
    }


    /**
     * The object Android calls through CREATOR to rebuild wrappers and to size arrays of them.
     */
    public static final class FlightDetailsCreator
        implements android.os.Parcelable.Creator
    {

        @Override
        public FlightDetails$$Parcelable createFromParcel(Parcel parcel)
        {
            // Reads the stream through the Parcel constructor, which starts with the leading
            // presence int.
            return new FlightDetails$$Parcelable(parcel);
        }

        @Override
        public FlightDetails$$Parcelable[] newArray(int size)
        {
            // Gives an array of null slots, one for each of the size requested.
            return new FlightDetails$$Parcelable[size];
        }
    }

}
