/*
 * Shows a booking's journey summary (route, date, primary traveller and traveller count) with an
 * expandable section for bus details, boarding and dropping points, and the passenger list.
 * setDetails must run first. It stores the booking model and fills every field. Unless the app's
 * journey details config keeps this screen always expanded, it also collapses the section and
 * creates the animator that toggleExpand uses. toggleExpand and showPolicyDialog then work from
 * the stored model and send analytics events chosen by the screen name held in bookingType.
 */
package com.valvaro.bus.mvp.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.linearlistview.LinearListView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.adapter.PassengerDetailsAdapter;
import com.valvaro.bus.dialogs.BusCancellationPolicyDialog;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.helper.ExpandCollapseAnimator;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.mvp.model.BusCancellationDetailsModel;
import com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails;

import java.util.List;

public class BusJourneyDetailsView extends RelativeLayout {

    private Context context;
    private RelativeLayout viewMore;
    private TextView sourceText;
    private TextView destinationText;
    private TextView dateText;
    private TextView primaryTraveller;
    private TextView travellersCount;
    private LinearListView passengerList;
    private RelativeLayout detailedView;
    private TextView viewMoreInfo;
    private ImageView collapseIcon;
    private TextView cancellationDetails;
    private View cancellationIcon;
    private TextView busName;
    private TextView busType;
    private TextView boardingPoint;
    private TextView droppingPoint;
    private View divider;

    private ImageView infoIcon;
    private LinearLayout passengerInfo;

    /**
     * Created only by setupCollapse, so it stays null on screens configured as always expanded.
     */
    private ExpandCollapseAnimator expandHelper;
    /**
     * The booking passed to setDetails; showPolicyDialog and toggleExpand read its reference,
     * value and policy list.
     */
    private BusCancellationDetailsModel bookingDetails;
    private String sourceScreen;
    /**
     * Holds the sourceScreen given to setDetails. It is compared case-insensitively with
     * "bus_cancellation" and "bus_order_review" to pick the analytics event, and is passed to the
     * policy dialog as its source.
     */
    private String bookingType;


    public BusJourneyDetailsView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BusJourneyDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BusJourneyDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void init() {
        RelativeLayout layout = (RelativeLayout) ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                AppResources.LayoutRes.tz_journey_details_view, this, true);
        bindViews(layout);
        // The click wiring needs the views found by bindViews, so it runs after it.
        setupClicks();
    }

    private void bindViews(View layout) {
        detailedView = (RelativeLayout) layout.findViewById(AppResources.IdRes.tz_detailed_view);
        TextView travelDetails = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_travel_details);
        TextView passengerDetails = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_passenger_details);
        viewMore = (RelativeLayout) layout.findViewById(AppResources.IdRes.tz_view_more);
        viewMoreInfo = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_view_more_info);
        primaryTraveller = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_primary_traveller);
        travellersCount = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_travellers_count);
        sourceText = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_journey_source);
        destinationText = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_journey_destination);
        dateText = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_journey_date);
        busName = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_bus_name_value);
        busType = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_bus_type_value);
        boardingPoint = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_bp_value);
        droppingPoint = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_dp_value);
        collapseIcon = (ImageView) layout.findViewById(AppResources.IdRes.tz_collapse_icon);
        cancellationDetails = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_cancellation_details);
        cancellationIcon = layout.findViewById(AppResources.IdRes.tz_cancellation_icon);
        divider = layout.findViewById(AppResources.IdRes.tz_divider_5);
        passengerInfo = (LinearLayout) layout.findViewById(AppResources.IdRes.tz_ll_passenger_info);
        infoIcon = (ImageView) layout.findViewById(AppResources.IdRes.tz_journey_details_view_info_icon);
        // Keeps each header's current typeface and only adds bold to the two section headers.
        travelDetails.setTypeface(travelDetails.getTypeface(), Typeface.BOLD);
        passengerDetails.setTypeface(passengerDetails.getTypeface(), Typeface.BOLD);
        passengerList = (LinearListView) layout.findViewById(AppResources.IdRes.tz_llv_passenger_info);
        passengerList.setClickable(true);
        passengerList.setFocusableInTouchMode(true);
        // Tints the collapse arrow with the theme's primary colour and the info icon with its
        // accent colour, each resolved from that view's own context.
        AppUtils.applyColorFilter(collapseIcon.getDrawable(), ThemeUtils.getThemeAttributeValue(AppResources.ColorRes.colorPrimary, collapseIcon.getContext()));
        AppUtils.applyColorFilter(infoIcon.getDrawable(), ThemeUtils.getThemeAttributeValue(AppResources.ColorRes.colorAccent, infoIcon.getContext()));
    }

    public void setDetails(BusCancellationDetailsModel all, String sourceScreen) {
        this.bookingType = sourceScreen;
        this.bookingDetails = all;
        // Always-expanded screens keep the full height and hide the view-more toggle, while other
        // screens start collapsed.
        if (!ZalretoApplication.getInstance().getProviderComponent().journeyDetailsConfig().isAlwaysExpanded(sourceScreen))
            setupCollapse();
        else ZalretoApplication.getInstance().getProviderComponent().journeyDetailsConfig().hideToggle(viewMore);
        // Written back into the model so later readers of the same object see the primary name; it
        // is an empty string if no passenger is flagged primary.
        all.primaryTravellerName = getPrimaryName(all.passengers);
        ViewUtils.setTextOrVisibility(sourceText, all.source, GONE);
        ViewUtils.setTextOrVisibility(destinationText, all.destination, GONE);
        ViewUtils.setTextOrVisibility(dateText, AppUtils.formatDate(AppUtils.DatePattern.EEE_dd_MMM_HH_MM, all.journeyDate), GONE);
        ViewUtils.setTextOrVisibility(primaryTraveller, BusHelper.truncate(all.primaryTravellerName), View.INVISIBLE);
        ViewUtils.setVisibility(primaryTraveller, View.VISIBLE);
        // Both labels are set VISIBLE on every call, so binding again after an earlier call hid
        // the count shows it again.
        ViewUtils.setVisibility(travellersCount, View.VISIBLE);
        // The count includes the primary traveller: 1 hides the label, 2 gives "+ 1 traveller",
        // and 3 gives "+ 2 travellers".
        if (all.travellerCount <= 1)
            ViewUtils.setVisibility(travellersCount, GONE);
        else if (all.travellerCount == 2)
            ViewUtils.setText(travellersCount, "+ " + String.valueOf(all.travellerCount - 1) + " traveller");
        else
            ViewUtils.setText(travellersCount, "+ " + String.valueOf(all.travellerCount - 1) + " travellers");
        // The policy text and icon are hidden only when the list is null; an empty list keeps them
        // visible, and showPolicyDialog then opens nothing.
        if (StringUtils.isNull(all.busInfo.busCancellationPolicies))
            ViewUtils.hide(cancellationDetails, cancellationIcon);
        ViewUtils.setText(busName, all.busName);
        ViewUtils.setText(busType, all.busType);
        ViewUtils.setText(boardingPoint, all.boardingPoint);
        ViewUtils.setText(droppingPoint, all.droppingPoint);
        // all.passengers must be non-null, since getPrimaryName has already iterated it above.
        passengerList.setAdapter(new PassengerDetailsAdapter(context, all.passengers));
    }

    private void setupCollapse() {
        // Sets the detailed section to zero height so it starts hidden, and builds the animator
        // over that section and viewMoreInfo with the two hint strings.
        detailedView.getLayoutParams().height = 0;
        expandHelper = new ExpandCollapseAnimator(context.getString(AppResources.StringRes.tz_view_less_hint_text),
                context.getString(AppResources.StringRes.tz_view_more_hint_text),
                detailedView,
                viewMoreInfo);
    }

    private void setupClicks() {
        // The view-more row gets a plain click listener, while the cancellation text and icon also
        // feed throttled click streams.
        viewMore.setOnClickListener(JourneyDetailsClickListener.create(this));
        cancellationDetails.setOnClickListener(JourneyDetailsSeatClickListener.create(this));
        ViewObservables
                .throttledClicks(cancellationDetails)
                .subscribe(JourneyDetailsAction.create(this));
        ViewObservables
                .throttledClicks(cancellationIcon)
                .subscribe(JourneyDetailsSelectAction.create(this));
    }

    void showPolicyDialog() {
        // The two screens send different events: cancellation passes the booking reference, and
        // order review passes the booking value as text.
        if ("bus_cancellation".equalsIgnoreCase(bookingType))
            BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_cancel_ticket_cancellation_refund_policy_clicked, bookingType, "", bookingDetails.bookingReference, ""));
        else if ("bus_order_review".equalsIgnoreCase(bookingType)) {
            BusAnalytics.sendBusEvent(new BusJourneyParams(
                    AppResources.StringRes.tz_bus_confirm_booking_cancellation_policy_clicked, bookingType, "", bookingDetails.bookingValue + ""));
        }
        try {
            // The dialog opens only when there is at least one policy, so a null or empty list
            // sends no "shown" event.
            if (!StringUtils.isEmptyList(bookingDetails.busInfo.busCancellationPolicies)) {
                // intValue() unboxes the partial-cancellation flag, so a null value throws into
                // the catch below. So do a null busInfo or a context that is not a
                // FragmentActivity.
                BusCancellationPolicyDialog policyDialog
                        = BusCancellationPolicyDialog.newInstance(
                        bookingDetails.busInfo.busCancellationPolicies,
                        bookingDetails.bookingValue,
                        bookingDetails.bookingReference,
                        bookingDetails.busInfo.isPartialCancellationAllowed.intValue());
                policyDialog.setSource(bookingType);
                policyDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "bus_cancellation_policy_dialog");
                // Sent after show() is called, so it counts dialogs that were actually requested.
                if ("bus_cancellation".equalsIgnoreCase(bookingType))
                    BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_cancel_cancellation_refund_policy_details_shown,
                            bookingType, "", bookingDetails.bookingReference, ""));
                else if ("bus_order_review".equalsIgnoreCase(bookingType)) {
                    BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_confirm_booking_cancellation_policy_popup_shown, bookingType, "", bookingDetails.bookingValue + ""));
                }
            }
        } catch (Exception e) {
            // A failure while building or showing the dialog is only printed; any "clicked" event
            // above has already been sent.
            ThrowableExtension.printStackTrace(e);
        }
    }

    private String getPrimaryName(List<BusPassengerDetails> list) {
        String name = "";
        // The first passenger with isPrimary equal to 1 wins; for example, flags 0, 1, 1 give the
        // second passenger's name.
        for (BusPassengerDetails details : list) {
            if (details.isPrimary == 1) {
                name = details.name;
                break;
            }
        }
        return name;
    }

    void toggleExpand(View clickedView) {
        // Adding 180 degrees on each call flips the arrow between its two directions.
        collapseIcon.setRotation(collapseIcon.getRotation() + 180);
        // expandHelper is only set by setupCollapse, so this call needs a screen that is not
        // always expanded.
        expandHelper.toggle(detailedView.getHeight());
        // The branch is chosen from the height read right after toggle is started. A zero height
        // sends the view-more event and hides the passenger summary, and any other height shows it
        // again.
        if (detailedView.getHeight() == 0) {
            // When the booking has no cancellation policies the divider is hidden here and shown
            // again in the other branch.
            if (!StringUtils.isNull(bookingDetails) && StringUtils.isNull(bookingDetails.busInfo.busCancellationPolicies))
                ViewUtils.hide(divider);

            if ("bus_cancellation".equalsIgnoreCase(bookingType)) {
                BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_cancel_ticket_view_more_info_clicked,
                        bookingType,
                        "",
                        bookingDetails.bookingReference,
                        ""));
            } else if ("bus_order_review".equalsIgnoreCase(bookingType)) {
                BusAnalytics.sendBusEvent(new BusJourneyParams(
                        AppResources.StringRes.tz_bus_confirm_booking_view_more_info_clicked,
                        bookingType,
                        "",
                        String.valueOf(bookingDetails.bookingValue)));
            }
            passengerInfo.setVisibility(INVISIBLE);
        } else {
            if (!StringUtils.isNull(bookingDetails) && StringUtils.isNull(bookingDetails.busInfo.busCancellationPolicies))
                ViewUtils.show(divider);
            passengerInfo.setVisibility(VISIBLE);
        }
    }
}
