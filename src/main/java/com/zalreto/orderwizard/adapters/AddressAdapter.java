/*
 * Binds a list of address strings to rows of a simple list layout, writing each string into the
 * row's address text view. getView, getCount and getItem all read the adapter's own addresses
 * field, so replacing that field through setAddresses changes every row the list shows.
 */
package com.zalreto.orderwizard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;

import java.util.List;

public class AddressAdapter extends ArrayAdapter<String> {

    /**
     * Held apart from the list given to the superclass; the overridden getCount and getItem read
     * this field, so after setAddresses they follow the new list.
     */
    private List<String> addresses;

    public AddressAdapter(Context context, List<String> addresses) {
        super(context, AppResources.LayoutRes.tz_simple_address_list_item, addresses);
        this.addresses = addresses;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater comes from the application context rather than the adapter's context, and a
        // fresh row is inflated on every call without reusing convertView.
        LayoutInflater inflater = (LayoutInflater) ZalretoApplication.getInstanceContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(AppResources.LayoutRes.tz_simple_address_list_item, parent, false);
        TextView addressText = (TextView) view.findViewById(AppResources.IdRes.addressText);
        // Throws IndexOutOfBoundsException if position is past the end of the current list.
        addressText.setText(addresses.get(position));
        return view;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public String getItem(int position) {
        return addresses.get(position);
    }

    /**
     * Rebinds the list read by getView, getCount and getItem, then refreshes the rows.
     */
    public void setAddresses(List<String> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }
}
