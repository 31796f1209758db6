package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text watcher of a locality field, used by two screens:
 * the home locality search (two or more characters search, an empty text restores the address
 * book) and the Dominos address form (typing clears a chosen locality; the field filters its
 * suggestions itself).
 */
class LocalityTextWatcher implements TextWatcher {

    final ZomatoOrderingHome home;
    final DominosAddUserAddressFragment fragment;

    LocalityTextWatcher(ZomatoOrderingHome home) {
        this.home = home;
        this.fragment = null;
    }

    LocalityTextWatcher(DominosAddUserAddressFragment fragment) {
        this.home = null;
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
        if (home != null) {
            homeTextChanged(editable.toString());
        } else {
            formTextChanged(editable.toString());
        }
    }

    private void homeTextChanged(String text) {
        home.searchQuery = text;
        if (home.localitySearchCloseButton != null) {
            home.localitySearchCloseButton.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        }
        if (text.length() == 0) {
            home.lastQuery = "";
            home.filterLocalities(home.addressList, text);
        } else if (text.length() >= 2) {
            new LocalityFetchTask(home).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, text, "false");
        }
    }

    private void formTextChanged(String text) {
        // A typed text no longer names the chosen locality, so its id is dropped until one is
        // picked from the suggestions again.
        if (!text.equals(fragment.subzoneText)) {
            fragment.subzoneId = 0;
            fragment.subzoneSelected = false;
        }
    }
}
