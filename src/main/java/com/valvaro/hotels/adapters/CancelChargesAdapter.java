/*
 * Shows cancellation charges as a recycler list of groups, and each group lays out its lines in a
 * nested LinearListView. Binding a group first decides whether it is a fee group. A group with no
 * lines has its nested list and divider hidden. Otherwise a fresh CancelChargeDetailAdapter is
 * built over the group's lines, with the fee flag passed in as its price-format switch.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.linearlistview.LinearListView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.models.HotelBookingCancelCharges;

import java.util.List;

public class CancelChargesAdapter extends RecyclerView.Adapter {

    Context context;
    private List<HotelBookingCancelCharges> charges;
    private LayoutInflater inflater;

    public CancelChargesAdapter(Context context, List<HotelBookingCancelCharges> charges) {
        this.context = context;
        this.charges = charges;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // createHolder returns the concrete holder type, and this override hands it to
        // RecyclerView as the general type.
        return createHolder(parent, viewType);
    }

    public CancelChargesHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tz_view_hotel_cancel_charges_detail, parent, false);
        return new CancelChargesHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CancelChargesHolder) holder, position);
    }

    public void bindHolder(CancelChargesHolder holder, int position) {
        HotelBookingCancelCharges charge = charges.get(position);
        // Groups keyed partnerFee or valvaroFee count as fees, and their lines use the cancel
        // price format. The key must be non-null, since equals is called on it.
        boolean isFee = charge.key.equals("partnerFee") || charge.key.equals("valvaroFee");
        if (StringUtils.isEmptyList(charge.data)) {
            // Views hidden for an empty group are shown again when the holder is rebound to a
            // group with data.
            ViewUtils.hide(holder.chargesList, holder.divider);
        } else {
            holder.chargesList.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            // A new detail adapter is made on every bind, so nothing carries over from the group
            // the holder showed before.
            CancelChargeDetailAdapter adapter = new CancelChargeDetailAdapter(context, charge.data, isFee);
            holder.chargesList.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(charges) ? 0 : charges.size();
    }

    public class CancelChargesHolder extends RecyclerView.ViewHolder {

        LinearListView chargesList;
        View divider;

        public CancelChargesHolder(View view) {
            super(view);
            chargesList = (LinearListView) view.findViewById(R.id.llv_cancel_charges);
            divider = view.findViewById(R.id.divider);
        }
    }
}
