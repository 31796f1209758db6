/*
 * Displays saved user addresses of one address type T in a RecyclerView. onCreateViewHolder
 * inflates the saved-address row and gives the adapter's clickSubject to each new
 * SavedAddressViewHolder. onBindViewHolder hands the address at the position to that holder's
 * bindAddress, so emitting anything on a tap is left to the holder. The address list is kept by
 * reference, so it is the caller's own list.
 */
package com.zalreto.location.component.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.R;
import com.zalreto.location.component.SavedAddressViewHolder;
import com.zalreto.location.data.CategorySpecificUserAddress;
import com.zalreto.utilities.StringUtils;

import java.util.List;

public class SavedAddressAdapter<T extends CategorySpecificUserAddress> extends RecyclerView.Adapter {
    private List<T> addresses;
    private rx.subjects.PublishSubject<T> clickSubject;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pHolder, int pPosition) {
        bindAddressViewHolder((SavedAddressViewHolder) pHolder, pPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
        return createAddressViewHolder(pParent, pViewType);
    }

    public SavedAddressAdapter(List<T> pAddresses) {
        super();
        this.addresses = pAddresses;
        this.clickSubject = rx.subjects.PublishSubject.create();
    }

    public SavedAddressViewHolder<T> createAddressViewHolder(ViewGroup pParent, int pViewType) {
        View view = LayoutInflater.from(pParent.getContext()).inflate(R.layout.tz_saved_address_item_view, pParent, false);
        // Every holder gets the same subject, so subscribers of getClickSubject receive whatever
        // any row's holder emits on it.
        return new SavedAddressViewHolder<>(view, this.clickSubject);
    }

    public void bindAddressViewHolder(SavedAddressViewHolder<T> pViewHolder, int pPosition) {
        pViewHolder.bindAddress(this.addresses.get(pPosition));
    }

    @Override
    public int getItemCount() {
        // Gives 0 rows whenever StringUtils.isEmptyList reports the list as empty.
        int count = (StringUtils.isEmptyList(this.addresses)?0:this.addresses.size());
        return count;
    }

    /**
     * Returned as the subject itself, so callers can both subscribe and push items into it.
     */
    public rx.subjects.PublishSubject<T> getClickSubject() {
        return this.clickSubject;
    }
}
