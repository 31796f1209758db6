/*
 * Binds a train booking feed item into a card: source and destination stations with day, date and
 * time, total duration, a status panel chosen by status type, and an update footer. Tapping the
 * footer calls subscribeRefresh, which shows an updating label, spins the circle icon, arms a
 * 30-second timer that posts an EventPnrUpdate on the event bus, and, once bind has stored a feed,
 * starts a RefreshData fetch for the booking number. Call-to-action taps branch on the first
 * action's type, and sharing hides the footer while the snapshot is taken.
 */
package com.valvaro.newfeed.cards;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.RefreshData;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.PnrFeed;

import java.util.Timer;
import java.util.TimerTask;

import modularity.core.EventPnrUpdate;
import modularity.core.Feed;

public class PnrFeedCardView extends FeedCardView<PnrFeed>
{
    /**
     * Kept for PermissionHandler.request in onCtaClicked.
     */
    private Context context;
    private ImageView pnrCircle;

    private TextView srcStationShortName;
    private TextView srcStationName;
    private TextView srcTravelDay;
    private TextView srcTravelDate;
    private TextView srcTravelTime;
    private TextView totalTravelTime;

    private TextView desStationShortName;
    private TextView desStationName;
    private TextView desTravelDay;
    private TextView desTravelDate;
    private TextView desTravelTime;

    private PnrStatusView statusView;
    private LinearLayout updateLayout;
    /**
     * Last bound feed, set at the end of bind; subscribeRefresh reads its pnr and the timer task
     * reads its id and pnr when it fires.
     */
    private PnrFeed pnrFeed;

    /**
     * Created fresh on every refresh and cancelled through stopBlinking; a second refresh
     * before that cancels the earlier timer before replacing the reference.
     */
    private Timer updateTimer;

    @Override
    protected String getCardName() {
        return "FeedPnrCardView";
    }

    public PnrFeedCardView(Context context, FeedAdapter adapter, View view, FeedUpdateHandler feedResponse, FeedNavigator feedNavigation, rx.Subscriber home) {
        super(adapter, view, feedResponse, feedNavigation, home);
        this.context = context;
        statusView = (PnrStatusView) view.findViewById(R2.ViewIds.pnr_status);
        // Source and destination blocks reuse the same child ids, so each lookup starts from its
        // own container; searching from view would return the first match for both.
        View srcView = view.findViewById(R2.ViewIds.pnr_scr);
        srcStationShortName = (TextView) srcView.findViewById(R2.ViewIds.station_short_name);
        srcStationName = (TextView) srcView.findViewById(R2.ViewIds.station_name);
        srcTravelDay = (TextView) srcView.findViewById(R2.ViewIds.travel_day);
        srcTravelDate = (TextView) srcView.findViewById(R2.ViewIds.travel_date);
        srcTravelTime = (TextView) srcView.findViewById(R2.ViewIds.travel_time);

        totalTravelTime = (TextView) view.findViewById(R2.ViewIds.total_travel_time);

        View desView = view.findViewById(R2.ViewIds.pnr_des);
        desStationShortName = (TextView) desView.findViewById(R2.ViewIds.station_short_name);
        desStationName = (TextView) desView.findViewById(R2.ViewIds.station_name);
        desTravelDay = (TextView) desView.findViewById(R2.ViewIds.travel_day);
        desTravelDate = (TextView) desView.findViewById(R2.ViewIds.travel_date);
        desTravelTime = (TextView) desView.findViewById(R2.ViewIds.travel_time);

        View menu = view.findViewById(R2.ViewIds.feed_title_menu);
        // The card itself is the menu's click listener.
        menu.setOnClickListener(this);

        updateLayout = (LinearLayout) view.findViewById(R2.ViewIds.update_layout);

        View circleLayout = view.findViewById(R2.ViewIds.pnr_circle_layout);
        pnrCircle = (ImageView) view.findViewById(R2.ViewIds.pnr_circle);
        ViewUtils.setVisibility(circleLayout, View.VISIBLE);
        pnrCircle.clearAnimation();
        // The footer click goes through PnrCardClickListener to subscribeRefresh.
        updateLayout.setOnClickListener(PnrCardClickListener.create(this));
    }

    @Override
    public void stopBlinking() {
        super.stopBlinking();
        if (updateTimer != null){
            updateTimer.cancel();
        }
    }

    @Override
    public void bind(PnrFeed pnrFeed) {
        super.bind(pnrFeed);
        loadIcon(R2.IconIds.tz_feed_card_train);
        // The status panel is rebuilt from scratch on every bind.
        statusView.setStatusData(pnrFeed.data);
        populateViews(pnrFeed);
        this.pnrFeed = pnrFeed;
        // Stops the rotation that subscribeRefresh started, once fresh data is bound.
        pnrCircle.clearAnimation();
    }

    private void populateViews(PnrFeed pnrFeed) {
        srcStationShortName.setText(pnrFeed.data.src._short);
        srcStationName.setText(pnrFeed.data.src.full);
        srcTravelDay.setText(pnrFeed.data.src.travelTime.day);
        srcTravelDate.setText(pnrFeed.data.src.travelTime.date);
        srcTravelTime.setText(pnrFeed.data.src.travelTime.time);

        totalTravelTime.setText(pnrFeed.data.travelDuration);
        desStationShortName.setText(pnrFeed.data.des._short);
        desStationName.setText(pnrFeed.data.des.full);
        desTravelDay.setText(pnrFeed.data.des.travelTime.day);
        desTravelDate.setText(pnrFeed.data.des.travelTime.date);
        desTravelTime.setText(pnrFeed.data.des.travelTime.time);
        showActionBar();
        // A feed without an updated time shows the resource string instead; both branches force
        // the label visible.
        if(pnrFeed.updatedTime != null)
        {
            ViewUtils.setTextOrVisibility(updateTimeView, pnrFeed.updatedTime, View.VISIBLE);
        }
        else
        {
            ViewUtils.setTextOrVisibility(updateTimeView, itemView.getContext().getResources()
                .getString(R2.StringIds.tz_train_pnr_updated), View.VISIBLE);
        }
        // This method only ever hides the action button, and only when none of the call-to-actions
        // is valid.
        if (!Feed.CallToAction2.anyValid(pnrFeed.getData().getCallToActions()))
        {
            ViewUtils.setVisibility((View) actionButton, View.GONE);
        }
    }

    final void subscribeRefresh() {
        // Placeholder text stays until the next bind writes the updated time.
        updateTimeView.setText("Updating...");
        startRotation();
        startAutoUpdate();
        if(pnrFeed != null)
        {
            String pnrNumber = pnrFeed.data.pnr;
            // The same RefreshData is fetched and then emitted, so the fetch is started before
            // emitDeepLink receives it.
            RefreshData data = new RefreshData<>(11, itemView, feedItem, this);
            data.fetch(pnrNumber);
            emitDeepLink(data);
        }
    }

    private void startAutoUpdate() {
        // Cancelling the earlier timer keeps at most one pending auto-update task per card.
        if (updateTimer != null) {
            updateTimer.cancel();
        }
        updateTimer = new Timer();
        // Fires once after 30000 ms on the Timer's own background thread, posting an
        // EventPnrUpdate with msg "pnr_not_updates" and the id and pnr read from pnrFeed at firing
        // time.
        updateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventPnrUpdate eventPnrUpdate = new EventPnrUpdate();
                eventPnrUpdate.id = pnrFeed.data.id;
                eventPnrUpdate.msg = "pnr_not_updates";
                eventPnrUpdate.pnr = pnrFeed.data.pnr;
                EventKey key = ZalretoApplication.getInstance().component().eventKey();
                // The event is posted only when the application component supplies an event key.
                if (key != null)
                {
                    eventBus.post(key, eventPnrUpdate);
                }
            }
        } , 30000);
    }

    private void startRotation() {
        Animation anim = AnimationUtils.loadAnimation(statusView.getContext(), R2.AnimIds.tz_rotator);
        pnrCircle.startAnimation(anim);
    }


    @Override
    protected void onCtaClicked(Feed.CallToAction2 callToAction2) {

        reportCardAction(feedItem.cardId());

        // The type comes from the bound feed's first raw callToAction entry, not from the
        // callToAction2 argument; a null or empty array falls back to 2. Example: callToAction =
        // [{actionType: 3}] picks 3 and opens cabs.
        int actionType = ((PnrFeed)feedItem).data.callToAction == null
                || ((PnrFeed)feedItem).data.callToAction.length == 0 ? 2
                : ((PnrFeed)feedItem).data.callToAction[0].actionType;

        // Types outside 0 to 3 do nothing beyond the report above.
        switch (actionType){
            case 0:
                onCancelAction();
                break;
            case 1:
                onBookTatkal();
                break;
            case 2:
                // Write-storage permission is requested first; PnrPermissionCallback takes the
                // snapshot only when it is granted.
                PermissionHandler.request(context, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .setListener(PnrPermissionCallback.create(this));
                break;
            case 3:
                onBookCab();
                break;
        }

    }

    private void onCancelAction() {
        trackCancelTicket();
    }

    @Override
    protected void snapshotWithoutButtons() {
        trackShare();
        // The footer is hidden only while the base snapshot is taken and restored right after, so
        // the image leaves it out while the live card keeps it.
        updateLayout.setVisibility(View.GONE);
        super.snapshotWithoutButtons();
        updateLayout.setVisibility(View.VISIBLE);
    }

    private void trackCancelTicket()
    {
        trackHomeEvent(R2.StringIds.tz_home_train_cancel_ticket_click);
    }

    private void onBookCab(){
        trackBookCab();
        DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/cabs?offline=false")
                .performAction(itemView.getContext());
    }

    private void trackBookCab(){
        trackEvent("Home_Train_BookACabClick");
    }

    private void trackShare(){
        trackEvent("Home_Train_ShareClick");
    }

    private void onBookTatkal(){
        trackBookTatkal();
        // openWebsite gets the card type and data id of the bound feed, a package name, a web
        // address and true as its last flag.
        getCardActionListener().openWebsite(((PnrFeed)feedItem).cardType,((PnrFeed)feedItem).data.id,
                "com.irctc.main", "https://www.irctc.co.in", true);
    }

    private void trackBookTatkal(){
        trackEvent("Home_Train_BookTatkalClick");
    }

    /**
     * trackBookCab, trackShare and trackBookTatkal all route here and so record nothing; only
     * trackCancelTicket reports, through trackHomeEvent.
     */
    private void trackEvent(String event)
    {
        // Intentionally a no-op.
    }
}
