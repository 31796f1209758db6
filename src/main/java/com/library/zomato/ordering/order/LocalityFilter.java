/*
 * Filters locality options by a case-insensitive name prefix for the adapter's dropdown.
 * performFiltering records the query in the adapter's filterText and collects matches from
 * allItems. publishResults then rebuilds the adapter's visible list, and convertResultToString
 * puts the chosen option's name into the text field.
 */
package com.library.zomato.ordering.order;

import android.widget.Filter;

import com.library.zomato.ordering.data.OptionChoice;

import java.util.ArrayList;

class LocalityFilter extends Filter {
    final LocalityArrayAdapter adapter;

    LocalityFilter(LocalityArrayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return getLocalityName(resultValue);
    }

    public String getLocalityName(Object item) {
        OptionChoice localityItem = (OptionChoice) item;
        return localityItem.getName();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // A null query leaves the results empty (count 0, values null) and sets filterText to
        // empty, so publishResults restores all items. An empty string instead matches every name
        // directly.
        if (constraint != null) {
            adapter.filterText = constraint.toString();
            ArrayList<OptionChoice> suggestedLocalities = new ArrayList<OptionChoice>();
            for (OptionChoice localityItem : adapter.allItems) {
                if (localityItem.getName().toLowerCase().startsWith((constraint.toString().toLowerCase()))) {
                    suggestedLocalities.add(localityItem);
                }
            }
            filterResults.values = suggestedLocalities;
            filterResults.count = suggestedLocalities.size();
        } else {
            adapter.filterText = "";
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence contraint, FilterResults filterResults) {

        adapter.clear();
        if (filterResults != null && filterResults.count > 0) {
            adapter.addAll((ArrayList<OptionChoice>) filterResults.values);
        } else if (adapter.filterText != null) {
            if (adapter.filterText.length() == 0) {
                adapter.addAll(adapter.allItems);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
