/*
 * Feeds a suggestion list for a typed address. setQuery puts the typed text first and arms a 700
 * ms debounce, after which the adapter's Filter searches RideLocationsDatabase and appends matches
 * behind it. The suggestions list is the one backing store read by getCount, getItem and getView.
 * lastQuery, set by setQuery, is the term getView highlights. Each new query cancels the pending
 * timer, so only the last text typed within the window is searched.
 */
package modularity.cabs.location;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.zalreto.R;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import modularity.cabs.CabsSyncData;
import modularity.cabs.RideLocationsDatabase;

public class LocationSuggestionAdapter extends ArrayAdapter {

    private Context context;
    private String lastQuery;
    private RideLocationsDatabase searchService;
    /**
     * Index 0 holds the typed address whenever the query is non-empty, and database matches follow
     * it.
     */
    private List<CabsSyncData.Locality> suggestions = new ArrayList<>();
    private SearchDebouncer debouncer;

    public LocationSuggestionAdapter(Context context,
                                     int resource) {
        super(context, resource);
        this.context = context;
        this.searchService = new RideLocationsDatabase();
        debouncer = new SearchDebouncer();
    }

    /**
     * An empty address clears the list. Otherwise the list restarts with the typed text, which
     * becomes the highlight term.
     */
    public void setQuery(String address) {
        if (TextUtils.isEmpty(address)) {
            // Cancelling here stops a search scheduled for earlier text from filling the now empty
            // list.
            debouncer.cancelPending();
            suggestions.clear();
        } else {
            suggestions.clear();
            // Show the typed address as the first suggestion
            CabsSyncData.Locality field = new CabsSyncData.Locality();
            field.address = address;
            suggestions.add(field);
            lastQuery = address;
            debouncer.scheduleSearch(address);
        }
    }

    @Override
    public View getView(final int position,
                        View view,
                        ViewGroup parent) {
        SuggestionViewHolder holder;
        // Standard view recycling: a fresh row is inflated with its TextView cached in the tag,
        // and a reused row reads the cached holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tz_location_suggestion_item, parent, false);
            holder = new SuggestionViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.tv_location_suggestions);
            view.setTag(holder);
        } else {
            holder = (SuggestionViewHolder) view.getTag();
        }
        final CabsSyncData.Locality locality = suggestions.get(position);
        final String locationString = locality.toString();
        final String sectionName = lastQuery;
        // Case-insensitive search for the query inside the row text. For row text "MG Road" and
        // query "road", start is 3 and characters 3 to 7 get the spans.
        int start = locationString.toLowerCase()
                .indexOf(sectionName.toLowerCase());
        SpannableString spannableString = new SpannableString(locationString);
        // Rows without the query keep plain text, while a matching row gets blue colour and bold
        // over the same range.
        if (start != -1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
            spannableString.setSpan(foregroundColorSpan,
                    start,
                    start + sectionName.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan,
                    start,
                    start + sectionName.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.textView.setText(spannableString);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's worker thread. A null constraint or a null search result
                // leaves count at 0, which publishResults treats as no matches.
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    List<CabsSyncData.Locality> found = searchSuggestions(constraint);
                    if (found != null) {
                        filterResults.values = found;
                        filterResults.count = found.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Matches follow the typed address; only an empty list is invalidated rather
                // than refreshed.
                if (results != null && results.count > 0) {
                    // Results are appended rather than replacing the list, because setQuery
                    // already cleared it and seeded the typed entry.
                    suggestions.addAll((List<CabsSyncData.Locality>) results.values);
                }
                if (getCount() > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public int getCount() {
        return suggestions == null ? 0 : suggestions.size();
    }

    public CabsSyncData.Locality getSuggestion(int position) {
        CabsSyncData.Locality item = null;
        // A position at or past the list size yields null instead of throwing.
        if (suggestions != null && suggestions.size() > position) {
            item = suggestions.get(position);
        }
        return item;
    }

    @Override
    public Object getItem(int position) {
        return getSuggestion(position);
    }

    private List<CabsSyncData.Locality> searchSuggestions(CharSequence query) {
        // Turns the observable search into a synchronous call that blocks the Filter's worker
        // thread until the first list arrives, with the query itself subscribed on an io thread.
        // first() throws if the observable completes without emitting.
        return searchService.searchLocalitiesObservable(query)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .toBlocking()
                .first();
    }
    private static class SuggestionViewHolder {
        private TextView textView;
    }
    /**
     * Delays searching until typing pauses. Each schedule replaces the previous Timer, so with
     * keystrokes 300 ms apart only the last one starts a filter, 700 ms after it.
     */
    private class SearchDebouncer{
        private static final int DEBOUNCE_MS = 700;
        private Timer timer;

        void scheduleSearch(CharSequence query){
            cancelPending();
            timer = new Timer();
            timer.schedule(createSearchTask(query), DEBOUNCE_MS);
        }

        private TimerTask createSearchTask(final CharSequence query){
            // The Timer fires on its own background thread, so the filter call is moved to the UI
            // thread through the hosting Activity. The adapter's context must therefore be an
            // Activity.
            return new TimerTask() {
                @Override
                public void run() {
                    ((Activity)getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(query)) {
                                getFilter().filter(query);
                            }
                        }
                    });
                }
            };
        }

        private void cancelPending(){
            if(timer != null){
                // A cancelled Timer cannot be scheduled again, so the reference is dropped and
                // scheduleSearch builds a new one.
                timer.cancel();
                timer = null;
            }
        }
    }
}
