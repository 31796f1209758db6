/*
 * Feeds a ListView of cancellation charges, one row per Charges entry, showing its key and its
 * value formatted as rupees. getView inflates a row only when no recycled view is offered and
 * stores a ChargeViewHolder in the view's tag, so later binds skip the view lookups.
 */
package com.valvaro.flightsv2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.model.Charges;

import flights.config.R;

import java.util.List;

public class ChargesAdapter extends BaseAdapter {

    private List<Charges> charges;

    public ChargesAdapter(List<Charges> charges) {
        this.charges = charges;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested and getCharges is never reached.
        return charges != null ? charges.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getCharges(position);
    }

    public Charges getCharges(int position) {
        return charges.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable when the list content changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ChargesAdapter.ChargeViewHolder cancelRuleViewHolder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_flights_cancelation_charges_item, parent, false);
            cancelRuleViewHolder = new ChargesAdapter.ChargeViewHolder(view);
            view.setTag(cancelRuleViewHolder);
        } else {
            cancelRuleViewHolder = (ChargesAdapter.ChargeViewHolder) view.getTag();
        }
        cancelRuleViewHolder.bind(charges.get(position));

        return view;
    }

    public static class ChargeViewHolder {

        private final TextView categoryView;
        private final TextView priceView;


        public ChargeViewHolder(View view) {
            categoryView = (TextView) view.findViewById(R.id.tv_traveller_category);
            priceView = (TextView) view.findViewById(R.id.tv_cancel_price);
        }

        public void bind(Charges charges) {

            ViewUtils.setText(categoryView, charges.key);
            // value is parsed with Integer.valueOf, so "1500" is formatted as rupees, while a
            // string such as "1500.50" throws NumberFormatException.
            ViewUtils.setText(priceView, AppUtils.formatRupees(Integer.valueOf(charges.value)));
        }


    }

}
