/*
 * Waits out a delay and then starts SearchSuggestionsTask, but only if its search text still
 * equals fragment.resIds. A task whose text no longer matches starts nothing.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;

class SearchItem extends AsyncTask<Void, Void, Boolean> {
    final RestaurantSearchFragment fragment;
    int startTime;
    String url;
    int delayMillis;
    public SearchItem(RestaurantSearchFragment fragment, String sText, int delayMillis) {
        super();
        this.fragment = fragment;
        this.url = sText;
        this.delayMillis = delayMillis;
    }

    @Override
    protected void onPreExecute() {
        // The start time is truncated to int, and the loop truncates the same way. Because int
        // subtraction wraps, the elapsed difference stays correct for waits up to about 24 days.
        startTime = (int) System.currentTimeMillis();
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        // busy-wait until the delay has passed
        while ( ((int) System.currentTimeMillis()) - startTime < this.fragment.pageSize);

        // The wait is bounded by fragment.pageSize in milliseconds. The result is whether this
        // task's text is still the fragment's current resIds.
        return this.url.equals(this.fragment.resIds);
    }

    @Override
    protected void onPostExecute(Boolean result) {
             // Texts shorter than two characters never start suggestions; for example, "p" is
             // skipped while "pi" runs SearchSuggestionsTask on the thread pool with the text and
             // "true".
             if(result && this.url.length() >= 2) {
                 this.fragment.usingCachedList = false;
                 SearchSuggestionsTask searchSuggestions = new SearchSuggestionsTask(this.fragment);
                searchSuggestions.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url, "true"});
            }
    }
}
