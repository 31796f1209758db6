/*
 * Renders a flight feed item as a card with a status banner, source and destination route points,
 * a footer and a passenger section. The mode of the passenger section follows the first
 * call-to-action's actionType. bind fills the views from feedItem.data, and showPassengers then
 * picks between editable rows (-1), a read-only name list (6 with names) or hiding the section.
 * The add-passenger button, the CTA handlers and the network callback all change cta[0] and
 * data.passengers in place, so a later bind of the same item shows the changed state. Names are
 * sent to passengerService off the main thread, and the reply updates the card on the main thread.
 */
package com.valvaro.newfeed.cards;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.UrlBuilder;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.network.NetworkUtils;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.FlightFeed;
import com.valvaro.newfeed.data.PnrFeed;

import java.util.ArrayList;
import java.util.HashMap;

import modularity.core.Feed;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlightCardView extends FeedCardView<FlightFeed> {

    private static final String TAG = FlightCardView.class.getName();

    @Override
    protected String getCardName() {
        return "FeedFlightCardView";
    }

    private View statusLayout;

    private View statusBackground;

    private TextView statusText;

    private TextView pnrText;

    private View statusDivider;

    private View statusContent2;

    private TextView statusText2;

    private TextView statusText3;

    private TextView srcStationShort;

    private TextView srcStationName;

    private TextView srcDay;

    private TextView srcDate;

    private TextView srcTime;

    private TextView travelDurationText;

    private TextView desStationShort;

    private TextView desStationName;

    private TextView desDay;

    private TextView desDate;

    private TextView desTime;

    private View footerLayout;

    private TextView footerText;

    private View passengersLayout;

    private LinearLayout passengerList;

    private LayoutInflater inflater;

    /**
     * Caller-supplied context, used only for the storage permission request; every other lookup
     * goes through itemView's context.
     */
    private Context context;

    public FlightCardView(Context context, FeedAdapter adapter, View itemView, FeedUpdateHandler updateHandler,
                          FeedNavigator navigator, Subscriber refreshCallback) {
        super(adapter, itemView, updateHandler, navigator, refreshCallback);
        this.context = context;

        this.statusLayout = itemView.findViewById(R2.ViewIds.layout_flight_status);
        this.statusBackground = itemView.findViewById(R2.ViewIds.flight_status_bg);
        this.statusText = (TextView) itemView.findViewById(R2.ViewIds.flight_status);
        this.pnrText = (TextView) itemView.findViewById(R2.ViewIds.flight_status_pnr);
        this.statusDivider = itemView.findViewById(R2.ViewIds.flight_status_divider);
        this.statusContent2 = itemView.findViewById(R2.ViewIds.flight_status_content2);
        this.statusText2 = (TextView) itemView.findViewById(R2.ViewIds.flight_status2);
        this.statusText3 = (TextView) itemView.findViewById(R2.ViewIds.flight_status3);

        // The source and destination blocks share one sub-layout with the same child ids, so each
        // child is looked up inside its own container rather than on itemView.
        View srcLayout = itemView.findViewById(R2.ViewIds.pnr_scr);
        this.srcStationShort = (TextView) srcLayout.findViewById(R2.ViewIds.station_short_name);
        this.srcStationName = (TextView) srcLayout.findViewById(R2.ViewIds.station_name);
        this.srcDay = (TextView) srcLayout.findViewById(R2.ViewIds.travel_day);
        this.srcDate = (TextView) srcLayout.findViewById(R2.ViewIds.travel_date);
        this.srcTime = (TextView) srcLayout.findViewById(R2.ViewIds.travel_time);

        this.travelDurationText = (TextView) itemView.findViewById(R2.ViewIds.total_travel_time);

        View desLayout = itemView.findViewById(R2.ViewIds.pnr_des);
        this.desStationShort = (TextView) desLayout.findViewById(R2.ViewIds.station_short_name);
        this.desStationName = (TextView) desLayout.findViewById(R2.ViewIds.station_name);
        this.desDay = (TextView) desLayout.findViewById(R2.ViewIds.travel_day);
        this.desDate = (TextView) desLayout.findViewById(R2.ViewIds.travel_date);
        this.desTime = (TextView) desLayout.findViewById(R2.ViewIds.travel_time);

        this.footerLayout = itemView.findViewById(R2.ViewIds.layout_flight_footer);
        this.footerText = (TextView) itemView.findViewById(R2.ViewIds.flight_footer);

        this.passengersLayout = itemView.findViewById(R2.ViewIds.layout_feed_passengers);
        this.passengerList = (LinearLayout) itemView.findViewById(R2.ViewIds.list_passengers);
        this.inflater = (LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The passenger section starts hidden; bind shows it only for a valid CTA, and
        // showPassengers may hide it again.
        this.passengersLayout.setVisibility(View.GONE);

        // Title menu taps come to this card's onClick, which passes them on to the superclass
        // before checking for the add-passenger id.
        View titleMenu = itemView.findViewById(R2.ViewIds.feed_title_menu);
        titleMenu.setOnClickListener(this);
    }


    @Override
    public void bind(FlightFeed feedItem) {
        super.bind(feedItem);
        // The null check runs after super.bind, so the superclass still receives the item. On this
        // early return, every view keeps whatever an earlier bind left in it.
        if (feedItem == null || feedItem.data == null) {
            Logger.log(TAG, "feed flight data in null");
            return;
        }

        loadIcon(R2.IconIds.tz_feed_card_flight);

        showPnrStatus(feedItem.data.pnr, feedItem.data.status);

        // src, des and their travelTime are read without checks, so the data must carry both route
        // points with times.
        FlightFeed.Data.RoutePoint src = feedItem.data.src;
        srcStationShort.setText(src.code);
        srcStationName.setText(src.airport);
        srcDay.setText(src.travelTime.day);
        srcDate.setText(src.travelTime.date);
        srcTime.setText(src.travelTime.time);

        travelDurationText.setText(feedItem.data.travelDuration);

        FlightFeed.Data.RoutePoint des = feedItem.data.des;
        desStationShort.setText(des.code);
        desStationName.setText(des.airport);
        desDay.setText(des.travelTime.day);
        desDate.setText(des.travelTime.date);
        desTime.setText(des.travelTime.time);

        if (TextUtils.isEmpty(feedItem.data.cardFooter)) {
            footerLayout.setVisibility(View.GONE);
        } else {
            footerLayout.setVisibility(View.VISIBLE);
            footerText.setText(feedItem.data.cardFooter);
        }

        // When anyValid passes, the button text and the passenger mode come from cta[0] alone, so
        // cta[0] itself must be present.
        if (Feed.CallToAction2.anyValid(feedItem.data.cta)) {
            actionBar.setVisibility(View.VISIBLE);
            updateTimeView.setText(feedItem.updatedTime);
            actionButton.setText(feedItem.data.cta[0].text);
            showPassengers(feedItem.data.passengers, feedItem.data.cta[0].actionType);
        } else {
            actionBar.setVisibility(View.GONE);
            passengersLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the passenger section by actionType. -1 shows editable rows whether or not names
     * exist, and 6 shows a read-only list only when there is at least one name. Anything else
     * hides the section. For example, actionType 6 with an empty array falls to the last branch,
     * and the section made visible above is hidden again.
     */
    private void showPassengers(String[] passengers, int actionType) {
        passengersLayout.setVisibility(View.VISIBLE);
        if (actionType == -1) {
            showEditablePassengers(passengers);
        } else if (passengers != null && passengers.length != 0 && actionType == 6) {
            showPassengerNames(passengers);
        } else {
            passengersLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the list to one empty editable row under the enter-details heading; used when no
     * names are stored yet.
     */
    private void subscribeRefresh() {
        passengerList.removeAllViews();
        TextView passengerDetail = (TextView) itemView.findViewById(R2.ViewIds.passenger_details);
        passengerDetail.setText(itemView.getContext().getString(R2.StringIds.tz_flight_gate_pass_enter_details));
        addPassengerRow();
    }

    private void showEditablePassengers(String[] passengers) {
        if (passengers == null || passengers.length == 0) {
            this.subscribeRefresh();
        } else {
            passengerList.removeAllViews();
            TextView passengerDetail = (TextView) itemView.findViewById(R2.ViewIds.passenger_details);
            passengerDetail.setText(itemView.getContext().getString(R2.StringIds.tz_flight_gate_pass_enter_details));

            for (String passenger : passengers) {
                // Each stored name gets an editable row with its add button hidden, so only the
                // empty row appended afterwards can add another passenger.
                View passengerView = inflater.inflate(R2.LayoutIds.tz_feed_flight_passenger_add, passengerList, false);
                ((TextView) passengerView.findViewById(R2.ViewIds.passenger_name)).setText(passenger);
                // INVISIBLE rather than GONE keeps the button's space, so these rows line up with
                // the final row.
                passengerView.findViewById(R2.ViewIds.add_passenge).setVisibility(View.INVISIBLE);
                passengerList.addView(passengerView);
            }
            addPassengerRow();
        }
    }

    /**
     * Read-only mode: rows use the plain passenger layout and the heading switches to passenger
     * details; a null array leaves just the heading.
     */
    private void showPassengerNames(String[] passengers) {
        passengerList.removeAllViews();

        TextView passengerDetail = (TextView) itemView.findViewById(R2.ViewIds.passenger_details);
        passengerDetail.setText(itemView.getContext().getString(R2.StringIds.tz_flight_card_passenger_details));

        if (passengers != null) {
            for (String passenger : passengers) {
                View passengerView = inflater.inflate(R2.LayoutIds.tz_feed_flight_passenger, passengerList, false);
                ((TextView) passengerView.findViewById(R2.ViewIds.passenger_name)).setText(passenger);
                passengerList.addView(passengerView);
            }
        }
    }

    private void showPnrStatus(String pnr, PnrFeed.Status status) {
        // A missing status or type 0 hides the whole banner. Types 1 to 4 set colours below; any
        // other non-zero type shows the text but keeps whatever backgrounds were last applied.
        if (status != null && status.type != 0) {
            statusLayout.setVisibility(View.VISIBLE);
            statusText.setText(status.line1);
            pnrText.setText("PNR: " + pnr);

            // line3 is considered only when line2 is present; without line2 the whole second block
            // is hidden, line3 included.
            if (TextUtils.isEmpty(status.line2)) {
                statusDivider.setVisibility(View.GONE);
                statusContent2.setVisibility(View.GONE);
            } else {
                statusDivider.setVisibility(View.VISIBLE);
                statusContent2.setVisibility(View.VISIBLE);
                statusText2.setText(status.line2);

                if (TextUtils.isEmpty(status.line3)) {
                    statusText3.setVisibility(View.GONE);
                } else {
                    statusText3.setVisibility(View.VISIBLE);
                    statusText3.setText(status.line3);
                }
            }

            // 1 gives green styling and 2 blue; 3 and 4 apply identical red styling.
            switch (status.type) {
                case 1:
                    statusLayout.setBackgroundDrawable(createPatternDrawable(itemView.getContext(), R2.IconIds.tz_pattern_green));
                    setStatusColor(itemView.getContext().getResources().getColor(R2.ColorIds.travel_confirm));
                    statusBackground.setBackgroundResource(R2.IconIds.tz_pnr_confirm_drawable);
                    break;
                case 2:
                    statusLayout.setBackgroundDrawable(createPatternDrawable(itemView.getContext(), R2.IconIds.tz_pattern_blue));
                    setStatusColor(itemView.getContext().getResources().getColor(R2.ColorIds.travel_diverted));
                    statusBackground.setBackgroundResource(R2.IconIds.tz_pnr_diverted_drawable);
                    break;
                case 3:
                    statusLayout.setBackgroundDrawable(createPatternDrawable(itemView.getContext(), R2.IconIds.tz_pattern_red));
                    setStatusColor(itemView.getContext().getResources().getColor(R2.ColorIds.travel_cancel_expired));
                    statusBackground.setBackgroundResource(R2.IconIds.tz_pnr_canceled_drawable);
                    break;
                case 4:
                    statusLayout.setBackgroundDrawable(createPatternDrawable(itemView.getContext(), R2.IconIds.tz_pattern_red));
                    setStatusColor(itemView.getContext().getResources().getColor(R2.ColorIds.travel_cancel_expired));
                    statusBackground.setBackgroundResource(R2.IconIds.tz_pnr_canceled_drawable);
                    break;
            }
        } else {
            statusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The status text and the divider share one colour so they match the chosen banner.
     */
    private void setStatusColor(int color) {
        statusText.setTextColor(color);
        statusDivider.setBackgroundColor(color);
    }

    /**
     * Decodes the resource into a bitmap and tiles it in both directions, so a small pattern fills
     * a banner of any size. A fresh bitmap is decoded on every call, which means on every bind
     * with a type from 1 to 4.
     */
    private static Drawable createPatternDrawable(Context context, int res) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setTileModeX(Shader.TileMode.REPEAT);
        drawable.setTileModeY(Shader.TileMode.REPEAT);
        return drawable;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only rows built by addPassengerRow have a listener on this button, and that row's button
        // is hidden once a newer row is appended, so in practice only the last row triggers this.
        if (view.getId() == R2.ViewIds.add_passenge) {
            reportCardAction(this.feedItem.cardId());
            // A new row is added only when the last row holds a name; an empty last row produces a
            // toast instead.
            if (isLastPassengerFilled()) {
                // Setting cta[0] to "Done" with actionType -1 makes the next CTA tap run
                // submitNames.
                this.feedItem.data.cta[0].text = "Done";
                this.feedItem.data.cta[0].actionType = -1;
                actionButton.setText(this.feedItem.data.cta[0].text);

                // Snapshot of every row's text, the just-filled last row included, stored on the
                // item so a rebind rebuilds these rows through showEditablePassengers.
                String[] passengers = new String[passengerList.getChildCount()];
                for (int i = 0; i < passengers.length; i++) {
                    View passengerView = passengerList.getChildAt(i);
                    passengers[i] = ((TextView) passengerView.findViewById(R2.ViewIds.passenger_name)).getText().toString();
                }
                this.feedItem.data.passengers = passengers;
                trackHomeEvent(R2.StringIds.tz_home_flight_add_name_click);
                addPassengerRow();
            } else {
                ZalretoApplication.getInstance().showToast("enter passenger detail.");
            }
        }
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 cta) {
        reportCardAction(this.feedItem.cardId());
        // Dispatch reads cta[0].actionType rather than the cta argument, so it sees the in-place
        // edits made by onClick, submitNames and resetCtaToDone. Values not listed only report the
        // action.
        switch (this.feedItem.data.cta[0].actionType) {

            case 6:
                openGatePass();
                break;

            case -1:
                submitNames();
                break;

            case 3:
                openCabBooking();
                break;

            case 4:
                resetCtaToDone();
                break;

            case 2:
                openBookAnotherTicket();
                break;

            case 1:
                openWebCheckin();
                break;

            case 5:
                // Case 5 asks for storage permission; FlightPermissionCallback opens the gate pass
                // only if it is granted.
                PermissionHandler.request(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .setListener(FlightPermissionCallback.create(this));
                break;
        }
    }

    /**
     * Sends the non-empty row names to passengerService keyed by pnr. With no names it logs and
     * returns, and the CTA stays unchanged.
     */
    private void submitNames() {
        trackHomeEvent(R2.StringIds.tz_home_flight_add_name_done_click);
        String[] passengerNames = collectPassengerNames();
        if (passengerNames == null || passengerNames.length == 0) {
            Logger.log(TAG, "passenger list cant be null.");
            return;
        }

        HashMap<String, Object> updateCall = new HashMap<>();
        updateCall.put("pnr", this.feedItem.data.pnr);
        updateCall.put("passengers", passengerNames);
        // data.passengers is replaced before the request is made, so the item holds the new names
        // whatever the request's outcome.
        this.feedItem.data.passengers = passengerNames;

        // The request runs on the io scheduler and its callbacks on the main thread, which onNext
        // depends on because it changes views.
        ZalretoApplication.getInstance().component().passengerService().updatePassengers(updateCall)
                .compose(NetworkUtils.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Logger.log("Name updated completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void result) {
                        Logger.log("Name updated");
                        FlightCardView.this.actionButton.setText("View gate pass");
                        FlightCardView.this.feedItem.data.cta[0].text = "View gate pass";
                        FlightCardView.this.feedItem.data.cta[0].actionType = 6;
                        FlightCardView.this.showPassengers(FlightCardView.this.feedItem.data.passengers, FlightCardView.this.feedItem.data.cta[0].actionType);
                    }
                });
        // openGatePass runs straight after subscribing, without waiting for the update to finish.
        openGatePass();
    }

    /**
     * Checks only the last row; an empty list counts as not filled.
     */
    private boolean isLastPassengerFilled() {
        if (passengerList.getChildCount() < 1) {
            return false;
        }

        View passengerRow = passengerList.getChildAt(passengerList.getChildCount() - 1);
        CharSequence text = ((TextView) passengerRow.findViewById(R2.ViewIds.passenger_name)).getText();
        return !TextUtils.isEmpty(text);
    }

    private void addPassengerRow() {
        // Hides the add button on the current last row before appending, so only the newest row
        // shows an active add button.
        if (passengerList.getChildCount() >= 1) {
            View passengerRow = passengerList.getChildAt(passengerList.getChildCount() - 1);
            View addPassengerBtn = passengerRow.findViewById(R2.ViewIds.add_passenge);
            addPassengerBtn.setVisibility(View.INVISIBLE);
        }

        View newRow = inflater.inflate(R2.LayoutIds.tz_feed_flight_passenger_add, passengerList, false);
        // Only rows created here get the click listener; rows built by showEditablePassengers keep
        // a hidden button with no listener.
        newRow.findViewById(R2.ViewIds.add_passenge).setOnClickListener(this);
        newRow.findViewById(R2.ViewIds.passenger_name).requestFocus();
        passengerList.addView(newRow);
    }

    /**
     * Returns null when there are no rows; otherwise it returns the non-empty names in row order,
     * skipping blank rows such as the trailing empty one. For example, rows "A", "B" and "" give a
     * two-element array.
     */
    private String[] collectPassengerNames() {
        int numPassengers = passengerList.getChildCount();
        if (numPassengers == 0) {
            return null;
        }

        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < numPassengers; i++) {
            View passengerRow = passengerList.getChildAt(i);
            TextView nameEditText = (TextView) passengerRow.findViewById(R2.ViewIds.passenger_name);
            CharSequence name = nameEditText.getText();
            if (!TextUtils.isEmpty(name)) {
                names.add(name.toString());
            }
        }

        String[] passengers = new String[names.size()];
        for (int i = 0; i < names.size(); i++) {
            passengers[i] = names.get(i);
        }

        return passengers;
    }

    private void openWebCheckin() {
        trackHomeEvent(R2.StringIds.tz_home_flight_web_checkin_click);

        if (this.feedItem != null && this.feedItem.data != null) {
            String url = "http://flights.makemytrip.com";

            // The item's own check-in URL overrides the default when it is non-empty.
            if (!TextUtils.isEmpty(this.feedItem.data.webcheckinUrl)) {
                url = this.feedItem.data.webcheckinUrl;
            }

            getCardActionListener().openWebsite(this.feedItem.cardType, this.feedItem.data.id, null, url, true);
        } else {
            String pkgNmae = "com.makemytrip";
            getCardActionListener().openWebsite(this.feedItem.cardType, this.feedItem.data.id, pkgNmae, "http://flights.makemytrip.com", true);
        }
    }

    private void openBookAnotherTicket() {
        trackFlightEvent("Home_Flight_BookAnotherTicketClick");

        // The source travel date is reformatted from slash to dash separators, then combined with
        // the source and destination codes into a search URL.
        String date = AppUtils.convertDateFormat(this.feedItem.data.src.travelTime.date, "dd/mm/yyyy", "dd-mm-yyyy");
        String url = UrlBuilder.buildFlightSearchUrl(this.feedItem.data.src.code, this.feedItem.data.des.code, date);

        String pkgNmae = "com.makemytrip";
        getCardActionListener().openWebsite(this.feedItem.cardType, this.feedItem.data.id, pkgNmae, url, true);
    }

    /**
     * Returns cta[0] to name entry (actionType -1, text "Done") and redraws editable rows from the
     * stored passengers.
     */
    private void resetCtaToDone() {
        trackHomeEvent(R2.StringIds.tz_home_flight_get_gate_pass_click);

        this.feedItem.data.cta[0].actionType = -1;
        this.feedItem.data.cta[0].text = "Done";
        actionButton.setText("Done");
        showPassengers(this.feedItem.data.passengers, this.feedItem.data.cta[0].actionType);
    }

    private void openCabBooking() {
        trackFlightEvent("Home_Flight_BookACabClick");

        String cabBookingUrl = "deeplink://app.example/cabs?offline=false";
        DeepLinkRouter.resolveUrlIntent(cabBookingUrl).performAction(itemView.getContext());
    }

    /**
     * Package-private so FlightPermissionCallback can call it; logs the view event and hands the
     * whole item to the card click listener.
     */
    void openGatePass() {
        trackHomeEvent(R2.StringIds.tz_home_flight_view_gate_pass_click);
        getCardClickListener().showFlightFeed(this.feedItem);
    }

    /**
     * Sends an advanced click in the "flights" category with fixed home-screen descriptors, the
     * card title as the fourth descriptor and desc as the event description.
     */
    private void trackFlightEvent(String desc) {
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        builder.setDesc1("click");
        builder.setDesc2("Home");
        builder.setDesc3("Screen_Home");
        builder.setDesc4(this.feedItem.data.cardTitle);
        builder.setEventCategory("flights");
        builder.setEventDesc(desc);
        ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(builder);
    }
}
