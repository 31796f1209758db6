/*
 * List adapter that shows location suggestions as rows of the
 * ordering_address_location_list_snippet layout. It keeps the given list as suggestions and a
 * shallow clone as displayedSuggestions. The count and every row come from the clone, and each
 * row's click goes to a LocationSuggestionClickListener holding that row's entry.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.data.CartEntry;

import java.util.ArrayList;

public class LocationSuggestionAdapter extends ArrayAdapter<CartEntry>
{

    final LocationSelectionFragment fragment;
    public ArrayList<CartEntry> suggestions;
    public ArrayList<CartEntry> displayedSuggestions;

    public LocationSuggestionAdapter(LocationSelectionFragment locationselectionfragment, Context context, int i, ArrayList arraylist)
    {
        super(context, i, arraylist);
        fragment = locationselectionfragment;
        suggestions = arraylist;
        // Because of the clone, later changes to the passed list do not change what getCount and
        // getView read.
        displayedSuggestions = (ArrayList)arraylist.clone();
    }

    @Override
    public int getCount()
    {
        if (displayedSuggestions != null)
        {
            return displayedSuggestions.size();
        } else
        {
            return 0;
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup)
    {
        if (view == null)
        {
            // A recycled view is reused as it is; only a missing view is inflated, and with no
            // parent.
            view = fragment.inflater.inflate(com.library.zomato.ordering.R.layout.ordering_address_location_list_snippet, null);
        }
        RelativeLayout layout = (RelativeLayout)view.findViewById(com.library.zomato.ordering.R.id.location_root);
        TextView textview = (TextView)view.findViewById(com.library.zomato.ordering.R.id.location_name);
        CartEntry suggestion = displayedSuggestions.get(position);
        // Padding scales with screen width: with screenWidth 1080, the horizontal padding is 54
        // and the vertical padding is 36.
        layout.setPadding(fragment.screenWidth / 20, fragment.screenWidth / 30, fragment.screenWidth / 20, fragment.screenWidth / 30);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        textview.setText(suggestion.getHint());
        textview.setTextColor(fragment.getResources().getColor(com.library.zomato.ordering.R.color.color_black));
        // A new listener is set on every bind, so a recycled row always clicks through to its
        // current suggestion.
        layout.setOnClickListener(new LocationSuggestionClickListener(this, suggestion));
        return view;
    }
}
