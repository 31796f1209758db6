/*
 * Backs FeedPreferenceFragment's list with its own item list, rebuilt by setPreferences, with the
 * optional header preference at index 0. Each item gets one of four row layouts. Row holders
 * receive the fragment callback and this adapter as a FeedPreferenceSource; parent-category
 * holders also receive the activity's select listener. deselectOthers and areNoSubItemsSelected
 * read and change the state fields of the same objects the holders display.
 */
package com.valvaro.newfeed.preference;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.feed.FeedPreferenceListener;
import com.valvaro.feed.FeedPreferenceSource;
import com.valvaro.feed.R2;
import com.valvaro.feed.adapter.FeedPreferenceViewHolder;
import com.valvaro.newfeed.preference.holder.CategoryPreferenceViewHolder;
import com.valvaro.newfeed.preference.holder.HeaderPreferenceViewHolder;
import com.valvaro.newfeed.preference.holder.IconPreferenceViewHolder;
import com.valvaro.newfeed.preference.holder.RadioPreferenceViewHolder;

import java.util.ArrayList;
import java.util.List;

import modularity.core.FeedPreference;

public class PreferenceAdapter extends RecyclerView.Adapter<FeedPreferenceViewHolder> implements FeedPreferenceSource {


    private static final int VIEW_TYPE_NONE = -1;
    private static final int VIEW_TYPE_PARENT_CATEGORY = 2;
    private static final int VIEW_TYPE_SUB_CATEGORY = 3;
    private static final int VIEW_TYPE_RADIO = 5;
    private static final int VIEW_TYPE_HEADER = 4;
    private final PreferenceSelectListener listener;
    private final FeedPreferenceListener callback;
    private final List<FeedPreference> preferences;
    private final LayoutInflater inflater;
    /**
     * The parent preference of this screen, null at the top level. When set, it is always row 0
     * and uses the header layout.
     */
    private final FeedPreference headerPreference;

    public PreferenceAdapter(final Context context,
            final PreferenceSelectListener listener,
            final FeedPreferenceListener callback,
            final FeedPreference headerPreference) {
        this.listener = listener;
        this.callback = callback;
        this.preferences = new ArrayList<>();
        this.headerPreference = headerPreference;
        // init inflater
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the rows instead of appending, so each refetch shows only the header plus the new
     * items, copied into the adapter's own list.
     */
    public void setPreferences(final List<FeedPreference> preferences) {
        this.preferences.clear();
        if(headerPreference != null) {
            this.preferences.add(headerPreference);
        }
        this.preferences.addAll(preferences);
        notifyDataSetChanged();
    }

    /**
     * Positions include the header, so they match adapter positions. Example: rows 2 and 4 are
     * type 1 with state 1, and 4 was toggled, so row 2 is set to 0 and only position 2 is
     * notified.
     */
    public void deselectOthers(final int selectedPosition) {
        int position = 0;
        for(FeedPreference preference: preferences) {
            if(preference.type == 1 && position != selectedPosition && preference.state == 1) {
                preferences.get(position).state = 0;
                notifyItemChanged(position);
            }
            position ++;
        }
    }

    @Override public FeedPreferenceViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        FeedPreferenceViewHolder holder = null;
        View view;
        switch (viewType) {
            case VIEW_TYPE_SUB_CATEGORY:
                view = inflater.inflate(R2.LayoutIds.tz_preference_sub_category_item, parent, false);
                holder = new IconPreferenceViewHolder(view, callback, this);
                break;
            case VIEW_TYPE_PARENT_CATEGORY:
                view = inflater.inflate(R2.LayoutIds.tz_preference_parent_category_item, parent, false);
                holder = new CategoryPreferenceViewHolder(view, listener, callback, this);
                break;
            case VIEW_TYPE_HEADER:
                view = inflater.inflate(R2.LayoutIds.tz_preference_category_header, parent, false);
                holder = new HeaderPreferenceViewHolder(view, callback, this);
                break;

            case VIEW_TYPE_RADIO:
                view = inflater.inflate(R2.LayoutIds.tz_preference_sub_category_radio_item, parent, false);
                holder = new RadioPreferenceViewHolder(view, callback, this);
                break;
        }
        return holder;
    }

    @Override public void onBindViewHolder(final FeedPreferenceViewHolder holder, final int position) {
        holder.bindPreference(preferences.get(position));
    }

    @Override public int getItemViewType(final int position) {
        // Checks run in this order: the header at position 0, then any item with children (even if
        // its type is 1), then type 1 as a radio row, and everything else as a sub-category row.
        return (this.headerPreference != null && position == 0) ? VIEW_TYPE_HEADER :
                (preferences.get(position).hasChild == 1) ? VIEW_TYPE_PARENT_CATEGORY :
                        (preferences.get(position).type == 1) ?
                                VIEW_TYPE_RADIO : VIEW_TYPE_SUB_CATEGORY;
    }

    @Override public int getItemCount() {
        return preferences.size();
    }

    /**
     * Only row 0 decides. An empty list is unchecked. A row 0 with no children, or one that cannot
     * be updated, counts as checked. Otherwise the row is checked when its state is 1.
     */
    @Override public boolean isChecked() {
        if(preferences == null || preferences.size() <= 0) {
            return false;
        }
        if(preferences.get(0).hasChild == 0 || preferences.get(0).canUpdate == 0) {
            return true;
        }
        return preferences.get(0).state == 1;
    }

    /**
     * Row holders get the header's id to tell screens apart, or VIEW_TYPE_NONE at the top level.
     */
    @Override public int getType() {
        return this.headerPreference == null ? VIEW_TYPE_NONE : this.headerPreference.id;
    }

    /**
     * Example: a header plus rows [leaf with state 0, parent with state 1] gives true, because
     * only rows with hasChild 0 count. The top level always gives false, so onPreferenceChanged
     * never resets anything there.
     */
    public boolean areNoSubItemsSelected() {
        if(this.headerPreference == null) { // top level, no header
            return false;
        }
        // false as soon as any leaf item is selected
        for(int i = 1; i < this.getItemCount(); i++) {
            if(preferences.get(i).hasChild == 0
                    && preferences.get(i).state == 1) {
                return false;
            }
        }
        return true;
    }
}
