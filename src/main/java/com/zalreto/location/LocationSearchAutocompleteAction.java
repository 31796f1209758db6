/*
 * Maps each autocomplete response to the fragment's resolveAutocomplete result, together with the
 * query text fixed when this adapter was created.
 */
package com.zalreto.location;

import com.zalreto.location.data.AutocompleteResponse;

final class LocationSearchAutocompleteAction implements rx.functions.Func1 {
    private final LocationSearchResultFragment fragment;
    /**
     * This text is fixed per instance, so a new adapter is needed for each query string.
     */
    private final String text;

    private LocationSearchAutocompleteAction(LocationSearchResultFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static rx.functions.Func1 create(LocationSearchResultFragment fragment, String text) {
        return new LocationSearchAutocompleteAction(fragment, text);
    }

    @Override
    public Object call(Object obj) {
        // A response of another type fails this cast, and null passes through to the fragment.
        return this.fragment.resolveAutocomplete(this.text, (AutocompleteResponse) obj);
    }
}
