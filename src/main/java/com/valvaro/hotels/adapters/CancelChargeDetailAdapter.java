/*
 * Lists the individual lines of one cancellation charge group as title and amount rows. The flag
 * given at construction decides which string resource formats every amount. The first row is set
 * in bold when the group has more than one line, which sets it apart from the rest. Rows are
 * recycled through a CancelChargeItemHolder kept in the view's tag.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.TextView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.models.HotelBookingCancelCharges;

import java.util.List;

public class CancelChargeDetailAdapter extends BaseAdapter {
    Context context;
    private List<HotelBookingCancelCharges.Data> charges;
    private LayoutInflater inflater;
    /**
     * True selects the cancel price format and false selects the listing price format, for all
     * rows of this adapter.
     */
    private boolean showCancelPrice;

    public CancelChargeDetailAdapter(Context context, List<HotelBookingCancelCharges.Data> charges, boolean showCancelPrice) {
        this.context = context;
        this.charges = charges;
        inflater = LayoutInflater.from(context);
        this.showCancelPrice = showCancelPrice;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(charges) ? 0 : charges.size();
    }

    public HotelBookingCancelCharges.Data getCharge(int position) {
        return charges.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getCharge(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CancelChargeItemHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tz_view_cancel_charges_item, parent, false);
            holder = new CancelChargeItemHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (CancelChargeItemHolder) convertView.getTag();
        }

        // A null entry leaves its row invisible rather than gone, so the row still takes up its
        // slot.
        HotelBookingCancelCharges.Data data = charges.get(position);
        if (data != null) {
            holder.title.setText(data.title);
            if (showCancelPrice) {
                holder.amount.setText(context.getResources().getString(R.string.tz_hotel_cancel_price, data.amount));
            } else {
                holder.amount.setText(context.getResources().getString(R.string.tz_hotel_listing_price, data.amount));
            }
            // For example, with three lines row 0 is bold and rows 1 and 2 are regular, and with a
            // single line that row stays regular. Both branches set the typeface because a
            // recycled row may still carry the other style.
            if (position == 0 && charges.size() > 1) {
                holder.title.setTypeface(ZalretoApplication.boldTypeface);
                holder.amount.setTypeface(ZalretoApplication.boldTypeface);
            } else {
                holder.title.setTypeface(ZalretoApplication.regularTypeface);
                holder.amount.setTypeface(ZalretoApplication.regularTypeface);
            }
        } else {
            convertView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    private class CancelChargeItemHolder {
        TextView title, amount;

        public CancelChargeItemHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_cancel_title);
            amount = (TextView) view.findViewById(R.id.tv_cancel_amount);
        }
    }
}
