package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.food.R;
import com.valvaro.food.data.SearchResults;

import java.util.List;

/**
 * The filter chips above a collection's restaurants, one per SearchResults (its query is the
 * label). A tap toggles the chip (kept in hasMore, which the screen reads when it builds the
 * request) and emits on selectionChanges(). The list is shared with the caller, which fills it.
 */
public class FoodFilterAdapter extends RecyclerView.Adapter<FoodFilterAdapter.ChipViewHolder> {

    private final Context context;
    private final List<SearchResults> items;
    private final rx.subscriptions.CompositeSubscription subscriptions;
    private final rx.subjects.PublishSubject<Boolean> selectionSubject = rx.subjects.PublishSubject.create();

    public FoodFilterAdapter(Context context, List<SearchResults> items, rx.subscriptions.CompositeSubscription subscriptions) {
        this.context = context;
        this.items = items;
        this.subscriptions = subscriptions;
    }

    public List<SearchResults> getItems() {
        return items;
    }

    public rx.Observable<Boolean> selectionChanges() {
        return selectionSubject;
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipViewHolder(LayoutInflater.from(context).inflate(R.layout.tz_food_filter_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChipViewHolder holder, int position) {
        SearchResults item = items.get(position);
        holder.chip.setText(item.query);
        holder.chip.setSelected(item.hasMore);
        holder.chip.setOnClickListener(view -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                SearchResults tapped = items.get(adapterPosition);
                tapped.hasMore = !tapped.hasMore;
                view.setSelected(tapped.hasMore);
                selectionSubject.onNext(tapped.hasMore);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ChipViewHolder extends RecyclerView.ViewHolder {
        final TextView chip;

        ChipViewHolder(View itemView) {
            super(itemView);
            chip = (TextView) itemView.findViewById(R.id.food_filter_chip);
        }
    }
}
