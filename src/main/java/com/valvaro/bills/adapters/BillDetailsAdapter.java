/*
 * ListView adapter for bill detail rows, each a name and a value shown on the same row layout the
 * attribute list uses. Rows of type 1 or 3 switch both texts to the app-wide bold typeface. Other
 * rows restore the typefaces the views had when first inflated, which the holder saves for this
 * purpose.
 */
package com.valvaro.bills.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillDetailRow;

import java.util.List;

public class BillDetailsAdapter extends BaseAdapter {

    private List<BillDetailRow> rows;
    private Context context;

    public BillDetailsAdapter(List<BillDetailRow> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }

    @Override
    public int getCount() {
        return (StringUtils.isEmptyList(rows)) ? 0 : rows.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw row; getView reads the list directly rather than going through this
        // method.
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        DetailViewHolder holder;

        // Only a new row is inflated; a recycled row reuses the holder stored in its tag.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.tz_row_detail_bill_billpayment, parent, false);
            holder = new DetailViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (DetailViewHolder) v.getTag();
        }
        BillDetailRow row = rows.get(position);
        // row types 1 and 3 are shown in the bold typeface
        if (1 == row.type || 3 == row.type) {
            holder.nameView.setTypeface(ZalretoApplication.boldTypeface);
            holder.valueView.setTypeface(ZalretoApplication.boldTypeface);
        } else {
            // A recycled row may still be bold from an earlier position, so the saved original
            // typefaces are put back here; without this, a plain row could show in bold.
            holder.nameView.setTypeface(holder.nameTypeface);
            holder.valueView.setTypeface(holder.valueTypeface);
        }
        ViewUtils.setTextOrVisibility(holder.nameView, row.name, View.GONE);
        ViewUtils.setTextOrVisibility(holder.valueView, row.value, View.GONE);

        return v;
    }

    private class DetailViewHolder {

        private TextView nameView;
        private TextView valueView;
        /**
         * Captured at inflation, before any bold is applied, so these are the layout's own
         * typefaces.
         */
        private Typeface nameTypeface;
        private Typeface valueTypeface;

        DetailViewHolder(View v) {
            nameView = (TextView)v.findViewById(R.id.name_attribute);
            valueView = (TextView)v.findViewById(R.id.value_attribute);
            nameTypeface = nameView.getTypeface();
            valueTypeface = valueView.getTypeface();
        }
    }
}
