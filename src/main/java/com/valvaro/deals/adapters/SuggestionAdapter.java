/*
 * Backs a list of autocomplete suggestions for one search query given at construction. Each row
 * view is inflated once and reused, with a holder kept in its tag. A row shows the trimmed
 * suggestion text, with the first case-insensitive match of the query in bold and the text after
 * it colored. It also shows an optional subtext and a formatted count, each hidden when empty.
 * getItem and getSuggestion both return the DisplayText at a position.
 */
package com.valvaro.deals.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.valvaro.deals.model.DisplayText;
import deals.config.R;

import java.util.List;

public class SuggestionAdapter extends BaseAdapter {

    private List<DisplayText> suggestions;
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Fixed for the adapter's lifetime; matchesQuery and highlightMatch compare every row against
     * it.
     */
    private String query;

    @Override
    public Object getItem(int position) {
        return getSuggestion(position);
    }

    public SuggestionAdapter(final Context context, final List<DisplayText> suggestions, final String query) {
        this.context = context;
        this.suggestions = suggestions;
        this.query = query;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return (suggestions == null) ? 0 : suggestions.size();
    }

    public DisplayText getSuggestion(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class SuggestionHolder {
        TextView titleView;
        TextView subtextView;
        TextView countView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionHolder holder;
        // A null convertView means there is no recycled row. The row is inflated and its three
        // text views are cached in a holder stored as the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new SuggestionHolder();
            convertView = inflater.inflate(R.layout.tz_deal_suggestion_item, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.text);
            holder.subtextView = (TextView) convertView.findViewById(R.id.subtext);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (SuggestionHolder) convertView.getTag();
        }
        bindView(position, holder);
        return convertView;
    }

    private void bindView(int position, SuggestionHolder holder) {
        // Rows containing the query, exactly or after lower-casing, are highlighted; the others
        // get plain text.
        if (matchesQuery(position)) {
            highlightMatch(holder, suggestions.get(position).text.trim(), query);
        } else {
            holder.titleView.setText(suggestions.get(position).text.trim());
        }
        // An empty or null subtext hides its view; the count below follows the same rule.
        if (!TextUtils.isEmpty(suggestions.get(position).subText)) {
            ViewUtils.setText(holder.subtextView, suggestions.get(position).subText);
        } else {
            ViewUtils.hide(holder.subtextView);
        }
        if (!TextUtils.isEmpty(suggestions.get(position).count)) {
            // The count is inserted into a format string resource before display.
            ViewUtils.setText(holder.countView, String.format(context.getString(R.string.tz_deals_autocomplete_count), suggestions.get(position).count));
        } else {
            ViewUtils.hide(holder.countView);
        }
    }

    private boolean matchesQuery(int position) {
        String source = suggestions.get(position).text;
        // Tries an exact substring first, then a lower-cased comparison, so a query that differs
        // only in case still matches.
        return source.contains(query) || source.toLowerCase().contains(query.toLowerCase());
    }

    private void highlightMatch(final SuggestionHolder holder, final String text, final String query) {
        String toSearch = text.toLowerCase();
        String searchString = query.toLowerCase();
        // Positions come from the lower-cased copies but are applied to the original text.
        // Example: text "Pizza Hut" and query "pi" give strBeg 0 and strEnd 2, so "Pi" is bold and
        // "zza Hut" is colored.
        int strBeg = toSearch.indexOf(searchString);
        int strEnd = strBeg + searchString.length();
        Spannable sb = new SpannableString(text);
        if (strBeg != -1 && strEnd != -1) {
            sb.setSpan(new StyleSpan(Typeface.BOLD), strBeg, strEnd, 0);
            // Colors everything from the end of the match to the end of the text.
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cab_details)), strEnd, toSearch.length(), 0);
            holder.titleView.setText(sb);
        } else {
            // When the lower-cased search finds nothing, the text is set with no spans.
            holder.titleView.setText(text);
        }
    }
}
