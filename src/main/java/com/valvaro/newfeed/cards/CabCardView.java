/*
 * Shows a cab card with two fixed provider rows, each holding a name, an ETA and a logo. The
 * constructor looks up every view once. bind copies each listing entry into the row that its type
 * string selects, wires the title and body as tap targets, and may send a "shown" analytics event.
 * Taps on the title or body, and the inherited call-to-action path, all end in openDeepLink, which
 * reports the card action and then starts the activity resolved from the link.
 */
package com.valvaro.newfeed.cards;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.CabCardFeed;
import rx.Subscriber;

import modularity.core.Feed;

public class CabCardView extends FeedCardView<CabCardFeed> {

    private LinearLayout titleContent;
    private LinearLayout bodyContent;
    private TextView olaName;
    private ImageView olaLogo;
    private TextView olaEta;
    private TextView uberName;
    private ImageView uberLogo;
    private TextView uberEta;

    @Override
    protected String getCardName() {
        return "CabsFeedCardView";
    }

    public CabCardView(FeedAdapter feedAdapter, View itemView,
                       FeedUpdateHandler feedUpdateHandler, FeedNavigator feedNavigator, Subscriber<BaseFeedCardView> clientInteractions) {
        super(feedAdapter, itemView, feedUpdateHandler, feedNavigator, clientInteractions);


        olaName = (TextView) itemView.findViewById(R2.ViewIds.tv_cab_name);
        uberName = (TextView) itemView.findViewById(R2.ViewIds.tv_uber_cab_name);
        olaEta = (TextView) itemView.findViewById(R2.ViewIds.tv_ola_cab_eta);
        uberEta = (TextView) itemView.findViewById(R2.ViewIds.tv_uber_cab_eta);

        olaLogo = (ImageView) itemView.findViewById(R2.ViewIds.ola_cab_logo);
        uberLogo = (ImageView) itemView.findViewById(R2.ViewIds.uber_cab_logo);

        titleContent = (LinearLayout) itemView.findViewById(R2.ViewIds.feed_title_content);
        bodyContent = (LinearLayout) itemView.findViewById(R2.ViewIds.cab_body_content);

    }

    @Override
    public void bind(final CabCardFeed feed) {
        super.bind(feed);

        // Entries are matched by exact, case-sensitive type strings, and an entry with any other
        // type is skipped. A row whose type never appears keeps the text and alpha it already had.
        // If a type appears twice, the later entry wins because it overwrites the row.
        for (CabCardFeed.CabItem cab : feed.data.cabListing) {
            if (cab.type.equals("uber")) {
                uberName.setText(cab.name);
                uberEta.setText(cab.eta);

                // Alpha is set to 1.0 so a row with data shows at full opacity, whatever alpha it
                // had before.
                uberName.setAlpha(1.0f);
                uberEta.setAlpha(1.0f);
                uberLogo.setAlpha(1.0f);

            } else if (cab.type.equals("ola")) {
                olaName.setText(cab.name);
                olaEta.setText(cab.eta);

                olaName.setAlpha(1.0f);
                olaEta.setAlpha(1.0f);
                olaLogo.setAlpha(1.0f);

            }
        }

        // Listeners are reattached on every bind, so each click closes over the feed just bound
        // rather than an earlier one.
        titleContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(feed);
            }
        });

        bodyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(feed);
            }
        });


        // The shown event is sent only when AppUtils.isMobileEndsWith4Check() returns true, once
        // per bind call.
        if (AppUtils.isMobileEndsWith4Check()) {
            trackCardShown(R2.StringIds.tz_cabs_home_card_shown);
        }

    }

    private void trackCardShown(int eventResId) {
        ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        event.setEventCategory("cabs");
        event.setEventDescFromResource(eventResId);

        UserLocation location = UserManager.getInstance().getLocation();
        // The city goes into the second description field only when a location exists and its city
        // is non-empty; otherwise the event is sent without it.
        if (location != null && !TextUtils.isEmpty(location.city)) {
            event.setDesc2(UserManager.getInstance().getLocation().city);
        }

        ClickEvents.sendBasicClick(event);
    }

    private void handleClick(CabCardFeed feed) {
        // Only the first call-to-action is used. A null or empty array, or a first entry with an
        // empty deeplink, makes the tap do nothing.
        if (feed.getData().getCallToActions() != null && feed.getData().getCallToActions().length > 0) {
            if (!TextUtils.isEmpty(feed.getData().getCallToActions()[0].deeplink)) {
                openDeepLink(feed.getData().getCallToActions()[0].deeplink);
            }
        }
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 action) {
        super.onCtaClicked(action);
        openDeepLink(action.deeplink);
    }

    private void openDeepLink(String deeplink) {
        // An empty link is logged and skipped, so nothing is reported and no activity starts.
        if (TextUtils.isEmpty(deeplink)) {
            logDebug("DeepLink is null/empty : " + deeplink);
            return;
        }

        // The card action is reported with the bound item's card id before navigation begins.
        reportCardAction(feedItem.cardId());
        IntentAction intent = DeepLinkRouter.resolveIntent(Uri.parse(deeplink));
        itemView.getContext().startActivity(intent.getIntent());
    }

}
