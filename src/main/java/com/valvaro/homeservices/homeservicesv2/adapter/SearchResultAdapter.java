package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.homeservices.homeservicesv2.helpers.RecentSearchStore;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchModel;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Rows of the home services search page: search results (type 0), popular searches (type 1) or
 * recent searches (type 2). A click opens the row's deep link and puts the row first among the
 * recent searches.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {

    private static final String TAG = SearchResultAdapter.class.getSimpleName();
    private static final String[] SOURCES = {"search_result", "popular_search", "recent_search"};

    private final Context context;
    private final CompositeSubscription subscriptions;
    private final int type;
    private final List<SearchModel> items = new ArrayList<>();
    private String query;

    public SearchResultAdapter(Context context, CompositeSubscription subscriptions, int type) {
        this.context = context;
        this.subscriptions = subscriptions;
        this.type = type;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Replaces the rows; a null list empties the adapter.
     */
    public void setItems(List<SearchModel> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tz_hs_v2_search_result_item, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        SearchModel model = items.get(position);
        holder.titleView.setText(model.titleText);
        if (StringUtils.isBlank(model.parentText)) {
            ViewUtils.hide(holder.parentView);
        } else {
            holder.parentView.setText(StringUtils.isBlank(model.preposition) ? model.parentText
                    : model.preposition + " " + model.parentText);
            ViewUtils.show(holder.parentView);
        }
        if (StringUtils.isBlank(model.offerText)) {
            ViewUtils.hide(holder.offerView);
        } else {
            holder.offerView.setText(model.offerText);
            ViewUtils.show(holder.offerView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void onItemClicked(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        SearchModel model = items.get(position);
        new RecentSearchStore().addRecentSearch(model);
        if (!StringUtils.isBlank(model.deeplink)) {
            DeepLinkRouter.resolveUrlIntent(model.deeplink).performAction(context);
        } else {
            Logger.log(TAG, "Empty search deep link");
        }
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(context);
        builder.setEventCategory("HS")
                .setScreen("hs_searchpage")
                .setEventDescFromResource(R.string.tz_hs_search_field_clicked)
                .setDesc1(type >= 0 && type < SOURCES.length ? SOURCES[type] : String.valueOf(type))
                .setDesc2(model.titleText)
                .setDesc3(query);
        ClickEvents.sendBasicClick(builder);
    }

    class SearchResultViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView parentView;
        private final TextView offerView;

        SearchResultViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tz_tv_search_title);
            parentView = (TextView) itemView.findViewById(R.id.tz_tv_search_parent);
            offerView = (TextView) itemView.findViewById(R.id.tz_tv_search_offer);
            subscriptions.add(ViewObservables.throttledClicks(itemView)
                    .subscribe(ignored -> onItemClicked(getAdapterPosition()), error -> Logger.log(TAG, error)));
        }
    }
}
