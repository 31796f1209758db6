/*
 * Debounces typed location searches. Each task keeps the query it was made with, waits on a
 * background thread until the fragment's searchDelayMs has passed since onPreExecute, then reports
 * whether the fragment's searchText still equals that query. Only an unchanged query of at least
 * two characters starts a forced LocationSearchTask, and only while the fragment is not destroyed,
 * is added and has an activity.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;

import com.library.zomato.ordering.utils.OrderUtils;

class LocationSearchDelayTask extends AsyncTask
{

    final LocationSelectionFragment fragment;
    String query;
    int startTime;
    int taskId;

    @Override
    protected Object doInBackground(Object params[])
    {
        return checkQueryUnchanged((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onDelayElapsed((Boolean)result);
    }

    public LocationSearchDelayTask(LocationSelectionFragment locationselectionfragment, String s, int i)
    {
        fragment = locationselectionfragment;
        query = s;
        taskId = i;
    }

    @Override
    protected void onPreExecute()
    {
        OrderUtils.logMessage("url", (new StringBuilder()).append("in task: ").append(taskId).append(", size: ").append(fragment.searchTasks.size()).toString());
        // startTime is taken on the UI thread before doInBackground runs, so the wait in
        // checkQueryUnchanged is measured from here.
        startTime = (int)System.currentTimeMillis();
        super.onPreExecute();
    }

    protected Boolean checkQueryUnchanged(Void... params)
    {
        // Waits for the search delay, then checks whether the typed text is still the same
        while ((int)System.currentTimeMillis() - startTime < fragment.searchDelayMs) { }
        // Example: a task is made for "ko" and the user then types "kor"; searchText is "kor", so
        // this returns false and no search runs.
        return Boolean.valueOf(query.equals(fragment.searchText));
    }

    protected void onDelayElapsed(Boolean unchanged)
    {
        if (!fragment.isDestroyed && fragment.activity != null && fragment.isAdded() && unchanged.booleanValue() && query.length() >= 2)
        {
            String args[] = new String[2];
            args[0] = query;
            // LocationSearchTask reads "true" as forceSearch, so this search runs even when
            // isAddressListVisible is already set.
            args[1] = "true";
            (new LocationSearchTask(fragment)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, args);
        }
    }
}
