/*
 * Shows a sports match card with two team panels, an optional live badge, score or match time,
 * venue and description, and opens match details in a web view on tap. The constructor finds every
 * view, starts an endlessly reversing animation on the live icon and builds one TeamHolder per
 * team. bind fills these from the match details and, when the match state is 2, emits a deep link
 * through subscribeRefresh. A tap on the description area and a CTA click both report the card
 * action, log an analytics click and open a deeplink prefixed with the server URL, titled with
 * both teams' short names.
 */
package com.valvaro.newfeed.cards;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.SportsFeed;
import rx.Subscriber;

import modularity.core.Feed;

public class SportsFeedCardView extends FeedCardView<SportsFeed> {

    private TextView descriptionText;
    private TextView timeRemainText;
    private TextView scoreText;
    private TextView locationTimeText;
    private View liveScoreLayout;
    private View scoreTimeLayout;
    private View descriptionPanel;

    public SportsFeedCardView(FeedAdapter adapter, View itemView, FeedUpdateHandler updateHandler, FeedNavigator navigator, Subscriber cardDeepLinkSubscriber) {
        super(adapter, itemView, updateHandler, navigator, cardDeepLinkSubscriber);

        liveScoreLayout = itemView.findViewById(R2.ViewIds.layout_live_score);
        View liveScoreIcon = itemView.findViewById(R2.ViewIds.live_icon);
        // The animation repeats forever in reverse mode, so the icon pulses back and forth; it
        // starts once here rather than on each bind.
        Animation scoreAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R2.AnimIds.tz_live_score_animation);
        scoreAnimation.setRepeatCount(Animation.INFINITE);
        scoreAnimation.setRepeatMode(Animation.REVERSE);
        liveScoreIcon.startAnimation(scoreAnimation);

        scoreTimeLayout = itemView.findViewById(R2.ViewIds.score_time_layout);
        scoreText = (TextView) itemView.findViewById(R2.ViewIds.score);

        View descriptionView = itemView.findViewById(R2.ViewIds.sport_card_description);
        locationTimeText = (TextView) itemView.findViewById(R2.ViewIds.location_time);
        descriptionPanel = itemView.findViewById(R2.ViewIds.description_panel);
        descriptionText = (TextView) itemView.findViewById(R2.ViewIds.description);
        timeRemainText = (TextView) itemView.findViewById(R2.ViewIds.time_remain);

        teamAHolder = new TeamHolder(itemView.findViewById(R2.ViewIds.teamALayout));
        teamBHolder = new TeamHolder(itemView.findViewById(R2.ViewIds.teamBLayout));

        // Description taps go to this card's onClick, which lets the base class handle the click
        // first.
        descriptionView.setOnClickListener(this);
    }

    @Override
    protected String getCardName() {
        return "FeedSportCardView";
    }

    @Override
    public void bind(SportsFeed feed) {
        super.bind(feed);
        loadIcon(R2.IconIds.tz_feed_icon);
        // Match state 2 shows the live badge and every other value hides it; the same value
        // decides whether subscribeRefresh emits anything.
        if (feed.data.matchDetails.state == 2) {
            liveScoreLayout.setVisibility(View.VISIBLE);
        } else {
            liveScoreLayout.setVisibility(View.GONE);
        }
        // The match time, not a score, is what goes into scoreText; the whole layout is hidden
        // when it is empty.
        if (TextUtils.isEmpty(feed.data.matchDetails.matchTime)) {
            scoreTimeLayout.setVisibility(View.GONE);
        } else {
            scoreTimeLayout.setVisibility(View.VISIBLE);
            scoreText.setText(feed.data.matchDetails.matchTime);
        }

        SportsFeed.Data data = feed.data;

        //set match info time remain
        ViewUtils.setHtmlTextOrVisibility(timeRemainText, data.matchDetails.time, View.GONE);
        //match venue
        ViewUtils.setHtmlTextOrVisibility(locationTimeText, data.matchDetails.venue, View.GONE);

        if (TextUtils.isEmpty(data.matchDetails.description)) {
            descriptionPanel.setVisibility(View.GONE);
        } else {
            descriptionPanel.setVisibility(View.VISIBLE);
            // The description is rendered as HTML, so markup in the feed data shows as formatted
            // text.
            descriptionText.setText(Html.fromHtml(data.matchDetails.description));
        }

        teamAHolder.bindTeam(feed.data.teamA);
        teamBHolder.bindTeam(feed.data.teamB);
        // Runs last, after every view for this match has been filled.
        subscribeRefresh();
    }

    /**
     * Both holders are built once in the constructor and reused on each bind.
     */
    private TeamHolder teamAHolder, teamBHolder;

    /**
     * Caches one team's views; lookups are scoped to that team's layout, so both holders use the
     * same view IDs without clashing.
     */
    private class TeamHolder {
        private ImageView flagView;
        private TextView nameText, scoreText;
        private TextView starPlayerText;
        private View scorerLayout;

        private TeamHolder(View teamLayout) {
            this.flagView = (ImageView) teamLayout.findViewById(R2.ViewIds.team_flag);
            this.nameText = (TextView) teamLayout.findViewById(R2.ViewIds.team_name);
            this.starPlayerText = (TextView) teamLayout.findViewById(R2.ViewIds.team_star_player);
            this.scorerLayout = teamLayout.findViewById(R2.ViewIds.scorer_layout);
            this.scoreText = (TextView) teamLayout.findViewById(R2.ViewIds.team_score);
        }

        /**
         * Loads the flag from the density-matched URL with a placeholder, and falls back to "N/A"
         * for a missing name and "-" for a missing score. The scorer row is hidden when there is
         * no starring player. A text color, when present, goes through Color.parseColor, which
         * throws IllegalArgumentException on a string it cannot parse.
         */
        private void bindTeam(SportsFeed.Team team) {
            //flag image
            AppUtils.loadImageOrPlaceholder(flagView, itemView.getContext(), R2.IconIds.tz_feed_icon,
                    AppUtils.getImageUrlForDensity(team.imageUrls));
            //team name
            ViewUtils.setHtmlTextWithFallback(nameText, team.name, "N/A");
            ViewUtils.setTextWithFallback(scoreText, team.getScore(), "-");
            if (TextUtils.isEmpty(team.starringPlayer)) {
                scorerLayout.setVisibility(View.GONE);
            } else {
                scorerLayout.setVisibility(View.VISIBLE);
                ViewUtils.setHtmlTextOrVisibility(starPlayerText, team.starringPlayer, View.GONE);
            }
            if (!TextUtils.isEmpty(team.textColor)) {
                nameText.setTextColor(Color.parseColor(team.textColor));
                scoreText.setTextColor(Color.parseColor(team.textColor));
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the description area is handled here; every other click is left to the base class.
        if (v.getId() == R2.ViewIds.sport_card_description) {
            reportCardAction(feedItem.cardId());
            trackCardClick("Home_SportsCardClick");
            // Only the first CTA is opened; with a null or empty CTA array the action is still
            // reported and tracked but nothing opens.
            if (feedItem.data.cta != null && feedItem.data.cta.length != 0) {
                //open url referring to match details
                openCtaUrl(feedItem.data.cta[0].deeplink);
            }
        }
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 cta) {
        reportCardAction(feedItem.cardId());
        trackCtaClick("Home_SportsCtaClick");
        openCtaUrl(cta.deeplink);
    }

    /**
     * The deeplink is treated as a path and appended to the server URL; the page title joins the
     * short names, so "ABC" and "XYZ" give "ABC vs XYZ".
     */
    private void openCtaUrl(String url) {
        url = ZalretoApplication.getInstance().getServerURL() + url;
        String matchName = feedItem.data.teamA.shortName + " " + "vs" + " " + feedItem.data.teamB.shortName;
        AppUtils.openWebViewWithTitle(itemView.getContext(), matchName, url, false);
    }

    /**
     * Sends a feed-category click whose description comes from the sports card string resource.
     */
    private void trackCardClick(String clickName) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("feed").setScreen("feed").setEventDescFromResource(R2.StringIds.tz_home_sports_card_click);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackCtaClick(String clickName) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("feed").setScreen("feed").setEventDescFromResource(R2.StringIds.tz_home_sports_cta_click);
        ClickEvents.sendBasicClick(eventBuilder);
    }


    /**
     * Emits a refresh deep link event for this card while the match is live.
     */
    private void subscribeRefresh() {
        if (feedItem.data.matchDetails.state == 2) {
            // The wrapper carries the bound feed item, this card and its current layout position
            // into the deep-link stream.
            BaseFeedCardView baseFeedCardView = new BaseFeedCardView<>(14, itemView, feedItem, this);
            baseFeedCardView.setPosition(getLayoutPosition());
            emitDeepLink(baseFeedCardView);
        }
    }
}
