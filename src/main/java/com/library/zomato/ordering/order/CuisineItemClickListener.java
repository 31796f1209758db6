/*
 * Selects a cuisine when a row is tapped. It marks only that item active and records its type as
 * the selected cuisine and as a filter value. It then shows the name in the cuisine label,
 * refreshes the list, hides the keyboard and closes the cuisine page.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.library.zomato.ordering.data.SubCategory;

import java.util.ArrayList;

class CuisineItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFilterFragment fragment;
    final ArrayList items;

    CuisineItemClickListener(SearchFilterFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View rowView, int position, long id) {
        // position is used as an index into the items list given to the constructor, so the tapped
        // row and that list must line up.
        fragment.placeholderIndex = position;

        for (int i = 0; i < items.size(); i++) {
            if (i == fragment.placeholderIndex) {
                ((SubCategory) items.get(i)).setActive(true);
                fragment.selectedCuisineId = ((SubCategory) items.get(i)).getType();
                // Stored as name to type; earlier picks are not removed here, only overwritten
                // when they share the same name key.
                fragment.selectedFilters.put(((SubCategory) items.get(i)).getName(), ((SubCategory) items.get(i)).getType());
            } else {
                ((SubCategory) items.get(i)).setActive(false);
            }
        }

        fragment.cuisineText.setVisibility(View.VISIBLE);

        if (fragment.cuisineAdapter != null && !fragment.cuisineAdapter.isEmpty()) {
            fragment.cuisineAdapter.notifyDataSetChanged();
        }

        ((InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.rootView.getWindowToken(), 0);
        fragment.cuisineText.setText(((SubCategory) items.get(fragment.placeholderIndex)).getId());

        fragment.toggleCuisinePage();
        fragment.updateFooterVisibility();
    }
}
