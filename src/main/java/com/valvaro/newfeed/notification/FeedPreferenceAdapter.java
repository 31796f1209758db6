/*
 * RecyclerView adapter that shows FeedPreference rows and picks one of four row layouts for each
 * item. The choice depends on whether a parent was given and on each item's hasChild and type. It
 * keeps its own list, which setPreferences replaces whole. It also serves as the
 * FeedPreferenceSource given to every holder: isChecked is always true, and getType is the
 * parent's id or -1. Holder callbacks go to the listener; only parent-category holders also get
 * the host, which they use to open child screens.
 */
package com.valvaro.newfeed.notification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.feed.FeedPreferenceListener;
import com.valvaro.feed.FeedPreferenceSource;
import com.valvaro.feed.R2;
import com.valvaro.feed.adapter.FeedPreferenceViewHolder;
import com.valvaro.newfeed.preference.PreferenceSelectListener;
import com.valvaro.newfeed.preference.holder.CategoryPreferenceViewHolder;
import com.valvaro.newfeed.preference.holder.HeaderPreferenceViewHolder;
import com.valvaro.newfeed.preference.holder.IconPreferenceViewHolder;
import com.valvaro.newfeed.preference.holder.RadioPreferenceViewHolder;

import java.util.ArrayList;
import java.util.List;

import modularity.core.FeedPreference;

public class FeedPreferenceAdapter extends RecyclerView.Adapter implements FeedPreferenceSource {

    /**
     * Null for the top-level list; otherwise the preference whose children are shown.
     */
    private final FeedPreference parent;
    private FeedPreferenceListener listener;
    /**
     * The constructor casts the context, so a context that is not a PreferenceSelectListener
     * throws ClassCastException.
     */
    private PreferenceSelectListener host;
    /**
     * Owned by the adapter; setPreferences copies items in, so later changes to the caller's list
     * do not show here.
     */
    private List<FeedPreference> preferences;
    private final LayoutInflater inflater;
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_PARENT = 2;
    private static final int VIEW_TYPE_SUB = 3;
    private static final int VIEW_TYPE_RADIO = 4;
    private String source;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from createItemHolder is a FeedPreferenceViewHolder, so the cast holds for
        // the four view types.
        bindItemHolder((FeedPreferenceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    FeedPreferenceAdapter(Context context, FeedPreference parent, FeedPreferenceListener dataSource) {
        this.parent = parent;
        this.listener = dataSource;
        this.host = (PreferenceSelectListener) context;
        preferences = new ArrayList<>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    void setPreferences(List<FeedPreference> preferences) {
        this.preferences.clear();
        this.preferences.addAll(preferences);
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged();
    }

    // Radio-type items: only the toggled position stays selected.
    public void deselectOthers(int selectedIndex) {
        // curr is the item's index alongside the for-each. Example: three type-1 items with states
        // 1, 1, 0 and selectedIndex 1; item 0 becomes 0 and is redrawn, item 1 is skipped, and
        // item 2 is already 0. The selected item's own state is not set here.
        int curr = 0;
        for (FeedPreference preference : this.preferences) {
            if (preference.type == 1 && curr != selectedIndex
                    && preference.state == 1) {
                this.preferences.get(curr).state = 0;
                this.notifyItemChanged(curr);
            }
            curr++;
        }
    }
    public void setSource(String source) {
        this.source = source;
    }

    public FeedPreferenceViewHolder createItemHolder(ViewGroup parent, int viewType) {

        // Stays null for an unknown viewType, but getItemViewType returns only the four constants
        // handled below.
        FeedPreferenceViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_PARENT:
                View categoryView = inflater.inflate(R2.LayoutIds.tz_preference_parent_category_item, parent, false);
                holder = new CategoryPreferenceViewHolder(categoryView, host, listener, this);
                break;
            case VIEW_TYPE_SUB:
                View subCategoryView = inflater.inflate(R2.LayoutIds.tz_preference_sub_category_item, parent, false);
                holder = new IconPreferenceViewHolder(subCategoryView, listener, this);
                break;
            case VIEW_TYPE_HEADER:
                View headerView = inflater.inflate(R2.LayoutIds.tz_preference_category_header, parent, false);
                holder = new HeaderPreferenceViewHolder(headerView, listener, this);
                break;
            case VIEW_TYPE_RADIO:
                View radioView = inflater.inflate(R2.LayoutIds.tz_preference_sub_category_radio_item, parent, false);
                holder = new RadioPreferenceViewHolder(radioView, listener, this);
                break;
        }
        return holder;

    }

    public void bindItemHolder(FeedPreferenceViewHolder holder, int position) {
        holder.bindPreference(preferences.get(position));
        // source stays null unless setSource was called; the top-level fragment never calls it.
        holder.setScreenName(source);
    }

    @Override
    public int getItemViewType(int position) {

        // A child list (parent set) never shows expandable parent rows.
        if (parent != null) {

            // Type 1 becomes a radio row; every other type becomes an icon row.
            return preferences.get(position).type == 1 ? VIEW_TYPE_RADIO : VIEW_TYPE_SUB;

        } else {

            // At the top level, hasChild 1 wins over type. For example, hasChild 1 with type 1
            // gives a parent row, while hasChild 0 with type 1 gives a radio row.
            if (preferences.get(position).hasChild == 1) {
                return VIEW_TYPE_PARENT;
            } else {
                return preferences.get(position).type == 1 ? VIEW_TYPE_RADIO : VIEW_TYPE_SUB;
            }

        }

    }

    @Override
    public int getItemCount() {
        return preferences.size();
    }

    @Override
    public boolean isChecked() {
        // Reports true for every row, whatever the item states are.
        return true;
    }

    @Override
    public int getType() {
        // Gives -1 for the top-level list; a category screen opened for preference id 17 gives 17.
        if (parent == null) {
            return -1;
        } else {
            return parent.id;
        }
    }
}
