/*
 * Drives locality search from the location screen's text field. Empty text hides the clear icon
 * and suggestions, shows saved addresses and installs an empty adapter. One character shows the
 * clear icon, and two or more start a search. The search runs at once unless the address list is
 * visible, in which case a delayed task fills one of two slots chosen by pendingCount.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.library.zomato.ordering.R;

import java.util.ArrayList;

class LocationSearchTextWatcher implements TextWatcher {
    final LocationSelectionFragment fragment;

    LocationSearchTextWatcher(LocationSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        String searchText = editable.toString();
        // Stored before any branch, so the fragment always holds the latest text, including the
        // empty string.
        fragment.searchText = searchText;
        if (searchText.length() == 0 && fragment.localityList != null) {

            if (fragment.localitySearchClose.getVisibility() != ImageView.GONE) {
                fragment.localitySearchClose.setVisibility(ImageView.GONE);
            }

            fragment.localityList.setVisibility(View.GONE);
            fragment.existingAddressContainer.setVisibility(View.VISIBLE);
            fragment.lastSearchText = "";
            fragment.localityList.setAdapter(new LocationSuggestionAdapter(fragment, fragment.activity.getApplicationContext(), R.layout.ordering_address_location_list_snippet, new ArrayList<Object>()));
        }


        if (searchText.length() >= 1)

        {
            if (fragment.localitySearchClose.getVisibility() != ImageView.VISIBLE) {
                fragment.localitySearchClose.setVisibility(ImageView.VISIBLE);
            }
            if (searchText.length() >= 2) {

                if (!fragment.isAddressListVisible) {
                    new LocationSearchTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{searchText.toString(), "false"});
                } else {
                    // A task already in the current slot is cancelled, if not finished, and then
                    // removed, so the new task takes its index. If pendingCount has run past the
                    // end of the list it is pulled back to the size, so that add does not throw.
                    if (fragment.pendingCount < fragment.searchTasks.size() && fragment.searchTasks.get(fragment.pendingCount) != null) {
                        if (((LocationSearchDelayTask) fragment.searchTasks.get(fragment.pendingCount)).getStatus() != AsyncTask.Status.FINISHED)
                            ((LocationSearchDelayTask) fragment.searchTasks.get(fragment.pendingCount)).cancel(true);

                        fragment.searchTasks.remove(fragment.pendingCount);
                    } else if (fragment.pendingCount > fragment.searchTasks.size())
                        fragment.pendingCount = fragment.searchTasks.size();
                    LocationSearchDelayTask task = new LocationSearchDelayTask(fragment, searchText, fragment.pendingCount);
                    fragment.searchTasks.add(fragment.pendingCount, task);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    // pendingCount alternates between 0 and 1; for example, typing "ab", "abc" and
                    // "abcd" fills slots 0 and 1 and then replaces slot 0.
                    fragment.pendingCount = (fragment.pendingCount + 1) % 2;
                }

            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


}
