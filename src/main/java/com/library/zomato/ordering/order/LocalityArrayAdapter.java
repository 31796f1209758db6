/*
 * Backs the locality and sub-locality dropdowns with OptionChoice rows that show each name. It
 * also supplies a LocalityFilter for prefix matching as the user types. allItems holds a separate
 * copy of the starting list, so the filter can search or restore the full set after it has cleared
 * the adapter's displayed items.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OptionChoice;

import java.util.ArrayList;

public class LocalityArrayAdapter extends ArrayAdapter<OptionChoice> {
    final DominosAddUserAddressFragment fragment;
    public ArrayList<OptionChoice> allItems;
    /**
     * The last query seen by the filter. An empty value tells publishResults to show every item
     * again.
     */
    String filterText = "";

    /**
     * A single holder field is reused across getView calls and points only at the row being bound
     * during each call.
     */
    private LocalityViewHolder viewHolder;
    private Filter filter = new LocalityFilter(this);

    public LocalityArrayAdapter(DominosAddUserAddressFragment fragment, Context context, int rowResID, ArrayList<OptionChoice> items) {
        super(context, rowResID, items);
        this.fragment = fragment;
        this.allItems = new ArrayList<OptionChoice>(items.size());
        this.allItems.addAll(items);

    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if (convertView == null) {
            viewHolder = new LocalityViewHolder(this);
            LayoutInflater vi = LayoutInflater.from(fragment.activity);
            // Inflating with no parent drops the row's root layout params, which is why fresh
            // AbsListView params are set on every bind below.
            view = vi.inflate(R.layout.ordering_dominos_address_location_list_snippet, null);
            viewHolder.nameView = (TextView) view.findViewById(R.id.location_name);
            viewHolder.rootLayout = (LinearLayout) view.findViewById(R.id.location_root);
            view.setTag(viewHolder);
        } else {
            viewHolder = (LocalityViewHolder) view.getTag();
        }

        OptionChoice item = getItem(position);
        viewHolder.nameView.setText(item.getName());
        viewHolder.rootLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // Example: on a 1080 px wide screen the row gets 54 px of side padding, and the name gets
        // 27 px above and below.
        viewHolder.rootLayout.setPadding(fragment.screenWidth / 20, 0, fragment.screenWidth / 20, 0);
        viewHolder.nameView.setPadding(0, fragment.screenWidth / 40, 0, fragment.screenWidth / 40);

        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

}
