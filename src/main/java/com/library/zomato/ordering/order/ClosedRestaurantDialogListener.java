/*
 * Shows a cancelable, themed alert when the add button in a category list row is tapped while the
 * restaurant is closed. OK is wired to a listener that does nothing.
 */
package com.library.zomato.ordering.order;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.library.zomato.ordering.R;

class ClosedRestaurantDialogListener implements View.OnClickListener {

    final CategoryAdapter adapter;

    ClosedRestaurantDialogListener(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View arg0) {


        AlertDialog.Builder builder;
        // The themed context applies the action bar theme to the dialog.
        builder = new AlertDialog.Builder(new ContextThemeWrapper(
                adapter.activity, R.style.ZomatoActionBarTheme));

        String message;
        // Uses the restaurant's opening-time text when the menu info, the restaurant and a
        // non-blank string are all present; any gap falls back to the generic closed-restaurant
        // message.
        if (adapter.activity.deliveryMenuInfo!=null && adapter.activity.deliveryMenuInfo.getRestaurant() != null
                && adapter.activity.deliveryMenuInfo.getRestaurant()
                .getOpenTimingString() != null
                && adapter.activity.deliveryMenuInfo.getRestaurant()
                .getOpenTimingString().trim().length() > 0) {
            message = adapter.activity.deliveryMenuInfo.getRestaurant()
                    .getOpenTimingString();
        } else {
            message = adapter.activity.getResources().getString(
                    R.string.restaurant_closed_message);
        }

        builder.setTitle(adapter.activity.getResources().getString(R.string.sorry))
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.ok,
                        new ClosedDialogOkListener(this)).show();

    }
}
