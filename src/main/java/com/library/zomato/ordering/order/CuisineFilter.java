/*
 * Filters the cuisine list by name prefix for CuisineAdapter. performFiltering runs on a worker
 * thread and builds the matching sublist from the adapter's full items copy. publishResults runs
 * on the UI thread, replaces the adapter's contents and refreshes it. A result with no matches
 * shows the full list again instead of an empty one.
 */
package com.library.zomato.ordering.order;

import android.widget.Filter;

import com.library.zomato.ordering.data.SubCategory;

import java.util.ArrayList;

class CuisineFilter extends Filter {
    final CuisineAdapter adapter;

    CuisineFilter(CuisineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public CharSequence convertResultToString(final Object resultValue) {
        return toDisplayName(resultValue);
    }

    public String toDisplayName(final Object obj) {
        SubCategory item = (SubCategory) obj;
        return item.getId();
    }

    @Override
    protected FilterResults performFiltering(final CharSequence constraint) {
        final FilterResults filterResults = new FilterResults();

        // A null constraint returns empty results with count 0, which publishResults treats as
        // "show every item".
        if (constraint == null) {
            return filterResults;
        }

        if (constraint.length() == 0) {
            filterResults.values = adapter.items;
            filterResults.count = adapter.items.size();
        } else {
            final ArrayList<SubCategory> filteredList = new ArrayList<SubCategory>();

            for (SubCategory item : adapter.items) {
                // Case-insensitive prefix match on the shown name, e.g. "pi" matches "Pizza" but
                // not "Thin Pizza".
                if (item.getId().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                    filteredList.add(item);
                }
            }

            filterResults.values = filteredList;
            filterResults.count = filteredList.size();
        }

        return filterResults;
    }

    @Override
    protected void publishResults(final CharSequence contraint, final FilterResults results) {
        adapter.clear();

        if (results != null && results.count > 0) {
            adapter.addAll((ArrayList<SubCategory>) results.values);
        } else {
            adapter.addAll(adapter.items);
        }

        adapter.notifyDataSetChanged();
    }
}
