/*
 * Builds three polymorphic type maps that pick concrete classes by a labelled field: Feed subtypes
 * on "category", MediaContent subtypes on "source_type" and PushMessage subtypes on "messageType".
 * Each subtype is registered against one string label, and the returned builder is handed to
 * whatever parser the caller configures.
 */
package com.valvaro.newfeed.di;

import com.zalreto.utilities.MultiTypeBuilder;
import com.zalreto.utilities.rx.eventbus.events.FeedEvent;
import com.zalreto.utilities.rx.eventbus.events.PushMessage;
import com.zalreto.utilities.rx.eventbus.events.SportsEvent;
import com.valvaro.newfeed.data.AirPollutionFeed;
import com.valvaro.newfeed.data.BannerFeed;
import com.valvaro.newfeed.data.CabCardFeed;
import com.valvaro.newfeed.data.CricketFeed;
import com.valvaro.newfeed.data.DataBalanceCardFeed;
import com.valvaro.newfeed.data.DealOfDayFeed;
import com.valvaro.newfeed.data.DndFeed;
import com.valvaro.newfeed.data.FlightFeed;
import com.valvaro.newfeed.data.FoodGridFeed;
import com.valvaro.newfeed.data.FootballFeed;
import com.valvaro.newfeed.data.GenericFeed;
import com.valvaro.newfeed.data.GridFeed;
import com.valvaro.newfeed.data.HotDealsFeed;
import com.valvaro.newfeed.data.MediaContent;
import com.valvaro.newfeed.data.MediaFeed;
import com.valvaro.newfeed.data.MovieReminderFeed;
import com.valvaro.newfeed.data.MoviesFeed;
import com.valvaro.newfeed.data.PnrFeed;
import com.valvaro.newfeed.data.RateCardFeed;
import com.valvaro.newfeed.data.ReferralFeed;
import com.valvaro.newfeed.data.SettingsFeed;
import com.valvaro.newfeed.data.TvShowReminderFeed;
import com.valvaro.newfeed.data.WeatherFeed;
import com.valvaro.newfeed.data.media.TimedMediaContent;
import com.valvaro.newfeed.data.media.TweetMediaContent;
import com.valvaro.newfeed.data.media.VideoMediaContent;

import modularity.core.Feed;
import modularity.core.HoroscopeFeed;
import modularity.core.NewsFeed;

public class FeedTypeRegistry {

    /**
     * String.valueOf turns each int into its decimal text, so WeatherFeed is registered under "9".
     * The 24 labels are all distinct and are not listed in numeric order. The values 11, 16, 24,
     * 26 and anything above 27 have no subtype here. Adding a type means picking an unused label,
     * since reusing one would put two classes on the same key.
     */
    public MultiTypeBuilder<Feed> feedCategories() {
        return MultiTypeBuilder.of(Feed.class, "category")
                .registerSubtype(PnrFeed.class,String.valueOf(0))
                .registerSubtype(FoodGridFeed.class,String.valueOf(27))
                .registerSubtype(FlightFeed.class, String.valueOf(3))
                .registerSubtype(NewsFeed.class,String.valueOf(1))
                .registerSubtype(MoviesFeed.class,String.valueOf(2))
                .registerSubtype(DealOfDayFeed.class,String.valueOf(4))
                .registerSubtype(SettingsFeed.class,String.valueOf(5))
                .registerSubtype(DndFeed.class,String.valueOf(6))
                .registerSubtype(MovieReminderFeed.class,String.valueOf(7))
                .registerSubtype(CabCardFeed.class,String.valueOf(8))
                .registerSubtype(WeatherFeed.class,String.valueOf(9))
                .registerSubtype(AirPollutionFeed.class,String.valueOf(10))
                .registerSubtype(CricketFeed.class,String.valueOf(12))
                .registerSubtype(FootballFeed.class,String.valueOf(13))
                .registerSubtype(TvShowReminderFeed.class,String.valueOf(14))
                .registerSubtype(BannerFeed.class,String.valueOf(18))
                .registerSubtype(GenericFeed.class,String.valueOf(22))
                .registerSubtype(ReferralFeed.class,String.valueOf(17))
                .registerSubtype(RateCardFeed.class,String.valueOf(15))
                .registerSubtype(HoroscopeFeed.class, String.valueOf(20))
                .registerSubtype(MediaFeed.class,String.valueOf(19))
                .registerSubtype(GridFeed.class, String.valueOf(21))
                .registerSubtype(DataBalanceCardFeed.class, String.valueOf(23))
                .registerSubtype(HotDealsFeed.class, String.valueOf(25));
    }

    /**
     * Media items choose among three subclasses by the source_type labels "1", "2" and "3".
     */
    public MultiTypeBuilder<MediaContent> mediaTypes() {
        return MultiTypeBuilder.of(MediaContent.class, "source_type")
                .registerSubtype(TimedMediaContent.class, String.valueOf(1))
                .registerSubtype(VideoMediaContent.class, String.valueOf(2))
                .registerSubtype(TweetMediaContent.class, String.valueOf(3));
    }

    /**
     * Push messages use the same scheme: labels "103" and "104" on messageType map to SportsEvent
     * and FeedEvent.
     */
    public MultiTypeBuilder<PushMessage> messageTypes() {
        return MultiTypeBuilder.of(PushMessage.class, "messageType")
                .registerSubtype(SportsEvent.class,String.valueOf(103))
                .registerSubtype(FeedEvent.class,String.valueOf(104));
    }
}
