/*
 * Builds the add/edit traveller form screen for a flight booking and converts its result back into
 * flight traveller details. Flight details are first mapped into a CentralTravellerProfileModel.
 * From that model, one form field per numbered section is created and registered on the fragment
 * builder, together with the model, a FlightTravellerValidator and a source-screen tag. Which
 * sections appear depends on the traveller type and on whether the trip is international, and the
 * flight date feeds the age and passport-expiry validators. toFlightDetails performs the reverse
 * mapping, copying the names, date of birth and first passport document back.
 */
package com.valvaro.flightsv2.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.ZalretoApplication;
import com.zalreto.centraltravellerprofile.constants.TitleCode;
import com.zalreto.centraltravellerprofile.fragment.CentralAddEditTravellerFragment;
import com.zalreto.centraltravellerprofile.model.CentralTravellerDocument;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.centraltravellerprofile.model.DobFormField;
import com.zalreto.centraltravellerprofile.model.FirstNameFormField;
import com.zalreto.centraltravellerprofile.model.FormField;
import com.zalreto.centraltravellerprofile.model.LastNameItem;
import com.zalreto.centraltravellerprofile.model.ListItem;
import com.zalreto.centraltravellerprofile.model.PassportExpiryItem;
import com.zalreto.centraltravellerprofile.model.PassportNumberItem;
import com.zalreto.centraltravellerprofile.model.TextItem;
import com.zalreto.centraltravellerprofile.validator.FirstNameValidator;
import com.zalreto.centraltravellerprofile.validator.LastNameValidator;
import com.zalreto.centraltravellerprofile.validator.PassportExpiryValidator;
import com.zalreto.centraltravellerprofile.validator.SalutationValidator;
import com.zalreto.centraltravellerprofile.validator.TextValidator;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.model.FlightTravellerDetails;
import com.valvaro.flightsv2.mvp.validation.FlightTravellerValidator;
import com.valvaro.flightsv2.mvp.validation.TravellerAgeValidator;

import app.flights.res.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FlightTravellerMapper {
    private static final String TAG = AppUtils.appendClassName("flightsv2",
            (Object) FlightTravellerMapper.class);

    /**
     * model may be null for a new traveller. flightDate is read as yyyy-MM-dd and may be blank.
     */
    public static CentralAddEditTravellerFragment createTravellerFragment(@Nullable FlightTravellerDetails model,
                                                                          String travellerType, boolean isEdit,
                                                                          boolean isInternational, String flightDate) {
        CentralAddEditTravellerFragment.Builder builder = buildFragmentArgs(model, travellerType,
                isEdit, isInternational, flightDate);
        CentralAddEditTravellerFragment fragment = CentralAddEditTravellerFragment.newInstance(
                builder);
        return fragment;
    }

    public static CentralAddEditTravellerFragment createNewTravellerFragment(String travellerType,
                                                                             boolean isInternational,
                                                                             String flightDate) {
        // A new traveller has no prefilled data and opens in add mode, not edit mode.
        return createTravellerFragment(null, travellerType, false, isInternational, flightDate);
    }

    private static CentralAddEditTravellerFragment.Builder buildFragmentArgs(
            @Nullable FlightTravellerDetails model, String travellerType, boolean isEdit,
            boolean isInternational, String flightDate) {
        // Passport data is copied into the profile only for international trips, matching the
        // passport sections added below.
        final CentralTravellerProfileModel profileModel = toProfileModel(model, isInternational);
        CentralAddEditTravellerFragment.Builder builder = new CentralAddEditTravellerFragment.Builder(
                36,
                getTravellerTitle(isEdit, travellerType),
                isEdit
        );
        builder.setModel(profileModel);
        // Sections 1 to 4 are always present: filling directions, salutation, first name and last
        // name. Section 5 is never used here.
        builder.putSection(1,
                buildFilingDirectionField());
        builder.putSection(2,
                buildSalutationField(profileModel, travellerType));
        builder.putSection(3, buildFirstNameField(profileModel));
        builder.putSection(4, buildLastNameField(profileModel));
        // Add DoB field for international bookings, or for infant and child travellers.
        if (isInternational || travellerType.equalsIgnoreCase("Infant") || travellerType.equalsIgnoreCase("Child")) {
            builder.putSection(6, buildDobField(profileModel,
                    travellerType, flightDate));
        }
        // Add passport details section only for international flights.
        if (isInternational) {
            builder.putSection(7,
                    buildPassportNumberField(profileModel));
            builder.putSection(8,
                    buildPassportExpiryField(profileModel, flightDate));
        }
        builder.setConfig(new FlightTravellerValidator());
        builder.setSourceScreen("valvaro_flights");
        return builder;
    }

    private static FormField buildFilingDirectionField() {
        return new TextItem(ZalretoApplication.getInstanceContext().getString(R.string
                .tz_flight_name_filling_direction));
    }

    @NonNull
    private static String getTravellerTitle(boolean isEdit, String travellerType) {
        // The title string is formatted with the traveller type as its argument, using the edit
        // resource or the add resource depending on isEdit.
        return isEdit ? ZalretoApplication.getInstanceContext().getString(R.string
                .tz_flights_edit_trav_details, travellerType) : ZalretoApplication
                .getInstanceContext().getString(R.string.tz_flight_add_trav_details,
                        travellerType);
    }

    @NonNull
    private static FormField buildSalutationField(CentralTravellerProfileModel model,
                                                  String travellerType) {
        final List<String> list = salutationOptions(travellerType);
        final ListItem item = new ListItem(list, new SalutationValidator());
        // A stored salutation code is turned into its display name and preselected only if that
        // name is among this type's options. Otherwise the item's position stays at its default.
        if (StringUtils.isNotNull(model) && !StringUtils.isBlank(model.salutation)) {
            String display = AppUtils.getTitleDisplayName(model.salutation);
            if (StringUtils.isNotNull(display) && list.contains(display)) {
                item.position = list.indexOf(display);
            }
        }
        return item;
    }

    private static List<String> salutationOptions(String travellerType) {
        List<String> list;
        // Matching is exact and case-sensitive, and a Java switch on a null string throws
        // NullPointerException. Any value other than Adult, Child or Infant gets the full
        // five-title list.
        switch (travellerType) {
            case "Adult":
                list = toSalutationList("NA", "MR", "MS", "MRS");
                break;
            case "Child":
            case "Infant":
                list = toSalutationList("NA", "MASTER", "MS");
                break;
            default:
                list = toSalutationList("NA", "MASTER", "MR", "MS",
                        "MRS");
                break;
        }
        return list;
    }

    /**
     * Keeps the order of the codes passed in, so list positions follow the order written in
     * salutationOptions.
     */
    private static List<String> toSalutationList(@TitleCode String... titleCodes) {
        List<String> list = new ArrayList<>();
        for (String code : titleCodes) {
            list.add(AppUtils.getTitleDisplayName(code));
        }
        return list;
    }

    @NonNull
    private static FormField buildFirstNameField(CentralTravellerProfileModel model) {
        // A missing profile gives an empty first name.
        return new FirstNameFormField(StringUtils.isNotNull(model) ? model.firstName : "", new
                FirstNameValidator());
    }

    @NonNull
    private static FormField buildLastNameField(CentralTravellerProfileModel model) {
        return new LastNameItem(StringUtils.isNotNull(model) ? model.lastName : "", new LastNameValidator());
    }

    @NonNull
    private static FormField buildDobField(CentralTravellerProfileModel model,
                                           String travellerType, String extraDetails) {
        // The flight date becomes the age validator's reference date; a blank date passes null
        // instead.
        final Date baseDate = !StringUtils.isBlank(extraDetails) ? AppUtils.parseDate(AppUtils.DatePattern
                .YYYY_MM_DD, extraDetails) : null;
        final DobFormField item = new DobFormField(new TravellerAgeValidator(baseDate,
                travellerType));
        // The picker starts at a typical age for the type, and a saved date of birth overrides it
        // when one exists.
        item.timestamp = defaultDobForType(travellerType);
        if (StringUtils.isNotNull(model) && !StringUtils.isBlank(model.dob)) {
            Date date = AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, model.dob);
            item.setDate(date);
        }
        return item;
    }

    /**
     * Counts back from the current time. A Child gets today's date seven years earlier, an Adult
     * 28 years earlier and an Infant one year earlier; any other type gets today.
     */
    private static Date defaultDobForType(String travellerType) {
        final Calendar calendar = Calendar.getInstance();
        switch (travellerType) {
            case "Adult":
                calendar.add(Calendar.YEAR, -28);
                return calendar.getTime();
            case "Child":
                calendar.add(Calendar.YEAR, -7);
                return calendar.getTime();
            case "Infant":
                calendar.add(Calendar.YEAR, -1);
                return calendar.getTime();
            default:
                return calendar.getTime();
        }
    }

    @NonNull
    private static FormField buildPassportExpiryField(CentralTravellerProfileModel model,
                                                      String extraDetails) {
        // Unlike the date-of-birth field, a blank flight date here falls back to the current time,
        // so expiry is judged against today when no flight date is given.
        final Date baseDate = !StringUtils.isBlank(extraDetails) ? AppUtils.parseDate(AppUtils.DatePattern
                .YYYY_MM_DD, extraDetails) : Calendar.getInstance().getTime();
        final PassportExpiryItem item = new PassportExpiryItem(new PassportExpiryValidator
                (baseDate));
        // The first passport document, if there is one, supplies the saved expiry date.
        final CentralTravellerDocument document = findPassportDocument(model);
        if (StringUtils.isNotNull(document)) {
            Date date = AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, document.expiryDate);
            item.setDate(date);
        }
        return item;
    }

    @NonNull
    private static FormField buildPassportNumberField(CentralTravellerProfileModel model) {
        final CentralTravellerDocument document = findPassportDocument(model);
        // Without a passport document the number field starts empty.
        final String passportNumber = StringUtils.isNotNull(document) ? document.identityValue : "";
        return new PassportNumberItem(passportNumber, new TextValidator());
    }

    @Nullable
    private static CentralTravellerDocument findPassportDocument(CentralTravellerProfileModel model) {
        // Returns the first document whose identityType equals "passport" in any letter case. An
        // empty list, a null model or no match gives null.
        if (StringUtils.isNotNull(model) && !StringUtils.isEmptyList(model.documents)) {
            for (CentralTravellerDocument document : model.documents) {
                if (StringUtils.isNotNull(document.identityType) && document.identityType.equalsIgnoreCase(
                        "passport")) {
                    return document;
                }
            }
        }
        return null;
    }

    /**
     * Builds the single passport document used when copying flight details into a profile.
     */
    private static CentralTravellerDocument newPassportDocument(String identityValue, String
            expiryDate) {
        CentralTravellerDocument document = new CentralTravellerDocument();
        document.identityType = "passport";
        document.identityValue = identityValue;
        document.expiryDate = expiryDate;
        return document;
    }

    @Nullable
    private static CentralTravellerProfileModel toProfileModel(FlightTravellerDetails model,
                                                               boolean includePassport) {
        // A null details object maps to a null profile, which the field builders treat as no
        // prefilled data.
        if (StringUtils.isNull(model)) {
            return null;
        }
        CentralTravellerProfileModel profile = new CentralTravellerProfileModel();
        profile.id = model.id;
        profile.oldId = model.oldId;
        // model.fields must be non-null here.
        profile.salutation = model.fields.salutation;
        profile.firstName = model.fields.firstName;
        profile.lastName = model.fields.lastName;
        profile.dob = model.fields.dob;
        // With includePassport the documents list holds exactly one passport entry, and it is
        // built even when the passport number and expiry are null.
        if (includePassport) {
            profile.documents = new ArrayList<>();
            CentralTravellerDocument document = newPassportDocument(model.fields.passportNumber,
                    model.fields.passportExpiryDate);
            profile.documents.add(document);
        }
        return profile;
    }

    /**
     * model must be non-null. The id and oldId are copied both onto the details and onto its
     * fields.
     */
    public static FlightTravellerDetails toFlightDetails(CentralTravellerProfileModel model) {
        final FlightTravellerDetails details = new FlightTravellerDetails();
        details.id = model.id;
        details.oldId = model.oldId;
        details.fields = toFlightFields(model);
        return details;
    }

    private static FlightTravellerDetails.Fields toFlightFields(CentralTravellerProfileModel model) {
        final FlightTravellerDetails.Fields fields = new FlightTravellerDetails.Fields();
        fields.id = model.id;
        fields.oldId = model.oldId;
        fields.age = model.age;
        fields.salutation = model.salutation;
        fields.firstName = model.firstName;
        fields.lastName = model.lastName;
        fields.dob = model.dob;
        // Parse out passport details, if found.
        final CentralTravellerDocument document = findPassportDocument(model);
        if (StringUtils.isNotNull(document)) {
            fields.passportNumber = document.identityValue;
            fields.passportExpiryDate = document.expiryDate;
        }
        return fields;
    }

}
