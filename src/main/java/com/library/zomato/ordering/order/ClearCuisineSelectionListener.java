/*
 * Clears the chosen cuisine on click. It hides the keyboard, empties the cuisine search and label
 * text, drops the cuisine from the selected filters and refreshes the list, then toggles the
 * cuisine page. All the cuisine data and fields it changes belong to the shared
 * SearchFilterFragment.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Category;
import com.library.zomato.ordering.data.SubCategory;

import java.util.ArrayList;

class ClearCuisineSelectionListener implements View.OnClickListener {
    final SearchFilterFragment fragment;
    final View view;

    ClearCuisineSelectionListener(SearchFilterFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);

        // Without a "cuisines" group, only the page toggle at the end runs.
        if (fragment.filterGroups != null && fragment.filterGroups.containsKey("cuisines")) {
            ArrayList<SubCategory> cuisinesList = ((Category) fragment.filterGroups.get("cuisines")).getChildren();
            ((EditText) view.findViewById(R.id.filter_cuisines_text)).setText("");
            fragment.cuisineText.setText("");
            // With no selected id, CuisineAdapter hides every row's check icon after the refresh
            // below.
            fragment.selectedCuisineId = null;

            // placeholderIndex is set by CuisineItemClickListener and must be a valid index into
            // the cuisines list, or get throws.
            if (fragment.selectedFilters.containsKey(cuisinesList.get(fragment.placeholderIndex).getName())) {
                fragment.selectedFilters.remove(cuisinesList.get(fragment.placeholderIndex).getName());
            }

            if (fragment.cuisineAdapter != null && !fragment.cuisineAdapter.isEmpty()) {
                fragment.cuisineAdapter.notifyDataSetChanged();
            }

            fragment.updateFooterVisibility();
        }

        fragment.toggleCuisinePage();
    }
}
