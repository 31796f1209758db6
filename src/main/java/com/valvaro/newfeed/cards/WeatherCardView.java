/*
 * Shows a weather card with today's temperature, icon and description in one pane and up to three
 * future forecasts in the other. bind fills today's pane, loads icons with Glide, hides the action
 * button, shows the update time, then maps each of three fixed FutureWeatherHolders to the
 * matching futureWeather entry. A tap on either pane records which side was hit and, if that
 * pane's URL is not null, emits a deep link carrying that URL.
 */
package com.valvaro.newfeed.cards;

import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.WeatherFeed;
import rx.Subscriber;

public class WeatherCardView extends FeedCardView<WeatherFeed> {

    private TextView todayWeatherText;

    private ImageView todayWeatherIcon;

    private TextView todayWeatherDescription;

    /**
     * Always holds exactly three holders built in the constructor; forecasts beyond the third are
     * never shown.
     */
    private FutureWeatherHolder[] futureWeatherHolders;


    public WeatherCardView(FeedAdapter adapter, View itemView, FeedUpdateHandler updateHandler, FeedNavigator navigator, Subscriber cardDeepLinkSubscriber) {
        super(adapter, itemView, updateHandler, navigator, cardDeepLinkSubscriber);

        todayWeatherText = (TextView) itemView.findViewById(R2.ViewIds.today_weather);
        todayWeatherIcon = (ImageView) itemView.findViewById(R2.ViewIds.today_weather_icon);
        todayWeatherDescription = (TextView) itemView.findViewById(R2.ViewIds.today_weather_description);

        View todayWeatherView = itemView.findViewById(R2.ViewIds.today_weather_view);
        View futureWeatherView = itemView.findViewById(R2.ViewIds.future_weather_view);

        // Both panes route taps to this card's onClick, which tells them apart by view id.
        todayWeatherView.setOnClickListener(this);
        futureWeatherView.setOnClickListener(this);

        futureWeatherHolders = new FutureWeatherHolder[3];
        //future weather view one
        View futureView = itemView.findViewById(R2.ViewIds.future_weather_one);
        futureWeatherHolders[0] = new FutureWeatherHolder(futureView);
        //future weather view two
        futureView = itemView.findViewById(R2.ViewIds.future_weather_two);
        futureWeatherHolders[1] = new FutureWeatherHolder(futureView);
        //future weather view three
        futureView = itemView.findViewById(R2.ViewIds.future_weather_three);
        futureWeatherHolders[2] = new FutureWeatherHolder(futureView);
    }

    @Override
    protected String getCardName() {
        return "FeedWeatherCardView";
    }

    @Override
    public void bind(WeatherFeed feed) {
        super.bind(feed);
        loadIcon(R2.IconIds.tz_feed_weather);
        showActionBar();
        ViewUtils.setVisibility((View) actionButton, View.GONE);
        // The update time is hidden when the feed carries none.
        ViewUtils.setTextOrVisibility(updateTimeView, feed.updatedTime, View.GONE);

        // The current temperature is shown as a bare number, while future min and max values get a
        // degree sign.
        todayWeatherText.setText(String.valueOf(feed.data.todayWeather.temperature.current));
        Glide.with(itemView.getContext()).load(feed.data.todayWeather.imageIcon).into(todayWeatherIcon);
        todayWeatherDescription.setText(feed.data.todayWeather.description);

        // Holders past the end of the forecast array are hidden; e.g. two forecasts fill holders 0
        // and 1, and holder 2 becomes invisible.
        for (int i = 0; i < futureWeatherHolders.length; i++) {
            if (i < feed.data.futureWeather.length) {
                futureWeatherHolders[i].rootView.setVisibility(View.VISIBLE);
                futureWeatherHolders[i].bindWeather(feed.data.futureWeather[i]);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining
                // forecasts do not shift.
                futureWeatherHolders[i].rootView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Caches the day, min/max temperature and icon views of one forecast slot; rootView is kept so
     * bind can toggle the whole slot.
     */
    private class FutureWeatherHolder {
        private View rootView;
        private TextView dayText;
        private TextView tempMaxText;
        private TextView tempMinText;
        private ImageView tempIcon;


        FutureWeatherHolder(View view) {
            this.rootView = view;
            this.dayText = (TextView) view.findViewById(R2.ViewIds.future_weather_day);
            this.tempMinText = (TextView) view.findViewById(R2.ViewIds.future_weather_temp_min);
            this.tempMaxText = (TextView) view.findViewById(R2.ViewIds.future_weather_temp_max);
            this.tempIcon = (ImageView) view.findViewById(R2.ViewIds.future_weather_temp_icon);
        }

        public void bindWeather(WeatherFeed.Weather data) {
            this.dayText.setText(data.title);
            // The degree sign is appended to the raw value, e.g. min 18 shows "18°".
            this.tempMinText.setText(data.temperature.min + "°");
            this.tempMaxText.setText(data.temperature.max + "°");
            Glide.with(itemView.getContext()).load(data.imageIcon).into(tempIcon);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The wrapper is built on every click, before the code knows which pane was tapped.
        BaseFeedCardView baseFeedCardView = new BaseFeedCardView<>(8, itemView, feedItem, this);
        int id = view.getId();
        if (id == R2.ViewIds.today_weather_view) {
            trackWeatherClick("left_pane");
            // A null URL means the tap is only tracked; any non-null URL, even an empty one, is
            // emitted.
            if (feedItem.data.todayWeatherUrl != null) {
                baseFeedCardView.setUrl(feedItem.data.todayWeatherUrl);
                emitDeepLink(baseFeedCardView);
            }
        } else if (id == R2.ViewIds.future_weather_view) {
            trackWeatherClick("right_pane");
            if (feedItem.data.futureWeatherUrl != null) {
                baseFeedCardView.setUrl(feedItem.data.futureWeatherUrl);
                emitDeepLink(baseFeedCardView);
            }
        }
    }

    /**
     * Records the feed click with "left_pane" or "right_pane" as the first description to tell the
     * two panes apart.
     */
    private void trackWeatherClick(String desc) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("feed").setEventDescFromResource(R2.StringIds.tz_home_weather_card_click).setScreen("feed").setDesc1(desc);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
