/*
 * Lists saved favourite hotels using data-bound rows. The adapter owns one subscription container
 * and one click subject, and hands both to every FavouriteViewHolder it creates. It exposes the
 * subject for callers to subscribe to. The shared subscriptions are disposed when the adapter is
 * detached from its recycler view.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.databinding.FavouriteHotelItemBinding;
import com.valvaro.hotels.models.HotelSavedFavouritesList;
import com.valvaro.hotels.view.FavouriteViewHolder;

import java.util.List;

public class HotelSavedFavouritesAdapter extends RecyclerView.Adapter {
    private List<HotelSavedFavouritesList.FavouriteListData> items;
    private final LayoutInflater inflater;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subjects.PublishSubject<HotelSavedFavouritesList.FavouriteListData> clickSubject;

    public HotelSavedFavouritesAdapter(Context context, List<HotelSavedFavouritesList.FavouriteListData> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        // Both are created once per adapter, so all holders share the same container and subject.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        clickSubject = rx.subjects.PublishSubject.create();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FavouriteViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated through data binding, so the holder receives the generated binding rather than
        // a raw view.
        FavouriteHotelItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.tz_item_list_favourite_hotel, parent, false);
        return new FavouriteViewHolder(binding, subscriptions, clickSubject);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FavouriteViewHolder) holder, position);
    }

    public void bindHolder(FavouriteViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    public rx.subjects.PublishSubject<HotelSavedFavouritesList.FavouriteListData> getClickSubject() {
        return clickSubject;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Passes the shared container to NetworkModule.disposeSubscription, which covers what
        // every holder added to it in one call.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
