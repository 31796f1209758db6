/*
 * Shows the news listing as a RecyclerView of BaseResponse items, where each item picks its layout
 * and holder through its viewType. setItems appends a footer progress item and appendItems re-adds
 * it, so it stays last, and insertAd places ads before it. Holders for the banner, flash and
 * swipe-card rows are kept in fields when created, so pauseBanner, resumeBanner, destroy and
 * setAdRequestData can reach them. The last bound flash and poll items are remembered so that
 * removeFlash and removePoll can drop them. One CompositeSubscription is shared with the
 * swipe-card and banner holders.
 */
package com.valvaro.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.valvaro.news.R;
import com.valvaro.news.data.FeedItemHolder;
import com.valvaro.news.model.AdResponse;
import com.valvaro.news.model.BaseResponse;
import com.valvaro.news.model.EmptyResponse;
import com.valvaro.news.model.SourceResponse;
import com.valvaro.news.model.StatusResponse;
import com.valvaro.news.model.TextImageResponse;
import com.valvaro.news.view.BannerHolder;
import com.valvaro.news.view.BannerViewHolder;
import com.valvaro.news.view.BaseViewHolder;
import com.valvaro.news.view.DealsCarouselViewHolder;
import com.valvaro.news.view.EmptyCardHolder;
import com.valvaro.news.view.FlashArticleViewHolder;
import com.valvaro.news.view.GalleryViewHolder;
import com.valvaro.news.view.NewsArticleHolder;
import com.valvaro.news.view.NewsStoryViewHolder;
import com.valvaro.news.view.SimpleNewsViewHolder;
import com.valvaro.news.view.SwipeCardHolder;
import com.valvaro.news.view.VideoViewHolder;
import com.valvaro.news.view.chips.DfpAdViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private final List<BaseResponse> items = new ArrayList();
    private final rx.Observable<FeedItemHolder> itemClicks;
    private BannerViewHolder bannerHolder;
    private rx.subjects.PublishSubject<Boolean> bannerVisible;
    private rx.subjects.PublishSubject<Boolean> swipeVisible;
    private EmptyResponse footerItem;
    private TextImageResponse flashItem;
    private Context context;
    private android.support.v4.app.FragmentManager fragmentManager;
    private StatusResponse pollItem;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private FlashArticleViewHolder flashHolder;
    private SwipeCardHolder swipeCardHolder;
    private SourceResponse promoItem;
    private int viewMode;
    private final String tag = NewsAdapter.class.getSimpleName();

    public NewsAdapter(Context context, int viewMode, rx.subjects.PublishSubject<Boolean> bannerVisible, android.support.v4.app.FragmentManager fragmentManager, rx.subjects.PublishSubject<Boolean> swipeVisible) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerItem = new EmptyResponse();
        this.viewMode = viewMode;
        this.bannerVisible = bannerVisible;
        this.fragmentManager = fragmentManager;
        this.swipeVisible = swipeVisible;
        itemClicks = rx.Observable.create(new rx.Observable.OnSubscribe<FeedItemHolder>() {
            @Override
            public void call(rx.Subscriber<? super FeedItemHolder> subscriber) {
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(BaseViewHolder holder, int position) {
        BaseResponse item = items.get(position);
        holder.bind(item);
        if (item instanceof TextImageResponse) {
            flashItem = (TextImageResponse) item;
        }
        if (item instanceof StatusResponse) {
            pollItem = (StatusResponse) item;
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void removeFooter() {
        // The footer is the last item, so after the removal the size equals its old index: 11
        // items with the footer at 10 leave 10 and notify position 10.
        if (items.remove(footerItem)) {
            notifyItemRemoved(items.size());
        }
    }

    public void removeFlash() {
        // Before any TextImageResponse is bound, flashItem is null, and contains(null) is false
        // unless the list holds a null.
        if (items.contains(flashItem)) {
            Logger.log(tag, "removing flash from listing");
            items.remove(flashItem);
            notifyDataSetChanged();
        }
    }

    public void removePoll() {
        if (items.contains(pollItem)) {
            items.remove(pollItem);
            notifyDataSetChanged();
        }
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Cases 18 to 20 are the ad types that insertAd assigns. A type with no case leaves holder
        // null, which is logged below and returned as it is.
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.tz_footer_progress_bar, parent, false);
                holder = new EmptyCardHolder(view, viewMode);
                break;
            }
            case 1: {
                View view = inflater.inflate(R.layout.tz_news_article, parent, false);
                holder = new NewsStoryViewHolder(context, view, viewMode);
                break;
            }
            case 2: {
                View view = inflater.inflate(R.layout.tz_news_photo, parent, false);
                holder = new GalleryViewHolder(view, viewMode);
                break;
            }
            case 3: {
                View view = inflater.inflate(R.layout.tz_news_video, parent, false);
                holder = new VideoViewHolder(view, viewMode);
                break;
            }
            case 4: {
                View view = inflater.inflate(R.layout.tz_news_horizontal_list, parent, false);
                holder = new DealsCarouselViewHolder(view, context, viewMode);
                break;
            }
            case 5: {
                View view = inflater.inflate(R.layout.tz_news_banner, parent, false);
                holder = new BannerViewHolder(view, viewMode, bannerVisible);
                // Kept for pauseBanner, resumeBanner and destroy. A later banner row replaces this
                // reference, so only the newest banner holder is reached.
                bannerHolder = (BannerViewHolder) holder;
                break;
            }
            case 6: {
                View view = inflater.inflate(R.layout.tz_news_poll, parent, false);
                holder = new SimpleNewsViewHolder(view, viewMode);
                break;
            }
            case 13: {
                View view = inflater.inflate(R.layout.tz_flash_subscription_listing, parent, false);
                holder = new FlashArticleViewHolder(view, context, viewMode);
                flashHolder = (FlashArticleViewHolder) holder;
                break;
            }
            case 14: {
                View view = inflater.inflate(R.layout.tz_news_swipe_card_test, parent, false);
                holder = new SwipeCardHolder(view, context, viewMode, fragmentManager, subscriptions);
                swipeCardHolder = (SwipeCardHolder) holder;
                // Emits false on swipeVisible each time a swipe-card row is created.
                swipeVisible.onNext(false);
                break;
            }
            case 16: {
                View view = inflater.inflate(R.layout.tz_news_swipe_card_banner_item, parent, false);
                holder = new BannerHolder(view, viewMode, context, subscriptions);
                break;
            }
            case 17: {
                View itemView = inflater.inflate(R.layout.tz_horoscope_in_news_listing, parent, false);
                holder = new NewsArticleHolder(itemView, context, viewMode, this);
                break;
            }
            case 18: {
                View itemView = inflater.inflate(R.layout.tz_item_news_list_dfp_ad, parent, false);
                holder = new DfpAdViewHolder(itemView, context, viewMode, this);
                break;
            }
            case 19: {
                View itemView = inflater.inflate(R.layout.tz_dfp_item_news_photo, parent, false);
                holder = new DfpAdViewHolder(itemView, context, viewMode, this);
                break;
            }
            case 20: {
                View itemView = inflater.inflate(R.layout.tz_dfp_item_news_video, parent, false);
                holder = new DfpAdViewHolder(itemView, context, viewMode, this);
                break;
            }
        }
        if (holder == null) {
            Logger.log("newsv5", "null return no view for viewtype:" + viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public synchronized void setItems(List<BaseResponse> list) {
        // The footer is added after the copied list, so it is the last row; the whole list is then
        // redrawn.
        items.clear();
        items.addAll(list);
        items.add(footerItem);
        if (promoItem != null) {
            list.add(1, promoItem);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleViewHolder((BaseViewHolder) holder);
    }

    public synchronized void appendItems(List<BaseResponse> list) {
        try {
            // The footer is taken out first and re-added after the new items so it stays last. For
            // 5 articles plus the footer, the removal leaves 5, size is 5, and adding 3 items and
            // the footer gives 9 items and a range insert of 4 rows at 5.
            removeFooter();
            int size = items.size();
            items.addAll(list);
            items.add(footerItem);
            notifyItemRangeInserted(size, list.size() + 1);
        } catch (Exception e) {
            Logger.log("newsv5", e);
        }
    }

    public synchronized void prependItems(List<BaseResponse> list) {
        // New rows go above the existing ones, and the footer stays last.
        items.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    /**
     * pauseBanner calls onStop and resumeBanner calls onStart on the banner holder, in that
     * pairing.
     */
    public void pauseBanner() {
        // bannerHolder is set only when a view type 5 row is created, so both calls do nothing
        // before that.
        if (bannerHolder != null) {
            bannerHolder.onStop();
        }
    }

    public void resumeBanner() {
        if (bannerHolder != null) {
            bannerHolder.onStart();
        }
    }

    public void destroy() {
        // Passes the shared composite to NetworkModule.disposeSubscription, then calls into the
        // banner and flash holders if they were created.
        NetworkModule.disposeSubscription(subscriptions);
        if (bannerHolder != null) {
            bannerHolder.onResume();
        }
        if (flashHolder != null) {
            flashHolder.onRecycle();
        }
    }

    public void recycleViewHolder(BaseViewHolder holder) {
        // The base hook is called here explicitly because onViewRecycled delegates to this method.
        // For story rows, Glide.clear cancels any pending image load into sentimentView before the
        // view is reused.
        super.onViewRecycled(holder);
        if (holder instanceof NewsStoryViewHolder) {
            Glide.clear(((NewsStoryViewHolder) holder).sentimentView);
        }
    }

    public void insertAd(NativeCustomTemplateAd data, int itemViewType) {
        // When the list is empty, the call only logs and the ad is dropped.
        if (StringUtils.isEmptyList(items)) {
            Logger.log(tag, "no news Item");
        } else {
            Logger.log(tag, "itemViewType= " + itemViewType);
            AdResponse adResponse = new AdResponse();
            adResponse.data = adResponse.new AdData();
            int viewType;
            // Feed row type 2 (photo) maps to ad type 19 and type 3 (video) maps to ad type 20,
            // each with its own sourceScreen. Anything else becomes the plain ad type 18. These
            // values match the DfpAdViewHolder cases in inflateViewHolder.
            if(itemViewType == 2) {
                viewType = 19;
                adResponse.data.sourceScreen = "news_photo_list_item";
            } else if(itemViewType == 3) {
                viewType = 20;
                adResponse.data.sourceScreen = "news_video_list_item";
            } else {
                viewType = 18;
                adResponse.data.sourceScreen = "news_home_list";
            }
            adResponse.data.adData = data;
            adResponse.data.image = new BaseResponse.Image();
            // Each field is read from the native ad by key through AdExploreMapper, and position
            // comes from the ad's "position" text.
            adResponse.data.image.url = AdExploreMapper.getImageUrl(data);
            adResponse.data.title = AdExploreMapper.getTextOrNull("title", data);
            adResponse.data.link = AdExploreMapper.getTextOrNull("deep_link", data);
            adResponse.data.couponCode = AdExploreMapper.getTextOrNull("coupon_code", data);
            adResponse.data.actionLabel = AdExploreMapper.getTextOrNull("action_name", data);
            adResponse.data.position = AdExploreMapper.getTextAsInt("position", data);
            adResponse.viewType = viewType;

            int index;
            // A position past the end is clamped to size - 1, which puts the ad just before the
            // last row, the footer: with 8 items, position 20 gives index 7 and the footer moves
            // to 8. A position inside the list is used as it is, and there is no lower bound, so a
            // negative value makes items.add throw.
            if (adResponse.data.position >= items.size()) {
                index = items.size() - 1;
            } else {
                index = adResponse.data.position;
            }
            items.add(index, adResponse);
            notifyItemInserted(index);
            // Tracking reports the ad's requested position, not the clamped index.
            DfpAdHelper.trackDfpAdAdded(adResponse.data.position, adResponse.data.sourceScreen, AdExploreMapper.getTextOrNull("order_id", data), AdExploreMapper.getTextOrNull("line_item_id", data), AdExploreMapper.getTextOrNull("creative_id", data), false);
        }
    }

    public void setAdRequestData(AdRequestData adRequestData) {
        // The data is forwarded only once a swipe-card row (view type 14) has been created; data
        // passed in before that is not kept.
        if(!StringUtils.isNull(swipeCardHolder)) {
            swipeCardHolder.setAdRequest(adRequestData);
        }
    }
}
