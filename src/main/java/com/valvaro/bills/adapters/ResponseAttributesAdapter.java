package com.valvaro.bills.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaro.bills.data.ResponseAttribute;

import java.util.List;

/**
 * The further details of a fetched bill, one name/value row per response attribute.
 */
public class ResponseAttributesAdapter extends BaseAdapter {

    private final List<ResponseAttribute> attributes;
    private final LayoutInflater inflater;

    public ResponseAttributesAdapter(List<ResponseAttribute> attributes, Context context) {
        this.attributes = attributes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return attributes.size();
    }

    @Override
    public ResponseAttribute getItem(int position) {
        return attributes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ResponseAttribute attribute = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(
                attribute.attributeId != null ? attribute.attributeId.attributeName : null);
        ((TextView) view.findViewById(android.R.id.text2)).setText(attribute.attributeValue);
        return view;
    }
}
