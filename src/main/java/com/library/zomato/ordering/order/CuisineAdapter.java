/*
 * Turns cuisine SubCategory items into list rows for the search filter fragment and marks the
 * selected cuisine with an icon. Rows are reused through CuisineViewHolder. Its CuisineFilter
 * narrows the rows by prefix by calling clear and addAll on the list passed to super, so the items
 * copy is the only full list left to restore from.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.SubCategory;
import com.library.zomato.ordering.ui.IconFont;

import java.util.ArrayList;

public class CuisineAdapter extends ArrayAdapter<SubCategory> {
    public ArrayList<SubCategory> items;
    private Filter filter = new CuisineFilter(this);
    /**
     * A single holder field is reused by every getView call; it only points at the row currently
     * being bound.
     */
    private CuisineViewHolder holder;
    final SearchFilterFragment fragment;

    public CuisineAdapter(SearchFilterFragment fragment, Context context, int viewResourceId, ArrayList<SubCategory> items) {
        super(context, viewResourceId, items);
        this.fragment = fragment;
        // Unfiltered copy used to restore the list after filtering
        this.items = new ArrayList<>(items.size());
        this.items.addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A row is inflated only when no recycled view is given; its subviews are looked up once
        // and kept in the view's tag.
        if (view == null) {
            holder = new CuisineViewHolder(this);
            LayoutInflater layoutInflater = LayoutInflater.from(fragment.activity);
            view = layoutInflater.inflate(R.layout.ordering_cuisines_locality_list, null);
            holder.nameView = (TextView) view.findViewById(R.id.list_name);
            holder.iconView = (IconFont) view.findViewById(R.id.list_icon);
            holder.itemLayout = (RelativeLayout) view.findViewById(R.id.cusine_item);
            holder.divider = view.findViewById(R.id.divider);
            view.setTag(holder);
        } else {
            holder = (CuisineViewHolder) view.getTag();
        }

        SubCategory item = getItem(position);
        holder.nameView.setText(item.getId());
        // The icon shows only on the row whose type equals selectedCuisineId; when that id is
        // null, every icon is hidden.
        holder.iconView.setVisibility(item.getType().equals(fragment.selectedCuisineId) ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
