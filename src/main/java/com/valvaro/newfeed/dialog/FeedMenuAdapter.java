/*
 * Backs a list view with FeedMenuItem rows: each row is inflated from the feed menu item layout,
 * or reused when the list passes one back, and is filled with that item's icon and text.
 */
package com.valvaro.newfeed.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaro.feed.R2;

import java.util.List;

public class FeedMenuAdapter extends BaseAdapter {
  private final List<FeedMenuItem> items;
  private final LayoutInflater inflater;

  public FeedMenuAdapter(Context context, List<FeedMenuItem> items) {
    this.items = items;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The row's position doubles as its ID, so IDs shift if the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    // Inflation happens only when no recycled row is offered; a reused row keeps its views and is
    // simply refilled below.
    if (view == null) {
      view = inflater.inflate(R2.LayoutIds.tz_feed_menu_item, parent, false);
    }

    final ImageView iconView = (ImageView) view.findViewById(R2.ViewIds.feed_menu_icon);
    final TextView textView = (TextView) view.findViewById(R2.ViewIds.feed_menu_text);

    FeedMenuItem item = items.get(position);
    iconView.setImageResource(item.getIconRes());
    textView.setText(item.getText());
    return view;
  }
}
