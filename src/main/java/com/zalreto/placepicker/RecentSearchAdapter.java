/*
 * Shows each recent Place as one text row holding its address, using the list given to the
 * constructor for both the row text and the row count.
 */
package com.zalreto.placepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalreto.AppResources;
import com.zalreto.data.Place;

import java.util.List;

public class RecentSearchAdapter extends ArrayAdapter<Place> {
  private Context context;
  private List<Place> items;

  public RecentSearchAdapter(Context context, int textViewResourceId, List<Place> items) {
    super(context, textViewResourceId, items);
    this.context = context;
    this.items = items;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Each call inflates a new row from the list-item layout; passing false leaves attaching the
    // row to the list view.
    View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(AppResources.LayoutRes.tz_recent_search_list_item, parent, false);
    TextView textView = (TextView) view.findViewById(AppResources.IdRes.recent_searches_list_item);
    textView.setText(this.items.get(position).getAddress());
    return view;
  }

  /**
   * Sizes from the same list reference passed to the parent ArrayAdapter, so size changes to that
   * list show up here.
   */
  @Override
  public int getCount(){
    return this.items.size();
  }
}
