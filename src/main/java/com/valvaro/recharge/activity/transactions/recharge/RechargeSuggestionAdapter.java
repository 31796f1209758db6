/*
 * Supplies at most three suggestion rows, each showing a number and a name, and filters them by
 * the typed text. setSuggestions replaces both the full list and the filtered list. getFilter
 * builds a Filter whose performFiltering, run off the UI thread, collects the full-list entries
 * whose number contains the trimmed query. Its publishResults, on the UI thread, then replaces the
 * filtered list and notifies the view. filterPaused or filterEnabled set to false stops a filter
 * pass from producing results, and filterEnabled set to false at publish time leaves the filtered
 * list empty.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalreto.utilities.Logger;
import com.valvaro.recharge.R;
import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeSuggestionData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RechargeSuggestionAdapter extends BaseAdapter implements Filterable {

    private static final String TAG = RechargeSuggestionAdapter.class.getName();

    public class ViewHolder {
        private TextView numberText;
        private TextView nameText;

        public ViewHolder() {
        }

    }


    private Context context;
    /**
     * allSuggestions feeds every filter pass, while getView, getItem and getCount read only
     * filteredSuggestions.
     */
    private List<RechargeSuggestionData> allSuggestions;
    private List<RechargeSuggestionData> filteredSuggestions;
    /**
     * filterPaused and filterEnabled are read from the filter's worker thread and set from callers
     * without synchronization.
     */
    private boolean filterPaused;
    private boolean filterEnabled;


    public RechargeSuggestionAdapter(Context context) {
        this.context = context;
        allSuggestions = new ArrayList<>();
        filteredSuggestions = new ArrayList<>();
        filterPaused = false;
        filterEnabled = true;
    }

    @android.support.annotation.UiThread
    public void setSuggestions(List<RechargeSuggestionData> suggestions) {

        // Both lists are cleared and refilled from the same input, so every suggestion is shown,
        // within the three-row cap, until the next filter pass. A null argument throws from addAll
        // after both lists have already been cleared.
        this.allSuggestions.clear();
        this.filteredSuggestions.clear();
        this.allSuggestions.addAll(suggestions);
        this.filteredSuggestions.addAll(suggestions);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // Caps the rows at three: 5 filtered suggestions give 3, and 2 give 2.
        return filteredSuggestions != null ?  Math.min(3, filteredSuggestions.size()) : 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes filteredSuggestions directly, so the position must be below the list's size.
        return filteredSuggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable across filter passes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A recycled row already carries its ViewHolder as its tag, so inflation and findViewById
        // run only for a new row view.
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(
                    R.layout.tz_recharge_suggestion_list_item, parent,
                    false);
            holder.numberText = (TextView) convertView
                    .findViewById(R.id.number_text_view);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.name_text_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RechargeSuggestionData suggestionData = filteredSuggestions.get(position);

        holder.numberText.setText(suggestionData.number);
        holder.nameText.setText(suggestionData.name);

        return convertView;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // results stays null when filtering is paused or disabled; publishResults then
                // handles it like an empty result.
                FilterResults results = null;

                if (!filterPaused && filterEnabled) {

                    results = new FilterResults();
                    List<RechargeSuggestionData> newContacts = new ArrayList<>();

                    // A null or empty query matches every suggestion.
                    if (constraint == null || constraint.length() == 0) {
                        newContacts.addAll(allSuggestions);
                    } else {
                        for (RechargeSuggestionData data : allSuggestions) {
                            // The test is a substring match on the number using the trimmed query:
                            // " 98 " becomes "98" and matches both "9876543210" and "1198", while
                            // entries with a null or empty number never match.
                            if (!TextUtils.isEmpty(data.number) &&
                                    data.number.contains(constraint.toString().trim())) {
                                newContacts.add(data);
                            }
                        }
                    }

                    results.values = newContacts;
                    results.count = newContacts.size();
                }

                return results;

            }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Clearing happens before every branch, so each path ends with the filtered list
                // either empty or refilled from the results.
                filteredSuggestions.clear();
                try {
                    // If filtering was disabled after the query ran, the list stays cleared and the
                    // change is notified.
                    if (filterEnabled) {
                        //Check if available
                        if (results != null && results.count > 0) {

                            List<RechargeSuggestionData> newContacts = new ArrayList<>();
                            // The results are copied into a new list before being added; a wrong
                            // element type here lands in the catch below.
                            newContacts.addAll((Collection<RechargeSuggestionData>) results.values);

                            filteredSuggestions.addAll(newContacts);
                            notifyDataSetChanged();

                        } else {
                            // No match, or a null result from a paused or disabled pass, leaves
                            // the list empty and calls notifyDataSetInvalidated instead of
                            // notifyDataSetChanged.
                            notifyDataSetInvalidated();
                        }
                    } else {
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any exception while publishing is logged and not rethrown, leaving the
                    // filtered list as the steps above left it, possibly empty.
                    Logger.logError(TAG, e.getLocalizedMessage(), e);
                }
            }
        };
    }

    public void setFilterPaused(boolean filterPaused) {
        // Pausing affects only filter passes that start after this call; a pass already running
        // still publishes its results.
        this.filterPaused = filterPaused;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        // When set to false, a pass already running still publishes, but publishResults then
        // leaves the list empty.
        this.filterEnabled = filterEnabled;
    }
}
