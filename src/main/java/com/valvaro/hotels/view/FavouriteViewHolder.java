/*
 * Binds a favourite list entry from a data-binding layout and publishes the bound entry when its
 * root view is clicked. The constructor adds a subscription to throttled root clicks to the
 * caller's CompositeSubscription; clicks go through FavouriteClickCallback to emitSelection, and
 * errors go to ThrowableLoggerForFavourites. bind must run before a click so that selectedItem is
 * set, or null is emitted.
 */
package com.valvaro.hotels.view;

import android.support.v7.widget.RecyclerView;

import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.hotels.ResourceIds.Attrs;
import com.valvaro.hotels.databinding.FavouriteHotelItemBinding;
import com.valvaro.hotels.models.HotelSavedFavouritesList.FavouriteListData;

public class FavouriteViewHolder extends RecyclerView.ViewHolder {
    private FavouriteHotelItemBinding host;
    private rx.subjects.PublishSubject<FavouriteListData> callback;
    private FavouriteListData selectedItem;

    public FavouriteViewHolder(FavouriteHotelItemBinding host, rx.subscriptions.CompositeSubscription subscriptions, rx.subjects.PublishSubject<FavouriteListData> callback) {
        super(host.getRoot());
        this.host = host;
        this.callback = callback;
        subscriptions.add(ViewObservables.throttledClicks(host.getRoot())
                .subscribe(FavouriteClickCallback.create(this),
                        ThrowableLoggerForFavourites.getInstance()));
    }

    public void bind(FavouriteListData selection) {
        this.selectedItem = selection;
        ViewUtils.setText(host.listTitle, selection.title);
        ViewUtils.setText(host.listDescription, selection.subTitle);
        AppUtils.setTint(host.arrowRight, ThemeUtils.getThemeAttributeValue(Attrs.colorPrimary, host.arrowRight.getContext()));
    }

    /**
     * Emits whatever entry the most recent bind stored, so a recycled holder publishes its current
     * item.
     */
    final void emitSelection() {
        this.callback.onNext(this.selectedItem);
    }
}
