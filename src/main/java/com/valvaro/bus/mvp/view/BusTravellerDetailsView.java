/*
 * Drives one traveller row for a seat: it shows the seat label, the primary label and ladies-seat
 * styling from a TravellerFormState, and lets the user pick a saved traveller profile. Taps on the
 * name field, the content area or the trailing icon publish BottomSheetEntry events on
 * bottomSheetSubject. A chosen profile comes back through setDataFromBottomSheet, which fills the
 * name and switches the icon to a cross. Clearing through the cross also emits the previous
 * profile on travellerBackSubject. setData must run before any tap, because building an event
 * reads travellerDetails. isValid and copyToTraveller then check the chosen profile and write it
 * into the form state.
 */
package com.valvaro.bus.mvp.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.bottomsheet.models.BottomSheetEntry;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.mvp.model.travellerDetails.TravellerFormState;

public class BusTravellerDetailsView extends LinearLayout {

    private static final String TAG = BusTravellerDetailsView.class.getSimpleName();

    private LinearLayout contentLayout;

    private TextView primaryLabelView;

    private TextView seatNumberView;

    private TextView errorView;

    private TextView ladiesSeatLabelView;

    TextInputEditText nameInput;

    private boolean hasNameEntered;

    private boolean hasAgeEntered;

    /**
     * This field is written only by validateTraveller, so it reflects the last isValid call rather
     * than the current input.
     */
    public boolean valid;

    /**
     * The flag is set when setData sees a non-GENERAL hint. It decides the restored border in
     * setErrorState and the "female" or "general" label sent with events.
     */
    private boolean isLadiesSeat;

    /**
     * This is true between setDataFromBottomSheet and a cross tap; it decides whether a tap opens
     * the sheet or clears the row.
     */
    boolean hasSelectedTraveller;

    /**
     * The field holds the chosen profile. Every bottom sheet event swaps it for an empty profile,
     * so after a clear it is non-null but blank.
     */
    CentralTravellerProfileModel selectedTraveller;

    private TravellerFormState travellerDetails;

    ImageView crossIcon;

    /**
     * Both subjects are created eagerly so the getters can be subscribed at once; a PublishSubject
     * delivers only what is emitted after subscription.
     */
    private rx.subjects.PublishSubject<BottomSheetEntry> bottomSheetSubject = rx.subjects.PublishSubject.create();

    rx.subjects.PublishSubject<CentralTravellerProfileModel> travellerBackSubject = rx.subjects.PublishSubject.create();

    private Context context;

    public BusTravellerDetailsView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public BusTravellerDetailsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public BusTravellerDetailsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout() {
        // The layout is attached to this view, so the returned view is this layout itself and
        // lookups search the inflated children.
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(AppResources.LayoutRes.tz_view_bus_traveller_details_seat_details, this, true);
        bindViews(view);
        // Clicks are subscribed after bindViews because the subscriptions need nameInput,
        // contentLayout and crossIcon to be non-null.
        subscribeClicks();
    }

    private void subscribeClicks() {
        // The name field and the content area behave the same way: they open the traveller picker
        // only while no profile is chosen, and are otherwise ignored.
        ViewObservables.throttledClicks(nameInput)
                       .subscribe(click -> {
                           if (!isTravellerSelected()) {
                               sendBottomSheetEvent("select_traveller");
                           }
                       },
                               BusTravellerDetailsView::logNameError);
        ViewObservables.throttledClicks(contentLayout)
                       .subscribe(click -> {
                           if (!isTravellerSelected()) {
                               sendBottomSheetEvent("select_traveller");
                           }
                       },
                               BusTravellerDetailsView::logTravellerError);
        // The icon clears a chosen traveller, otherwise it opens the dropdown
        ViewObservables.throttledClicks(crossIcon)
                       .subscribe(click -> {
                           if (isTravellerSelected()) {
                               nameInput.setText(null);
                               crossIcon.setImageResource(AppResources.BusDrawableIds.tz_arrow_down);
                               hasSelectedTraveller = false;
                               // The outgoing profile is emitted before sendBottomSheetEvent
                               // replaces selectedTraveller with an empty one; reversing these
                               // steps would send the empty profile.
                               travellerBackSubject.onNext(selectedTraveller);
                               sendBottomSheetEvent("cross");
                           }
                           else {
                               sendBottomSheetEvent("dropdown");
                           }
                       },
                               BusTravellerDetailsView::logCrossError);
    }

    static void logNameError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }


    static void logTravellerError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    static void logCrossError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    final boolean isTravellerSelected() {
        return hasSelectedTraveller;
    }

    private void sendBottomSheetEvent(String type) {
        // Each event resets the chosen profile, so validation fails until a profile arrives again
        // through setDataFromBottomSheet.
        selectedTraveller = new CentralTravellerProfileModel();
        BottomSheetEntry bottomSheetEntry = new BottomSheetEntry();
        // Only "cross" events go out with enabled false; "select_traveller" and "dropdown" events
        // go out with enabled true.
        if (type.equalsIgnoreCase("cross")) {
            bottomSheetEntry.enabled = false;
        }
        else {
            bottomSheetEntry.enabled = true;
        }
        // The event type travels in iconUrl, the seat label as subtitle, and the form quantity as
        // priority.
        bottomSheetEntry.iconUrl = type;
        bottomSheetEntry.subtitle = travellerDetails.getLabel();
        if (isLadiesSeat) {
            bottomSheetEntry.label = "female";
        }
        else {
            bottomSheetEntry.label = "general";
        }
        bottomSheetEntry.priority = travellerDetails.getQuantity();
        bottomSheetSubject.onNext(bottomSheetEntry);
    }

    public rx.subjects.PublishSubject<BottomSheetEntry> getBottomSheetSubject() {
        return bottomSheetSubject;
    }

    public rx.subjects.PublishSubject<CentralTravellerProfileModel> getGetTravellerBackToBottomSheetSubject() {
        return travellerBackSubject;
    }

    private void bindViews(View view) {
        nameInput = (TextInputEditText) view.findViewById(AppResources.IdRes.tz_bus_traveller_name);
        primaryLabelView = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_traveller_details_primary_label);
        ladiesSeatLabelView = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_traveller_details_ladies_seat_label);
        seatNumberView = (TextView) view.findViewById(AppResources.IdRes.tz_tv_bus_traveller_details_seat_number);
        errorView = (TextView) view.findViewById(AppResources.IdRes.tz_tv_incomplete_general_seat_details_error);
        crossIcon=(ImageView) view.findViewById(AppResources.IdRes.tz_bus_traveller_cross_and_more_icon);
        contentLayout = (LinearLayout) view.findViewById(AppResources.IdRes.tz_ll_bus_traveller_details_content);
    }

    public void setData(TravellerFormState travellerFormState) {
        travellerDetails = travellerFormState;
        // The primary label appears only for a form state marked selected.
        if (travellerFormState.getSelected()) {
            ViewUtils.setVisibility(primaryLabelView, VISIBLE);
        }
        else {
            ViewUtils.setVisibility(primaryLabelView, GONE);
        }
        ViewUtils.setTextOrVisibility(seatNumberView, travellerFormState.getLabel(), VISIBLE);
        // The hint is compared case-insensitively: "general" hides the ladies label, and any other
        // hint switches the row to ladies-seat styling.
        if (travellerFormState.getHint().equalsIgnoreCase("GENERAL")) {
            ViewUtils.setVisibility(ladiesSeatLabelView, GONE);
        }
        else {
            showLadiesSeatBorder();
        }
    }

    public void setDataFromBottomSheet(CentralTravellerProfileModel entry) {
        selectedTraveller = entry;
        hasSelectedTraveller = true;
        // The name field shows the name built from the profile. Replacing the dropdown icon with
        // the gray cross turns the next icon tap into a clear.
        ViewUtils.setTextOrVisibility(nameInput, buildDisplayName(selectedTraveller), VISIBLE);
        ViewUtils.resetImage(crossIcon,AppResources.BusDrawableIds.tz_cross_gray);
        // This clears any red border and error text left by an earlier failed isValid.
        setErrorState(false);
    }

    /**
     * The name uses whichever of first and last name are non-blank. For example, first "A" and
     * last "B" give "A B", first "A" with last "  " gives "A", and both blank give an empty
     * string; only the checks trim, so the output keeps the original spacing.
     */
    private String buildDisplayName(CentralTravellerProfileModel entry) {
        String name = "";
        if (!StringUtils.isNull(entry.firstName) && !entry.firstName.trim()
                                                           .equalsIgnoreCase("") && !StringUtils.isNull(entry.lastName) && !entry.lastName.trim()
                                                                                                                                                  .equalsIgnoreCase(
                                                                                                                                                                  "")) {
            name = String.format("%s %s", entry.firstName, entry.lastName);
        }
        else if (!StringUtils.isNull(entry.firstName) && !entry.firstName.trim()
                                                                .equalsIgnoreCase("")) {
            name = entry.firstName;
        }
        else if (!StringUtils.isNull(entry.lastName) && !entry.lastName.trim()
                                                               .equalsIgnoreCase("")) {
            name = entry.lastName;
        }
        return name;
    }

    private void showLadiesSeatBorder() {
        isLadiesSeat = true;
        ViewUtils.setVisibility(ladiesSeatLabelView, VISIBLE);
        // The pink border replaces the content background, and setErrorState restores it when an
        // error is cleared.
        contentLayout.setBackgroundResource(AppResources.BusDrawableIds.tz_bus_traveller_detail_ladies_pink_border);
    }

    private boolean validateTraveller() {
        // A name needs a non-blank firstName and an age needs a non-null value; the last name is
        // not required.
        hasNameEntered = !StringUtils.isNull(selectedTraveller) && !StringUtils.isBlank(selectedTraveller.firstName);
        hasAgeEntered = !StringUtils.isNull(selectedTraveller) && !StringUtils.isNull(selectedTraveller.age);
        valid = hasNameEntered && hasAgeEntered;
        return valid;
    }

    private void setErrorState(boolean hasError) {
        if (hasError) {
            contentLayout.setBackgroundResource(AppResources.BusDrawableIds.tz_bus_traveller_detail_error_border);
            errorView.setVisibility(VISIBLE);
        }
        else {
            if (isLadiesSeat) {
                contentLayout.setBackgroundResource(AppResources.BusDrawableIds.tz_bus_traveller_detail_ladies_pink_border);
            }
            else {
                // Resource 0 removes the background entirely for a general seat.
                contentLayout.setBackgroundResource(0);
            }
            errorView.setVisibility(GONE);
        }
    }

    public boolean isValid() {
        if (!validateTraveller()) {
            // A failed check shows the error border and text, but a passing check does not hide
            // them; only setDataFromBottomSheet clears them.
            setErrorState(true);
        }
        return valid;
    }

    public void copyToTraveller() {
        // Nothing is written when no profile has been set. Names are trimmed, and a null last name
        // stays null rather than being trimmed.
        if (!StringUtils.isNull(selectedTraveller)) {
            travellerDetails.passengerAge = selectedTraveller.id;
            travellerDetails.fullName = selectedTraveller.firstName.trim();
            travellerDetails.phoneNumber = selectedTraveller.lastName == null ? null : selectedTraveller.lastName.trim();
            travellerDetails.seatCount = selectedTraveller.age;
            // The gender label is derived from the profile's salutation through AppUtils.
            travellerDetails.genderLabel = AppUtils.getGenderForTitle(selectedTraveller.salutation);
        }
    }
}
