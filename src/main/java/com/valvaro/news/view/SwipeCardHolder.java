/*
 * Hosts a FlipView of swipe cards backed by a SwipeCardAdapter that is rebuilt on each bind.
 * Flipping near the end fetches the next page from NewsService, using the last item's timestamp
 * and id as a cursor. canLoadMore stops requests from overlapping, and pageNumber tracks the
 * newest page. A back-to-top stream from the adapter either refreshes the first page or flips back
 * to it. A native DFP ad is requested with each page load, and the resulting promo card is
 * inserted right away or when the next page arrives.
 */
package com.valvaro.news.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.R;
import com.valvaro.news.adapter.SwipeCardAdapter;
import com.valvaro.news.flipview.FlipView;
import com.valvaro.news.flipview.OverFlipMode;
import com.valvaro.news.model.BaseResponse;
import com.valvaro.news.model.SwipeCard;
import com.valvaro.news.di.NewsService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;

import static com.zalreto.dfp.AdExploreMapper.getImageUrl;
import static com.zalreto.dfp.AdExploreMapper.getTextAsInt;
import static com.zalreto.dfp.AdExploreMapper.getTextOrNull;
import static com.zalreto.utilities.CommonUtils.isEmptyList;
import static com.zalreto.utilities.CommonUtils.isNull;

public class SwipeCardHolder extends BaseViewHolder<SwipeCard> implements FlipView.OnFlipListener {


    static final String TAG = SwipeCardHolder.class.getSimpleName();

    /**
     * How many cards from the end the next page is requested.
     */
    private static final int PREFETCH_THRESHOLD = 5;

    Context context;

    SwipeCardAdapter cardAdapter;

    FlipView flipView;

    /**
     * Page of the newest loaded batch; only flips onto cards of this page can trigger loading.
     */
    int pageNumber;

    /**
     * False while a page request is in flight and after the server returns no more cards; set true
     * again on success or failure.
     */
    boolean canLoadMore = true;


    private CompositeSubscription subscriptions;

    private android.support.v4.app.FragmentManager fragmentManager;

    private View overlayLayout;

    private NewsService feedService;

    /**
     * Ad built from the latest DFP response and not yet inserted; null when none is pending.
     */
    SwipeCard.PromoCard adCard;


    public SwipeCardHolder(View itemView, Context context, int type, android.support.v4.app.FragmentManager fragmentManager, CompositeSubscription subscriptions) {
        super(itemView, type);
        this.context = context;
        this.subscriptions = subscriptions;
        this.fragmentManager = fragmentManager;
        flipView = (FlipView) itemView.findViewById(R.id.flip_view);
        overlayLayout = itemView.findViewById(R.id.overlay_layout);
        feedService = NewsApplication.getInstance().component().newsService();
    }

    @Override
    public void bind(SwipeCard swipeCards)
    {
        super.bind(swipeCards);
        pageNumber = swipeCards.pageNumber;
        // A new adapter is made on each bind, so cards loaded for a previous binding are not
        // carried over.
        cardAdapter = new SwipeCardAdapter(context, swipeCards, subscriptions, type);
        flipView.setOverFlipMode(OverFlipMode.GLOW);
        flipView.setAdapter(cardAdapter);
        flipView.setOnFlipListener(this);
        overlayLayout.setVisibility(View.GONE);
        cardAdapter.notifyDataSetChanged();
        setupOverlay();
        subscribeToCards();
    }


     private void subscribeToCards()
    {
        Subscription s1 = cardAdapter.getBackToTopSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> {
                    // Position 0 means the list is already at the top, so the request refreshes
                    // the first page instead of flipping.
                    if (position == 0) {
                        // request more horoscope stuff
                        loadHoroscope();
                    } else if (position > 4) {
                        // Jumping to page 4 without animation first means the smooth flip covers
                        // at most four pages; from page 20 it animates only 4 to 0.
                        flipView.flipTo(4);
                        flipView.smoothFlipTo(0);
                    } else {
                        flipView.smoothFlipTo(0);
                    }
                }, throwable -> logError(throwable));

        subscriptions.add(s1);
    }

    static void logError(Throwable throwable) {
        Logger.log(TAG, (Object) throwable);
    }

    final void loadHoroscope() {

        int reqCount = PreferenceStore.getInstance().getInt("request_count_for_horoscope", 0);

        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("reqc", String.valueOf(reqCount));
        queryMap.put("articleId", "0");

        Subscription s1 = ObservableSchedulers.applyMainThreadSchedulers(feedService.getNews(type, queryMap))
                .subscribe((responses) -> {

                    SwipeCard swipeCards = (SwipeCard) responses[0];
                    SwipeCard.CardListData data = swipeCards.getData();
                    // A matching first id means nothing new, so the list is kept. Otherwise the
                    // cards are replaced and paging restarts from the returned page.
                    if (cardAdapter.getCards().get(0).id.equals(data.items.get(0).id)) {
                        ZalretoApplication.getInstance().showToast(context.getResources().getString(R.string.tz_upto_date));
                    } else {
                        cardAdapter.clearCards();
                        pageNumber = swipeCards.pageNumber;
                        cardAdapter.addCards(data.items);
                        cardAdapter.setSwipeCard(swipeCards);
                        canLoadMore = true;

                        ZalretoApplication.getInstance().showToast(context.getResources().getString(R.string.tz_feed_refreshed));
                    }


                },throwable -> {
                    Logger.log(TAG, (Object) throwable);
                    ZalretoApplication.getInstance().showToastWithInternetHandling(context.getResources().getString(R.string.tz_no_internet_connection));



                });

        subscriptions.add(s1);

    }

    private void setupOverlay() {

        // Overlay setup
        boolean alreadyShown = PreferenceStore.getInstance().getBoolean("is_swipe_card_overlay_shown", false);
        // The flag is written as soon as the overlay is shown, so it appears only on the first
        // bind, even if it is never touched.
        if (!alreadyShown) {
            overlayLayout.setVisibility(View.VISIBLE);
            PreferenceStore.getInstance().putBoolean("is_swipe_card_overlay_shown", true);
        } else {
            overlayLayout.setVisibility(View.GONE);
        }

        overlayLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                overlayLayout.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so the gesture can still reach
                // other handlers.
                return false;
            }
        });
    }

    @Override
    public void onPageFlipped(FlipView flipView, int position, long itemId) {


        if (cardAdapter != null) {
            SwipeCard.Card card = cardAdapter.getCard(position);
            if (card.id != null) {
                trackFlipCard(card.id);
            }
        }

        Logger.log(TAG, " position " + position + " ID : " + itemId);
        // With 20 cards the boundary is 15, so flipping to position 15 loads more if that card is
        // from the newest page. Fewer than 5 cards makes this negative, so any flip loads. Exactly
        // 5 makes it 0, which leaves only the last-card branch.
        int remainingCardLength = cardAdapter.getCards().size() - PREFETCH_THRESHOLD;
        if (canLoadMore && remainingCardLength < 0) {
            loadNextPage();
        }
        else if (canLoadMore && remainingCardLength > 0 && position == remainingCardLength) {
            if (cardAdapter.getCards().get(position).page == pageNumber)
                loadNextPage();

        }
        else if (flipView.getCurrentPage() == cardAdapter.getCards().size() - 1 && canLoadMore) {
            if (cardAdapter.getCards().get(position).page == pageNumber)
                loadNextPage();
        }
    }

    private void loadNextPage() {
        // Load Some more cards if available!
        SwipeCard.CardListData data = cardAdapter.getSwipeCard().getData();
        if (data != null && !isEmptyList(data.items)) {
            // Cleared before the request, so further flips cannot start a second load.
            canLoadMore = false;
            requestAd();
            // Drops any ad still pending from the previous page; the new ad's callback may set it
            // again later.
            adCard = null;
            NewsService feedService = NewsApplication.getInstance().component().newsService();
            HashMap<String, String> queryMap = new HashMap<>();
            // The cursor is the last fetched item's timestamp and id, with pg one past its page,
            // so after page 2 this asks for pg 3.
            queryMap.put("timestamp", String.valueOf(data.items.get(data.items.size() - 1).createdAt));
            queryMap.put("dir", String.valueOf(0));
            queryMap.put("pg", String.valueOf(cardAdapter.getSwipeCard().pageNumber + 1));

            String id = data.items.get(data.items.size() - 1).id;

            Subscription s1 = ObservableSchedulers.applyMainThreadSchedulers(feedService.getSwipeCards(type, id, queryMap))
                    .subscribe(cards -> {
                        if (cards != null &&
                                cards[0] != null &&
                                cards[0].getData() != null &&
                                !isEmptyList(cards[0].getData().items)) {
                            pageNumber = cards[0].pageNumber;
                            cardAdapter.addCards(cards[0].getData().items);
                            cardAdapter.setSwipeCard(cards[0]);
                            canLoadMore = true;

                            // An ad that arrived before this page is placed relative to the newly
                            // appended batch.
                            if(adCard!=null) insertAdCard(cards[0].getData().items.size());

                        } else {

                            // An empty or missing page appends a terminal card of view type 15 and
                            // stops paging for this binding.
                            SwipeCard.Card card =  new SwipeCard.Card(true);
                            card.viewType = 15;
                            cardAdapter.addCard(card);
                            // No more data ! stop it !
                            canLoadMore = false;
                        }

                    }, throwable -> {
                        Logger.log(TAG, "Error in page data fetched" + throwable);
                        // Failure re-enables loading, so a later flip retries the same cursor.
                        canLoadMore = true;
                    });
            subscriptions.add(s1);
        }
    }



    private void trackFlipCard(String cardId) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("news")
                .setEventDescFromResource(R.string.tz_news_story_detail_view_shown)
                .setContent(String.valueOf(type))
                .setDesc1(cardId)
                .setDesc2("news")
                .setDesc3("flip_card");
        // The event is only sent when AppUtils.isMobileEndsWith4() returns true.
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.sendBasicClick(builder);
        }
    }

    private AdRequestData adRequestData;
    /**
     * True from setAdRequest until an ad is inserted; while set, the ad's position is an absolute
     * index in the card list.
     */
    private boolean requested;

    public void setAdRequest(AdRequestData requestData)
    {
        this.adRequestData = requestData;
        this.requested = true;
        requestAd();
    }

    public void requestAd()
    {
        if(!isNull(adRequestData))
        {

            // Page number and card count at request time let buildAdCard tell whether a page was
            // appended while the ad loaded.
            final int tempFdkPn = pageNumber;
            final int tempfdkCount = cardAdapter.getCount();
            Subscription nativeAd = DfpAdHelper.requestNativeAd(adRequestData.adData.get(0),adRequestData.dfpProjectId, "6")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((holder) -> {
                        if(holder != null && cardAdapter != null)
                        {
                            buildAdCard(holder.nativeAd,tempFdkPn,tempfdkCount);
                        }

                    }, (throwable -> Logger.log(TAG,throwable.getMessage())));


            subscriptions.add(nativeAd);
        }

    }

    private void buildAdCard(NativeCustomTemplateAd adData,int tempFdkPn,int tempfdkCount)
    {
        adCard =  new SwipeCard.PromoCard();
        adCard.dfpAdData = adData;
        adCard.image = new BaseResponse.Image();
        adCard.image.url = getImageUrl(adData);
        adCard.title = getTextOrNull("title",adData);
        adCard.description = getTextOrNull("description",adData);
        adCard.deepLink = getTextOrNull("deep_link",adData);
        adCard.couponCode = getTextOrNull("coupon_code",adData);
        adCard.actionName = getTextOrNull("action_name",adData);
        adCard.position = getTextAsInt("position",adData);
        adCard.viewType = 17;
        adCard.page = pageNumber;
        // Inserted now if loading is allowed and either the first ad is pending or a newer page
        // arrived meanwhile. For example, an ad requested at page 1 with 20 cards and answered at
        // page 2 with 30 cards goes into the last 10. Otherwise it waits for the next successful
        // page.
        if(canLoadMore && (requested || (tempFdkPn < pageNumber && tempfdkCount < cardAdapter.getCount())))
        {

            insertAdCard(cardAdapter.getCount()-tempfdkCount);
        }

    }

    private void insertAdCard(int appendedListSize)
    {
        if(!isNull(cardAdapter) && (requested || appendedListSize > 0))
        {
            int currentCardAdapterPosition = cardAdapter.getCards().size();
            int pos;
            if(requested)
            {
                pos = adCard.position;
            }
            else
            {
                // The position is relative to the appended batch: with 30 cards, 10 appended and
                // ad position 3, this gives 20 + 3 = 23.
                pos = (currentCardAdapterPosition-appendedListSize)+adCard.position;
            }

            int insertAt;
            // Positions at or past the end fall back to appending, which keeps the index valid for
            // add.
            if(currentCardAdapterPosition > pos)
            {
                insertAt = pos;
            }
            else{
                insertAt = currentCardAdapterPosition;
            }

            Logger.log(TAG,"appendedListSize= "+appendedListSize);
            Logger.log(TAG,"ad position from server= "+adCard.position+" list size= "+currentCardAdapterPosition+" expectedPos= "+pos +" adding at= "+insertAt);

            SwipeCard.CardListData data =  cardAdapter.getSwipeCard().getData();
            // The ad takes its createdAt and id from the last item of the newest fetched batch.
            adCard.createdAt = data.items.get(data.items.size() -1).createdAt;
            adCard.id = data.items.get(data.items.size()-1).id;
            cardAdapter.getCards().add(insertAt,adCard);
            cardAdapter.notifyDataSetChanged();
            DfpAdHelper.trackDfpAdAdded(adCard.position,"news_topstories_flip",getTextOrNull("order_id",adCard.dfpAdData),getTextOrNull("line_item_id",adCard.dfpAdData),getTextOrNull("creative_id",adCard.dfpAdData),false);
            // Clearing both means each ad is inserted at most once, and later ads use relative
            // placement.
            adCard = null;
            requested = false;
        }

    }
}
