/*
 * Forwards each list item click, with the text captured at creation, to the fragment's static
 * onSuggestionItemClick handler.
 */
package com.zalreto.location;

import android.view.View;
import android.widget.AdapterView;

final class LocationSuggestionItemClickListener implements AdapterView.OnItemClickListener {
    private final LocationSuggestionFragmentNew fragment;
    /**
     * This text is fixed when the listener is created, so a listener built before the text changes
     * still passes the old value.
     */
    private final String text;

    private LocationSuggestionItemClickListener(LocationSuggestionFragmentNew fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static AdapterView.OnItemClickListener create(LocationSuggestionFragmentNew fragment, String text) {
        return new LocationSuggestionItemClickListener(fragment, text);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // All four AdapterView arguments are passed unchanged, so the handler sees the raw
        // position and row id.
        LocationSuggestionFragmentNew.onSuggestionItemClick(this.fragment, this.text, adapterView, view, position, id);
    }
}
