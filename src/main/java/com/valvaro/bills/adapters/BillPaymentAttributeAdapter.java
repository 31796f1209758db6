/*
 * RecyclerView adapter that lists ResponseAttribute name and value pairs in the account info line
 * layout. The adapter owns its list: setAttributes copies the given entries into it and refreshes
 * the whole view, so later changes to the caller's list do not appear here.
 */
package com.valvaro.bills.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.valvaro.bills.R;
import com.valvaro.bills.data.ResponseAttribute;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentAttributeAdapter extends RecyclerView.Adapter<BillPaymentAttributeAdapter.AttributeViewHolder> {

    private List<ResponseAttribute> attributes;
    private Context context;

    public BillPaymentAttributeAdapter(Context c) {
        context = c;
        attributes = new ArrayList<>();
    }

    /**
     * Clears before copying, so each call replaces the rows instead of appending; a null argument
     * throws from addAll after the old rows have already been cleared.
     */
    public void setAttributes(List<ResponseAttribute> attributes) {
        this.attributes.clear();
        this.attributes.addAll(attributes);
        notifyDataSetChanged();
    }

    @Override
    public AttributeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View details = LayoutInflater.from(context).inflate(R.layout.tz_account_info_line_item, parent, false);
        return new AttributeViewHolder(details);
    }

    @Override
    public void onBindViewHolder(AttributeViewHolder holder, int position) {
        ResponseAttribute attribute = attributes.get(position);
        // attributeId is dereferenced without a check, so binding throws when it is null.
        ViewUtils.setTextOrVisibility(holder.nameView, attribute.attributeId.attributeName, View.GONE);
        ViewUtils.setTextOrVisibility(holder.valueView, attribute.attributeValue, View.GONE);
    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor and only cleared or filled afterwards, so no null
        // check is needed.
        return attributes.size();
    }

    class AttributeViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView valueView;

        public AttributeViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView)itemView.findViewById(R.id.name_attribute);
            valueView = (TextView)itemView.findViewById(R.id.value_attribute);
        }
    }
}
