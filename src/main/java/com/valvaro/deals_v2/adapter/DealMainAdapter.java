/*
 * Drives the deals landing list as one mixed RecyclerView: each DealMainData row carries a type
 * that getItemViewType returns unchanged, and createDealHolder turns that type into an inflated
 * layout plus a matching BaseDealMainHolder subclass that bindViewHolder fills. Rows are appended
 * and removed through helper methods that keep loaders, progress rows and footers at the tail of
 * dealItems. Three PublishSubjects are created once in the constructor, handed to the holders that
 * emit on them, and exposed to callers for subscription. The append methods do not notify the
 * adapter while most tail removals do, so appended rows appear only after a notify call made
 * elsewhere.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.deals_v2.adapter.holder.BannerListViewHolder;
import com.valvaro.deals_v2.adapter.holder.BannerViewHolder;
import com.valvaro.deals_v2.adapter.holder.BaseDealMainHolder;
import com.valvaro.deals_v2.adapter.holder.DealCardHolder;
import com.valvaro.deals_v2.adapter.holder.DealCardViewHolder;
import com.valvaro.deals_v2.adapter.holder.DealCategoryViewHolder;
import com.valvaro.deals_v2.adapter.holder.DealCollectionViewHolder;
import com.valvaro.deals_v2.adapter.holder.DealMainFooterHolder;
import com.valvaro.deals_v2.adapter.holder.DealMainLandingHolder;
import com.valvaro.deals_v2.adapter.holder.DealMainSimpleTitleHolder;
import com.valvaro.deals_v2.adapter.holder.DealMainTitleHolder;
import com.valvaro.deals_v2.adapter.holder.EmptyDealMainHolder;
import com.valvaro.deals_v2.adapter.holder.EmptyViewHolder;
import com.valvaro.deals_v2.adapter.holder.EmptyViewHolder2;
import com.valvaro.deals_v2.adapter.holder.ErrorDealMainHolder;
import com.valvaro.deals_v2.adapter.holder.LandingTagsViewHolder;
import com.valvaro.deals_v2.adapter.holder.LocationTooltipHolder;
import com.valvaro.deals_v2.adapter.holder.SearchBarViewHolder;
import com.valvaro.deals_v2.model.DealMainData;

import java.util.ArrayList;
import java.util.Iterator;

import lib.deals.resources.R;

public class DealMainAdapter extends RecyclerView.Adapter {

    /**
     * Row type ids stored in DealMainData.type and used as RecyclerView view types; each value has
     * its own case in createDealHolder. Several share a layout: 2 and 3 also share a holder class
     * and differ only in the type passed to it, while 4 and 9, and 5 and 18, get different
     * holders.
     */
    public static final int VIEW_TYPE_SEARCH = 1;
    public static final int VIEW_TYPE_LAST_LOCATION_2 = 2;
    public static final int VIEW_TYPE_LAST_LOCATION_3 = 3;
    public static final int VIEW_TYPE_TOP_CATEGORIES = 4;
    public static final int VIEW_TYPE_BANNER = 5;
    public static final int VIEW_TYPE_TAGS = 6;
    public static final int VIEW_TYPE_DEAL = 7;
    public static final int VIEW_TYPE_PROGRESS = 8;
    public static final int VIEW_TYPE_LANDING_CATEGORIES = 9;
    public static final int VIEW_TYPE_SIMILAR_DEALS = 10;
    public static final int VIEW_TYPE_LANDING_DEAL = 11;
    public static final int VIEW_TYPE_GENERIC_HEADER = 12;
    public static final int VIEW_TYPE_TAG_PROGRESS = 13;
    public static final int VIEW_TYPE_EMPTY = 14;
    public static final int VIEW_TYPE_FOOTER = 15;
    public static final int VIEW_TYPE_ERROR = 16;
    public static final int VIEW_TYPE_DID_YOU_MEAN = 17;
    public static final int VIEW_TYPE_LANDING_BANNER = 18;

    private static final String LOG_TAG = DealListAdapter.class.getName();
    /**
     * Position of the last bound VIEW_TYPE_TAGS row, or -1 until such a row has been bound;
     * clearDeals and the removal methods do not reset it.
     */
    private int tagPosition = -1;
    private final Context context;
    /**
     * Passed to every LandingTagsViewHolder this adapter creates.
     */
    private final DealTagsAdapter tagListener;

    private ArrayList<DealMainData<?>> dealItems;
    /**
     * PublishSubjects deliver only values emitted after a subscriber attaches, so a subscriber
     * that attaches late misses earlier emissions.
     */
    private rx.subjects.PublishSubject<Integer> errorSubject;
    private rx.subjects.PublishSubject<Integer> lastLocationSubject;
    private rx.subjects.PublishSubject<Integer> categorySubject;

    public DealMainAdapter(Context context, DealTagsAdapter tagListener) {
        this.context = context;
        this.tagListener = tagListener;
        dealItems = new ArrayList<>();
        errorSubject = rx.subjects.PublishSubject.create();
        lastLocationSubject = rx.subjects.PublishSubject.create();
        categorySubject = rx.subjects.PublishSubject.create();
    }

    /**
     * Appends in order without a notify call; a null list throws, while null elements inside it
     * are accepted.
     */
    public void addDeals(ArrayList<DealMainData<?>> data) {
        if (data == null) {
            throw new IllegalArgumentException(LOG_TAG + "Data should not be null");
        }
        dealItems.addAll(data);
    }

    public void addDeal(DealMainData<?> data) {
        if (data == null) {
            throw new IllegalArgumentException(LOG_TAG + "Data should not be null");
        }
        dealItems.add(data);
    }

    /**
     * Strips every deal, progress, tag-progress, empty and footer row and keeps the rest; for
     * example [SEARCH, TAGS, DEAL, DEAL, PROGRESS] becomes [SEARCH, TAGS]. Removal goes through
     * the iterator to avoid ConcurrentModificationException, null rows are skipped, and no notify
     * call is made.
     */
    public void removeLoadingItems() {
        if(dealItems != null && dealItems.size() > 0) {
            Iterator<DealMainData<?>> iterator = dealItems.iterator();
            while(iterator.hasNext()) {
                DealMainData<?> data = iterator.next();
                if(data != null
                        && (  data.type == DealMainAdapter.VIEW_TYPE_DEAL
                        || data.type == DealMainAdapter.VIEW_TYPE_PROGRESS
                        || data.type == DealMainAdapter.VIEW_TYPE_TAG_PROGRESS
                        || data.type == DealMainAdapter.VIEW_TYPE_EMPTY
                        || data.type == DealMainAdapter.VIEW_TYPE_FOOTER)) {
                    iterator.remove();
                }
            }
        }
    }

    public int getTagPosition() {
        return tagPosition;
    }

    /**
     * Empties dealItems without notifying; tagPosition keeps its old value.
     */
    public void clearDeals() {
        if (dealItems != null && dealItems.size() > 0) {
            dealItems.clear();
        }
    }

    /**
     * Appends a bare DealMainData whose type alone is set here, without a notify call.
     */
    public void addProgressBar() {
        DealMainData<?> data = new DealMainData();
        data.type = VIEW_TYPE_PROGRESS;
        dealItems.add(data);
    }

    /**
     * Adds a single footer with source landing_list unless the last row already is one, so
     * repeated calls leave one footer at the tail. The last row is read first, so on an empty list
     * lastPos is -1 and get throws IndexOutOfBoundsException.
     */
    public void addFooter() {
        int lastPos = dealItems.size() - 1;
        DealMainData d = dealItems.get(lastPos);
        if(d.type != VIEW_TYPE_FOOTER) {
            DealMainData<?> data = new DealMainData();
            data.type = VIEW_TYPE_FOOTER;
            data.source = "landing_list";
            dealItems.add(data);
            notifyItemInserted(dealItems.size() - 1);
        }
    }

    /**
     * Removes the tail row only when it is a progress row, so a progress row followed by later
     * rows stays; returns true when one was removed.
     */
    public boolean removeProgressBar() {
        boolean isProgressBarDeleted = false;
        int lastPos = dealItems.size() - 1;
        // lastPos >= 0 lets a progress row at index 0 be removed. The same holds when it is
        // the only row.
        if (lastPos >= 0 && dealItems.get(lastPos).type == VIEW_TYPE_PROGRESS) {
            dealItems.remove(lastPos);
            notifyItemRemoved(lastPos);
            isProgressBarDeleted = true;
        }
        return isProgressBarDeleted;
    }

    /**
     * Removes at most one location tooltip row, the first of type 2 or 3, and stops; the break
     * leaves any second tooltip row in place.
     */
    public void removeLastLocation() {
        for(int index = 0; index < dealItems.size(); index++) {
            if(dealItems.get(index).type == VIEW_TYPE_LAST_LOCATION_2 || dealItems.get(index).type == VIEW_TYPE_LAST_LOCATION_3) {
                dealItems.remove(index);
                notifyItemRemoved(index);
                break;
            }

        }
    }

    /**
     * Appends the tag loader row without notifying; hideTagProgress removes it only while it is
     * still the last row.
     */
    @UiThread
    public void showTagProgress() {
        DealMainData<?> data = new DealMainData();
        data.type = VIEW_TYPE_TAG_PROGRESS;
        dealItems.add(data);
    }

    @UiThread
    public boolean hideTagProgress() {
        boolean isProgressBarDeleted = false;
        int lastPos = dealItems.size() - 1;
        // lastPos >= 0 lets a tag-progress row at index 0 be removed, as after clearDeals.
        if (lastPos >= 0 && dealItems.get(lastPos).type == VIEW_TYPE_TAG_PROGRESS) {
            dealItems.remove(lastPos);
            notifyItemRemoved(lastPos);
            isProgressBarDeleted = true;
        }
        return isProgressBarDeleted;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDealHolder(parent, viewType);
    }

    /**
     * Each case inflates from the adapter's context, not the parent's, with attachToRoot false as
     * RecyclerView requires, and the holders that take a subject get this adapter's shared
     * instance.
     */
    public BaseDealMainHolder createDealHolder(ViewGroup parent, int viewType) {

        BaseDealMainHolder holder = null;
        View item = null;
        switch (viewType) {
            case VIEW_TYPE_SEARCH:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_frag_deal_main_landing_item_search, parent, false);
                holder = new SearchBarViewHolder(item);
                break;
            case VIEW_TYPE_LAST_LOCATION_2:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_layout_last_location, parent, false);
                holder = new LocationTooltipHolder(item, lastLocationSubject, VIEW_TYPE_LAST_LOCATION_2);
                break;
            case VIEW_TYPE_LAST_LOCATION_3:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_layout_last_location, parent, false);
                holder = new LocationTooltipHolder(item, lastLocationSubject, VIEW_TYPE_LAST_LOCATION_3);
                break;
            case VIEW_TYPE_TOP_CATEGORIES:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_view_deal_top_categories, parent, false);
                holder = new DealMainLandingHolder(item, categorySubject);
                break;
            case VIEW_TYPE_BANNER:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_frag_deals_main_landing_recycler_banner, parent, false);
                holder = new BannerListViewHolder(item);
                break;
            case VIEW_TYPE_LANDING_BANNER:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_frag_deals_main_landing_recycler_banner, parent, false);
                holder = new BannerViewHolder(item);
                break;
            case VIEW_TYPE_TAGS:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_frag_deal_main_landing_recycler_tags, parent, false);
                holder = new LandingTagsViewHolder(item, tagListener);
                break;
            case VIEW_TYPE_DEAL:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_frag_deal_list_item, parent, false);
                holder = new DealCardViewHolder(context, item);
                break;
            case VIEW_TYPE_LANDING_DEAL:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_deal_list_item_landing, parent, false);
                holder = new DealCardHolder(item);
                break;
            case VIEW_TYPE_PROGRESS:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_deal_main_landing_progress_bar, parent, false);
                holder = new EmptyViewHolder2(item);
                break;
            case VIEW_TYPE_LANDING_CATEGORIES:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_view_deal_top_categories, parent, false);
                holder = new DealCategoryViewHolder(item);
                break;
            case VIEW_TYPE_SIMILAR_DEALS:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_deals_landing_similar_deals, parent, false);
                holder = new DealCollectionViewHolder(item);
                break;
            case VIEW_TYPE_GENERIC_HEADER:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_deal_generic_list_header, parent, false);
                holder = new DealMainTitleHolder(item);
                break;
            case VIEW_TYPE_TAG_PROGRESS:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_deals_tag_click_progress_bar, parent, false);
                holder = new EmptyViewHolder(item);
                break;
            case VIEW_TYPE_EMPTY:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_deals_main_landing_empty_state_view, parent, false);
                holder = new EmptyDealMainHolder(item);
                break;
            case VIEW_TYPE_FOOTER:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_deal_list_footer, parent, false);
                holder = new DealMainFooterHolder(item);
                break;
            case VIEW_TYPE_ERROR:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_deal_error_view, parent, false);
                holder = new ErrorDealMainHolder(item, errorSubject);
                break;
            case VIEW_TYPE_DID_YOU_MEAN:
                item = LayoutInflater.from(context)
                        .inflate(R.layout.tz_deal_did_you_mean_header, parent, false);
                holder = new DealMainSimpleTitleHolder(item);
                break;
        }
        return holder;
    }

    /**
     * Returns the raw subject, so a caller can both subscribe and emit on it; retryClicks offers a
     * read-only view of the same stream.
     */
    public rx.subjects.PublishSubject getErrorSubject() {
        return errorSubject;
    }

    public rx.subjects.PublishSubject<Integer> getLastLocationSubject() {
        return lastLocationSubject;
    }

    public rx.subjects.PublishSubject<Integer> getCategorySubject() {
        return categorySubject;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseDealMainHolder) holder, position);
    }

    /**
     * Binds the row's model and position, then records the position if the row is the tags row;
     * after binding the tags row at 3, tagPosition stays 3 while other rows bind.
     */
    public void bindViewHolder(BaseDealMainHolder holder, int position) {
        holder.bind(dealItems.get(position), position);
        if (dealItems.get(position).type == VIEW_TYPE_TAGS) {
            tagPosition = position;
        }
    }

    /**
     * Returns the model's type unchanged, so DealMainData.type values must be the VIEW_TYPE
     * constants handled in createDealHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return dealItems.get(position).type;
    }

    @Override
    public int getItemCount() {
        return dealItems == null || dealItems.size() == 0 ? 0 : dealItems.size();
    }

    /** Names used by the deals landing tab for the list operations above. */
    public void addItem(DealMainData<?> data) {
        addDeal(data);
    }

    public void addItems(ArrayList<DealMainData<?>> data) {
        addDeals(data);
    }

    public void clearAll() {
        clearDeals();
    }

    /** The loader shown while a tag's deals load. */
    public void addLoaderItem() {
        showTagProgress();
    }

    /**
     * Returns true only if the tag loader was the last row and was removed.
     */
    public boolean removeLoaderItem() {
        return hideTagProgress();
    }

    /** The progress row shown while the next page loads. */
    public void addLoadMoreItem() {
        addProgressBar();
    }

    public boolean removeLoadMoreItem() {
        return removeProgressBar();
    }

    /** The footer that ends a fully loaded list. */
    public void addEndItem() {
        // Carries addFooter's rule that the list must not be empty.
        addFooter();
    }

    public int getTagsPosition() {
        return getTagPosition();
    }

    public void dismissLocationTooltip() {
        removeLastLocation();
    }

    /** Emits when a row asks for the list to be redrawn. */
    public rx.Observable<Integer> refreshRequests() {
        // Exposes categorySubject, the same subject handed to each DealMainLandingHolder for
        // top-category rows, as an Observable.
        return categorySubject.asObservable();
    }

    /** Emits when the retry of the error row is tapped. */
    public rx.Observable<Integer> retryClicks() {
        // Exposes errorSubject, the subject every ErrorDealMainHolder receives, through
        // asObservable so callers cannot cast it back and emit on it.
        return errorSubject.asObservable();
    }
}
