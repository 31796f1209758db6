package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.LocalitySuggestion;

import java.util.ArrayList;

/**
 * Rows of the home locality search results; a tap applies the locality.
 */
class LocalityListAdapter extends ArrayAdapter<LocalitySuggestion> {

    final ZomatoOrderingHome home;
    final int rowResId;

    LocalityListAdapter(ZomatoOrderingHome home, Context context, int rowResId, ArrayList<LocalitySuggestion> items) {
        super(context, rowResId, items);
        this.home = home;
        this.rowResId = rowResId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(home).inflate(rowResId, parent, false);
        }
        final LocalitySuggestion suggestion = getItem(position);
        TextView name = (TextView) view.findViewById(R.id.location_name);
        name.setText(suggestion.getHint());
        name.setPadding(home.screenWidth / 20, home.screenWidth / 30, home.screenWidth / 20, home.screenWidth / 30);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home.hideKeyboard();
                home.applyLocality(suggestion.getId(), suggestion.getHint());
            }
        });
        return view;
    }
}
