/*
 * Forwards clicks on the toolbar's delete item to the fragment, which opens a confirmation dialog
 * instead of deleting right away.
 */
package com.zalreto.centraltravellerprofile.fragment;

import android.view.MenuItem;

final class DeleteMenuItemListener implements MenuItem.OnMenuItemClickListener {

    private final CentralAddEditTravellerFragment fragment;

    private DeleteMenuItemListener(CentralAddEditTravellerFragment fragment) {
        this.fragment = fragment;
    }

    public static MenuItem.OnMenuItemClickListener create(CentralAddEditTravellerFragment fragment) {
        return new DeleteMenuItemListener(fragment);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns the fragment's result, which is true, so the menu treats the click as handled.
        return fragment.onDeleteMenuSelected(item);
    }
}
