package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Subzone field of the add-address form: a typed text drops the chosen subzone and, once the
 * typing has paused for the form's debounce delay, searches for matching subzones.
 */
class SubzoneWatcher implements TextWatcher {

    final AddUserAddressFragment fragment;

    SubzoneWatcher(AddUserAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        final String text = editable.toString();
        // The text set when a subzone is picked is no search.
        if (text.equals(fragment.subzoneName) && fragment.deliverySubzoneId > 0) {
            return;
        }
        fragment.searchText = text;
        fragment.deliverySubzoneId = 0;
        fragment.subzoneInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded() && text.equals(fragment.searchText)) {
                    fragment.searchActive = true;
                    new SubzoneFetchTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, text, "false");
                }
            }
        }, fragment.debounceMillis);
    }
}
