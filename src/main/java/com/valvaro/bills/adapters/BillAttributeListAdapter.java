/*
 * ListView adapter that shows each ResponseAttribute as a name and value row. Inflated rows are
 * reused through a view holder kept in each row's tag. Both texts are set through
 * ViewUtils.setTextOrVisibility, with View.GONE passed as the fallback visibility.
 */
package com.valvaro.bills.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.bills.R;
import com.valvaro.bills.data.ResponseAttribute;

import java.util.List;

public class BillAttributeListAdapter extends BaseAdapter {

    private List<ResponseAttribute> attributes;
    private Context context;

    public BillAttributeListAdapter(List<ResponseAttribute> attributes, Context context) {
        this.attributes = attributes;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so getItem and getView are not asked for any
        // position.
        return StringUtils.isEmptyList(attributes) ? 0 : attributes.size();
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
    public View getView(int position, View v, ViewGroup parent) {
        AttributeViewHolder holder;

        // A recycled row already carries its holder in its tag, so only a new row is inflated and
        // looked up with findViewById.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.tz_row_detail_bill_billpayment, parent, false);
            holder = new AttributeViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (AttributeViewHolder) v.getTag();
        }

        ResponseAttribute object = getItem(position);
        // attributeId is dereferenced without a check, so an attribute with a null attributeId
        // throws here.
        ViewUtils.setTextOrVisibility(holder.nameView, object.attributeId.attributeName, View.GONE);
        ViewUtils.setTextOrVisibility(holder.valueView, object.attributeValue, View.GONE);

        return v;
    }

    /**
     * Caches the name and value text views of one row layout, so they are found once per inflated
     * row.
     */
    private class AttributeViewHolder {

        private TextView nameView;
        private TextView valueView;

        AttributeViewHolder(View v) {
            nameView = (TextView)v.findViewById(R.id.name_attribute);
            valueView = (TextView)v.findViewById(R.id.value_attribute);
        }
    }
}
