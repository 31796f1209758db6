/*
 * Shows airline partners in a RecyclerView and reports the tapped one to an
 * AirlinePartnerCallback. Each bind gives the row holder the whole list plus its position and
 * attaches a new PartnerClickListener. That listener calls the package-private onPartnerSelected,
 * which forwards the partner to the callback's onAirlineSelected.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.flightsv2.model.AirlinePartner;
import com.valvaro.flightsv2.mvp.contract.AirlinePartnerCallback;
import com.valvaro.flightsv2.view.viewholder.AirlinePartnerViewHolder;

import flights.config.R;

import java.util.List;

public class PartnerSelectionAdapter extends RecyclerView.Adapter<AirlinePartnerViewHolder> {

    private final Context context;
    /**
     * Package-private so PartnerClickListener can read the clicked partner; it must not be null
     * because getItemCount reads its size directly.
     */
    final List<AirlinePartner> partners;
    private final AirlinePartnerCallback presenter;

    public PartnerSelectionAdapter(Context context, @NonNull List<AirlinePartner> partners, AirlinePartnerCallback presenter) {
        this.context = context;
        this.partners = partners;
        this.presenter = presenter;
    }

    @Override
    public AirlinePartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Every row uses the same layout; viewType plays no part in choosing it.
     */
    public AirlinePartnerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tz_flights_partner_selection_item, parent, false);
        return new AirlinePartnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AirlinePartnerViewHolder holder, int position) {
        bindPartnerHolder(holder, position);
    }

    /**
     * A new listener is set on every bind, replacing the one left from the holder's previous
     * position when rows are recycled.
     */
    public void bindPartnerHolder(AirlinePartnerViewHolder holder, int position) {
        holder.bind(partners, position);
        holder.itemView.setOnClickListener(PartnerClickListener.create(this, position));
    }

    final void onPartnerSelected(AirlinePartner partner) {
        presenter.onAirlineSelected(partner);
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }
}
