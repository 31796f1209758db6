/*
 * Shows a TV show reminder card with genre, title, channel, image, an optional play button and a
 * one-time hint panel. bind shows the hint only when the reminder has hint text and the
 * "isTvShowHintDone" flag in PreferenceStore is still false; otherwise it hides the panel through
 * subscribeRefresh. Tapping got-it stores that flag and hides the panel, so later binds of any
 * reminder card skip the hint. Tapping play reports the action and passes the card type, data id
 * and source URL to the card action listener.
 */
package com.valvaro.newfeed.cards;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.TvShowReminderFeed;
import rx.Subscriber;

public class TvShowReminderCardView extends FeedCardView<TvShowReminderFeed> {

    private View hintLayout;
    private TextView hintText;

    private ImageView imageView;
    private TextView languageText;
    private TextView titleText;
    private View playDemoView;
    private TextView channelText;

    public TvShowReminderCardView(FeedAdapter adapter, View itemView, FeedUpdateHandler updateHandler, FeedNavigator navigator, Subscriber cardDeepLinkSubscriber) {
        super(adapter, itemView, updateHandler, navigator, cardDeepLinkSubscriber);

        hintLayout = itemView.findViewById(R2.ViewIds.tv_show_hint_layout);
        hintText = (TextView) itemView.findViewById(R2.ViewIds.tv_show_hint_text);
        // The got-it button is kept only long enough to register this card as its click listener.
        TextView gotButton = (TextView) itemView.findViewById(R2.ViewIds.btn_got_it);

        itemView.findViewById(R2.ViewIds.tv_show_title_panel);
        imageView = (ImageView) itemView.findViewById(R2.ViewIds.tv_show_image);
        languageText = (TextView) itemView.findViewById(R2.ViewIds.tv_show_language);
        titleText = (TextView) itemView.findViewById(R2.ViewIds.tv_show_name);
        channelText = (TextView) itemView.findViewById(R2.ViewIds.tv_show_channel);
        playDemoView = itemView.findViewById(R2.ViewIds.play_demo);

        gotButton.setOnClickListener(this);
        playDemoView.setOnClickListener(this);
    }

    @Override
    protected String getCardName() {
        return "FeedTvShowReminderCardView";
    }

    @Override
    public void bind(TvShowReminderFeed feed) {
        super.bind(feed);
        TvShowReminderFeed.TvShowReminder tvShowReminder = feed.data.reminder;
        loadIcon(R2.IconIds.tz_feed_movie);

        // Both conditions must hold. Because the flag uses a fixed key, one got-it tap suppresses
        // the hint for every later reminder.
        if (!TextUtils.isEmpty(tvShowReminder.hintText) && !PreferenceStore.getInstance().getBoolean("isTvShowHintDone", false)) {
            hintLayout.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlTextOrVisibility(hintText, tvShowReminder.hintText, View.GONE);
        } else {
            // Hiding here matters because a hint left visible by an earlier bind of this view
            // would otherwise stay on screen.
            subscribeRefresh();
        }
        //genre
        ViewUtils.setHtmlTextOrVisibility(languageText, tvShowReminder.genre, View.GONE);
        ViewUtils.setHtmlTextOrVisibility(titleText, tvShowReminder.title, View.GONE);
        ViewUtils.setHtmlTextOrVisibility(channelText, tvShowReminder.channelText, View.GONE);

        // Falls back to the generic feed icon when no image can be loaded.
        ViewUtils.setImageResourceAndLoad(itemView.getContext(), imageView, AppUtils.getImageUrlForDensity(tvShowReminder.imageUrl), R2.IconIds.tz_feed_icon);

        //show the view component if the url is a youtube one
        if (AppUtils.YouTubeLinks.isYoutubeLink(tvShowReminder.sourceUrl)) {
            ViewUtils.setVisibility(playDemoView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(playDemoView, View.GONE);
        }
    }

    /**
     * Its only effect is to hide the hint panel.
     */
    private void subscribeRefresh() {
        hintLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        TvShowReminderFeed.TvShowReminder reminder = feedItem.data.reminder;
        int id = v.getId();
        if (id == R2.ViewIds.play_demo) {
            trackPlayDemo();
            // Reports the action with the data id, unlike the other cards, which use cardId.
            reportCardAction(feedItem.data.id);
            getCardActionListener().playVideo(feedItem.cardType, feedItem.data.id, reminder.sourceUrl);
        } else if (id == R2.ViewIds.btn_got_it) {
            trackGotItClick();
            reportCardAction(feedItem.data.id);
            // The flag is saved before the panel is hidden, so the hint stays dismissed even if
            // the card is rebound right away.
            PreferenceStore.getInstance().putBoolean("isTvShowHintDone", true);
            subscribeRefresh();
        }
    }

    private void trackPlayDemo() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // Sends the data id as content and the card title as the first description.
        eventBuilder.setEventCategory("feed").setScreen("feed").setContent(feedItem.data.id + "").setDesc1(feedItem.data.cardTitle).setEventDescFromResource(R2.StringIds.tz_home_tv_special_show_click);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackGotItClick() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // Uses the reminder genre, not the card title, as the first description.
        eventBuilder.setEventCategory("feed").setScreen("feed").setContent(feedItem.data.id + "").
                setDesc1(feedItem.data.reminder.genre).setEventDescFromResource(R2.StringIds.tz_home_tv_special_hint_text_done);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
