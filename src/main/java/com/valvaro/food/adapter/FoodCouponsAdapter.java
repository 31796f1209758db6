package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valvaro.food.R;
import com.valvaro.food.data.RestaurantOffer;

import java.util.List;

/**
 * A partner's restaurant offers, one row each; tapping a row emits the offer's restaurant id on
 * getClickEvents(). The list is shared with the caller, which fills it.
 */
public class FoodCouponsAdapter extends RecyclerView.Adapter<FoodCouponsAdapter.OfferViewHolder> {

    private final Context context;
    private final List<RestaurantOffer> offers;
    private final rx.subjects.PublishSubject<Integer> clickSubject = rx.subjects.PublishSubject.create();

    public FoodCouponsAdapter(Context context, List<RestaurantOffer> offers) {
        this.context = context;
        this.offers = offers;
    }

    public rx.Observable<Integer> getClickEvents() {
        return clickSubject;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferViewHolder(LayoutInflater.from(context).inflate(R.layout.tz_food_offer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        final RestaurantOffer offer = offers.get(position);
        holder.label.setText(offer.offerLabel);
        holder.title.setText(offer.offerTitle);
        holder.description.setText(offer.offerDescription);
        holder.action.setText(offer.actionText);
        View.OnClickListener click = view -> clickSubject.onNext(offer.restaurantId);
        holder.itemView.setOnClickListener(click);
        holder.action.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return offers == null ? 0 : offers.size();
    }

    static class OfferViewHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView title;
        final TextView description;
        final Button action;

        OfferViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.food_offer_label);
            title = (TextView) itemView.findViewById(R.id.food_offer_title);
            description = (TextView) itemView.findViewById(R.id.food_offer_description);
            action = (Button) itemView.findViewById(R.id.food_offer_action);
        }
    }
}
