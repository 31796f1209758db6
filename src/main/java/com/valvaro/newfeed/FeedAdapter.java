/*
 * RecyclerView adapter for the feed: it keeps its own list of Feed items, inflates a card holder
 * per card type, binds items to holders, and removes cards when they are swiped away.
 * getItemViewType returns each item's cardType, which createCardView switches on to pick a layout
 * and holder class, and onBindViewHolder hands the item at a position to that holder. Every holder
 * receives this adapter as its CardClickListener, together with the shared navigator, update
 * handler and the subscriber captured from the emitter. Mutating methods are synchronized and
 * notify RecyclerView of each change; removing the last card asks the Reloadable to reload.
 */
package com.valvaro.newfeed;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.ratings.data.RatingRequest;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.listeners.CardClickListener;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.listeners.Reloadable;
import com.valvaro.newfeed.cards.AirPollutionFeedCard;
import com.valvaro.newfeed.cards.BannerCardView;
import com.valvaro.newfeed.cards.CabCardHolder;
import com.valvaro.newfeed.cards.CabCardPresenter;
import com.valvaro.newfeed.cards.CabCardView;
import com.valvaro.newfeed.cards.CricketCardView;
import com.valvaro.newfeed.cards.DataBalanceCardViewHolder;
import com.valvaro.newfeed.cards.DealCardView;
import com.valvaro.newfeed.cards.DndCardView;
import com.valvaro.newfeed.cards.FeedCardView;
import com.valvaro.newfeed.cards.FeedFootballCardView;
import com.valvaro.newfeed.cards.FlightCardView;
import com.valvaro.newfeed.cards.FoodGridFeedCard;
import com.valvaro.newfeed.cards.GridFeedCard;
import com.valvaro.newfeed.cards.HotDealsCardView;
import com.valvaro.newfeed.cards.MediaFeedCardView;
import com.valvaro.newfeed.cards.MovieFeedCardView;
import com.valvaro.newfeed.cards.MovieReminderCardView;
import com.valvaro.newfeed.cards.PnrFeedCardView;
import com.valvaro.newfeed.cards.RateCardFeedView;
import com.valvaro.newfeed.cards.ReferralFeedCard;
import com.valvaro.newfeed.cards.SettingsFeedCardView;
import com.valvaro.newfeed.cards.TvShowReminderCardView;
import com.valvaro.newfeed.cards.WeatherCardView;
import com.valvaro.newfeed.data.RateCardFeed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import modularity.core.Feed;
import modularity.core.NewsFeed;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements CardClickListener, DataBalanceCardViewHolder.DataBalanceCallback {

    /**
     * Receives onEmpty whenever a data balance card reports an interaction through onInteraction.
     */
    public interface Listener {
        void onEmpty();
    }

    private Context context;
    /**
     * Adapter-owned backing list; setItems copies entries into it rather than keeping the caller's
     * list.
     */
    private final List<Feed> items;
    private final FeedNavigator actions;
    /**
     * Told about each dismissed card twice: by type and ids in onCardClicked, then with the
     * removed Feed in removeCard.
     */
    private final FeedUpdateHandler tracker;
    private final LayoutInflater inflater;
    /**
     * Asked to reload as soon as removeCard leaves the list empty.
     */
    private final Reloadable emptyListener;
    /**
     * Emits nothing by itself; subscribing only stores the subscriber, which holders created
     * afterwards receive in their constructors.
     */
    private final Observable<BaseFeedCardView> emitter;
    /**
     * Null until the emitter is subscribed; a later subscription replaces it, while holders
     * already created keep the reference they were given.
     */
    private Subscriber subscriber;
    private Listener listener;

    /**
     * Callers must subscribe before cards are created, otherwise new holders are handed a null
     * subscriber.
     */
    public Observable<BaseFeedCardView> getEmitter() {
        return emitter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType) {
        return createCardView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(
        RecyclerView.ViewHolder holder,
        int position) {
        // The cast holds because createCardView only builds FeedCardView subclasses or null.
        bindViewHolder((FeedCardView) holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Routes through detachViewHolder so every card that leaves the window stops blinking.
        detachViewHolder((FeedCardView) holder);
    }

    public FeedAdapter(
        Context context,
        FeedNavigator actions,
        FeedUpdateHandler tracker,
        Reloadable emptyListener,
        Listener listener) {
        this.emptyListener = emptyListener;
        this.items = new ArrayList<>();
        this.context = context;
        // The inflater is fetched once from the context and reused for every card createCardView
        // builds.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.actions = actions;
        this.tracker = tracker;
        // The raw OnSubscribe stores the subscribing Subscriber in the adapter field instead of
        // emitting, so values reach it only through holders that were passed it.
        this.emitter = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                setSubscriber((Subscriber) o);
            }

            public void setSubscriber(Subscriber subscriber) {
                FeedAdapter.this.subscriber = subscriber;
            }
        });
        this.listener = listener;
    }

    public FeedCardView createCardView(ViewGroup parent, int cardType) {
        Logger.log((Object) "create new");
        FeedCardView holder = null;
        View item;
        // Cases are the cardType values returned by getItemViewType; for example types 18 and 22
        // share the banner layout and BannerCardView, while a type with no case, such as 11,
        // leaves holder null.
        switch (cardType) {
            case 1:
                item = inflater.inflate(R2.layout.tz_news_carousel_feed_item_card, parent, false);
                // Type 1 inflates the news carousel layout but builds a CabCardHolder, which also
                // receives the context.
                holder = new CabCardHolder(context, this, item, tracker, actions, subscriber);
                break;
            case 0:
                item = inflater.inflate(R2.layout.tz_pnr_feed_item_card, parent, false);
                holder = new PnrFeedCardView(context, this, item, tracker, actions, subscriber);
                break;
            case 17:
                item = inflater.inflate(R2.layout.tz_referral_feed_item_card, parent, false);
                holder = new ReferralFeedCard(this, item, tracker, actions, subscriber);
                break;
            case 2:
                item = inflater.inflate(R2.layout.tz_movie_feed_item_card, parent, false);
                holder = new MovieFeedCardView(this, item, tracker, actions, subscriber);
                break;
            case 3:
                item = inflater.inflate(R2.layout.tz_flight_feed_item_card, parent, false);
                holder = new FlightCardView(context, this, item, tracker, actions, subscriber);
                break;
            case 4:
                item = inflater.inflate(R2.layout.tz_deal_feed_item_card, parent, false);
                holder = new DealCardView(this, item, tracker, actions, subscriber);
                break;
            case 5:
                item = inflater.inflate(R2.layout.tz_setting_feed_item_card, parent, false);
                holder = new SettingsFeedCardView(this, item, tracker, actions, subscriber);
                break;
            case 6:
                item = inflater.inflate(R2.layout.tz_dnd_feed_item_card, parent, false);
                holder = new DndCardView(this, item, tracker, actions, subscriber);
                break;
            case 7:
                item = inflater.inflate(R2.layout.tz_movie_reminder_feed_item_card, parent, false);
                holder = new MovieReminderCardView(this, item, tracker, actions, subscriber);
                break;
            case 8:
                item = inflater.inflate(R2.layout.tz_cabs_feed_item_card, parent, false);
                holder = new CabCardView(this, item, tracker, actions, subscriber);
                break;
            case 9:
                item = inflater.inflate(R2.layout.tz_weather_feed_item_card, parent, false);
                holder = new WeatherCardView(this, item, tracker, actions, subscriber);
                break;
            case 10:
                item = inflater.inflate(R2.layout.tz_air_pollution_feed_item_card, parent, false);
                holder = new AirPollutionFeedCard(context, this, item, tracker, actions, subscriber);
                break;
            case 12:
                item = inflater.inflate(R2.layout.tz_feed_cricket_item_card, parent, false);
                holder = new CricketCardView(this, item, tracker, actions, subscriber);
                break;
            case 13:
                item = inflater.inflate(R2.layout.tz_feed_football_item_card, parent, false);
                holder = new FeedFootballCardView(this, item, tracker, actions, subscriber);
                break;
            case 14:
                item = inflater.inflate(R2.layout.tz_tv_show_feed_item_card, parent, false);
                holder = new TvShowReminderCardView(this, item, tracker, actions, subscriber);
                break;
            case 15:
                item = inflater.inflate(R2.layout.tz_rate_feed_item_card, parent, false);
                holder = new RateCardFeedView(this, item, tracker, actions, subscriber);
                break;
            case 18:
            case 22:
                item = inflater.inflate(R2.layout.tz_banner_feed_item_card, parent, false);
                holder = new BannerCardView(this, item, tracker, actions, subscriber);
                break;
            case 19:
                item = inflater.inflate(R2.layout.tz_media_feed_item_card, parent, false);
                holder = new MediaFeedCardView(this, item, tracker, actions, subscriber);
                break;
            case 20:
                item = inflater.inflate(R2.layout.tz_horoscope_feed_item_card, parent, false);
                holder = new CabCardPresenter(this, item, tracker, actions, subscriber);
                break;
            case 21:
                item = inflater.inflate(R2.layout.tz_grid_feed_item_card, parent, false);
                holder = new GridFeedCard(this, item, tracker, actions, subscriber);
                break;
            case 23:
                item = inflater.inflate(R2.layout.tz_feed_data_balance_card, parent, false);
                // The adapter is passed twice, as click listener and as DataBalanceCallback, so
                // this card's interactions reach onInteraction and then Listener.onEmpty.
                holder = new DataBalanceCardViewHolder(context, this, item, tracker, actions, subscriber, this);
                break;
            case 25:
                item = inflater.inflate(R2.layout.tz_hot_deals_feed_item_card, parent, false);
                holder = new HotDealsCardView(this, item, tracker, actions, subscriber);
                break;
            case 27:
                item = inflater.inflate(R2.layout.tz_grid_food_item_card, parent, false);
                holder = new FoodGridFeedCard(this, item, tracker, actions, subscriber);
                break;
            default:
                break;
        }
        // An unmatched type is only logged; the null holder is still returned to RecyclerView.
        if (holder == null) {
            Logger.log((Object) "null return no view.");
        }
        return holder;
    }

    public void bindViewHolder(FeedCardView holder, int position) {
        // The position must lie inside the list, or get throws IndexOutOfBoundsException.
        Feed model = items.get(position);
        holder.bind(model);
    }

    public void detachViewHolder(FeedCardView holder) {
        // The parent's detach handling runs first, then the card's blinking is stopped.
        super.onViewDetachedFromWindow(holder);
        holder.stopBlinking();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The card type doubles as the view type, so RecyclerView only reuses a holder for cards
        // of the same type.
        return items.get(position).cardType;
    }

    @NonNull
    public List<Feed> getItems() {
        return items;
    }

    @UiThread
    public synchronized void setItems(List<Feed> items) {
        // Clearing and refilling keeps the same final list object; a full refresh follows because
        // no per-item difference is computed.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Method to remove card from adapter at particular position.
     *
     * @param position index of card to be removed.
     */
    @Override
    public void onCardClicked(int position) {
        // Analytics come first and depend on card type: 1 sends a news swipe with its category, 15
        // posts a rating dismissal and a click event, 17 sends a referral swipe, any other type
        // the generic swipe event.
        Feed feed = items.get(position);

        if(feed.cardType == 1){
            trackNewsSwipe((NewsFeed)feed);
        } else if(feed.cardType == 15) {
            RateCardFeed card = (RateCardFeed) feed;
            // The ratings request carries screen "feed", action "dismissed" and the card's
            // ratingCardId.
            postRating("feed", "dismissed", ((RateCardFeed) feed).data.ratingCardId);
            ClickEvents.EventBuilder pushClickBuilderFullDetails = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            pushClickBuilderFullDetails
                    .setEventCategory("feed")
                    .setEventDescFromResource(R2.StringIds.tz_ratings_play_store_dialogue_dissmissed)
                    .setScreen("feed")
                    .setDesc2(String.valueOf(card.data.ratingCardId));
            ClickEvents.sendBasicClick(pushClickBuilderFullDetails);

        } else if (feed.cardType == 17) {
            trackCardSwipe(feed.cardType, R2.StringIds.tz_home_referral_swipe);
        } else {
            trackCardSwipe(feed.cardType, R2.StringIds.tz_home_card_swipe);
        }

        // Type 8 sends an extra cabs event on top of the generic swipe already sent above.
        if(feed.cardType == 8) {
            ClickEvents.EventBuilder pushClickBuilderFullDetails = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            pushClickBuilderFullDetails.setEventCategory("cabs");
            pushClickBuilderFullDetails.setEventDescFromResource(R2.StringIds.tz_cabs_home_card_swiped);
            // The city is added as desc2 only when a location exists and its city is non-empty;
            // otherwise the event goes out without it.
            if(UserManager.getInstance().getLocation() != null && !TextUtils.isEmpty(UserManager.getInstance().getLocation().city)) {
                pushClickBuilderFullDetails.setDesc2(UserManager.getInstance().getLocation().city);
            }
            ClickEvents.sendBasicClick(pushClickBuilderFullDetails);
        }
        // The handler hears the card's type, id and inner ids before removal; removeCard then
        // reports the removed Feed itself.
        tracker.update(feed.cardType, feed.cardId(), feed.listIdsWithInCard());
        removeCard(position);
    }

    /**
     * category is the card type, sent as content, and payload is the string resource used for the
     * event description.
     */
    private void trackCardSwipe(int category, int payload) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder
            .setEventCategory("feed")
            .setEventDescFromResource(payload)
            .setScreen("feed")
            .setContent(String.valueOf(category));
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Returns the first card matching both type and data id, else the first card of that type,
     * else NO_POSITION. Example: cards [type 2 id 5, type 2 id 9]; lookup (2, 9) gives 1, (2, 7)
     * falls back to 0, (3, 7) gives NO_POSITION.
     */
    public int findCardPosition(int cardType, int movieId) {
        int index = RecyclerView.NO_POSITION;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Feed feed = items.get(i);
                // getData() is read on every card of the requested type until a match, so each
                // such card needs non-null data.
                if (feed.cardType == cardType && feed.getData().id == movieId) {
                    index = i;
                    break;
                }
            }
            if (index == RecyclerView.NO_POSITION) {
                for (int i = 0; i < items.size(); i++) {
                    Feed feed = items.get(i);
                    if (feed.cardType == cardType) {
                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Matches on type only and returns the first hit, or NO_POSITION when no card has that type.
     */
    public int indexOfCardType(int cardType) {
        int index = RecyclerView.NO_POSITION;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).cardType == cardType) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * The index must be in range, or the list removal throws before any notification is sent.
     */
    public synchronized void removeCard(int index) {
        Feed removed = items.remove(index);
        tracker.update(removed);
        // A single removal notification lets RecyclerView animate just that card out.
        notifyItemRemoved(index);
        // One second later, on the main thread, a full refresh rebinds every remaining holder, so
        // cards that shifted up are bound against their new positions; completion and errors are
        // ignored.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        notifyDataSetChanged();
                    }
                });
        // Checked right after removal rather than after the timer, so the reload request goes out
        // immediately when the last card is removed.
        if (items.size() == 0) {
            emptyListener.reload();
        }
    }

    /**
     * Swaps in the new feed at the first card whose type and data id both match; with no match the
     * list is unchanged and nothing is notified.
     */
    public synchronized void replaceCard(Feed feed) {
        for (int i = 0; i < items.size(); i++) {
            Feed card = items.get(i);
            if (feed.cardType == card.cardType && feed.getData().id == card.getData().id) {
                // Removing and inserting at the same index keeps every other position unchanged,
                // so a single item-changed notification is enough.
                items.remove(i);
                items.add(i, feed);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public synchronized void replaceCardAt(int index, Feed feed) {
        // An index at or past the end, or a null feed, is ignored; a feed whose type differs from
        // the card at that index is also ignored.
        if (items.size() <= index || feed == null) {
            return;
        }
        Feed card = items.get(index);
        if (feed.cardType == card.cardType) {
            items.remove(index);
            items.add(index, feed);
            notifyItemChanged(index);
        }
    }

    /**
     * Replaces the first card of the same type regardless of id and returns its index, or -1 if
     * none. Example: types [4, 9, 9] with a new type 9 feed replaces position 1 and returns 1.
     */
    public synchronized int replaceCardOfType(Feed feed) {
        for (int i = 0; i < items.size(); i++) {
            Feed card = items.get(i);
            if (feed.cardType == card.cardType) {
                items.remove(i);
                items.add(i, feed);
                notifyItemChanged(i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Fire-and-forget: builds a request from the three arguments, submits and observes it on the
     * io scheduler, and only logs the outcome; the caller gets nothing back.
     */
    public static void postRating(String screen, String action, int cardId) {
        RatingRequest request = new RatingRequest();
        request.action = action;
        request.screen = screen;
        request.cardId = cardId;
        ZalretoApplication.getInstance()
                .component()
                .getRatingsApi()
                .submitRating(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "completed the life cycle subscription");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log((Object) "on error of posting response");
                    }

                    @Override
                    public void onNext(Object o) {
                        Logger.log((Object) "successfully posted the response");
                    }
                });
    }

    /**
     * desc1 holds the first news item's categoryId when the news list is non-empty, otherwise the
     * feed data's own id; content is always "1", the news card type.
     */
    private void trackNewsSwipe(NewsFeed feed) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder
            .setEventCategory("feed")
            .setEventDescFromResource(R2.StringIds.tz_home_card_swipe)
            .setScreen("feed")
            .setContent(String.valueOf(1))
            .setDesc1(String.valueOf(feed.data.news != null && !feed.data.news.isEmpty() ? feed.data.news.get(0).categoryId : feed.data.id));
        ClickEvents.sendBasicClick(builder);
    }

    @Override
    public void onInteraction() {
        listener.onEmpty();
    }
}
