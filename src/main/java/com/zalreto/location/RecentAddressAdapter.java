/*
 * Shows saved places as rows in an AdapterView and publishes the place whose row is tapped.
 * getView inflates a row or reuses the holder stored in the view's tag, sets the address text, and
 * attaches a click listener carrying the row position. That listener calls onAddressClick, which
 * emits the place through selectSubject when it has an address and otherwise shows a toast.
 * setAddresses changes the same list that getView and onAddressClick read.
 */
package com.zalreto.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.data.Place;
import com.zalreto.view.TextView;

import java.util.List;

public class RecentAddressAdapter extends ArrayAdapter<Place> {
    /**
     * This is the caller's list passed to the constructor, so setAddresses clears and refills that
     * list in place.
     */
    List<Place> addresses;
    private final LayoutInflater inflater;
    /**
     * Subscribers get this subject through getSelectSubject and receive only selections made after
     * they subscribe.
     */
    final rx.subjects.PublishSubject<Place> selectSubject;

    public static class RecentAddressViewHolder {
        TextView addressText;
        View container;
    }

    public RecentAddressAdapter(Context context, int resource, List<Place> list) {
        super(context, resource, list);
        // The same list is also handed to the ArrayAdapter superclass, and getCount reads it here
        // rather than through the superclass.
        this.addresses = list;
        this.inflater = LayoutInflater.from(context);
        this.selectSubject = rx.subjects.PublishSubject.create();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        RecentAddressViewHolder recentAddressViewHolder;
        // A null view means nothing can be recycled, so a row is inflated and its holder is stored
        // as the view's tag for later reuse.
        if (view == null) {
            RecentAddressViewHolder recentAddressViewHolder2 = new RecentAddressViewHolder();
            View inflate = this.inflater.inflate(R.layout.tz_recent_address_item, viewGroup, false);
            recentAddressViewHolder2.addressText = (TextView) inflate.findViewById(R.id.tv_recent_address);
            recentAddressViewHolder2.container = inflate.findViewById(R.id.recent_address_view);
            inflate.setTag(recentAddressViewHolder2);
            recentAddressViewHolder = recentAddressViewHolder2;
            view = inflate;
        } else {
            recentAddressViewHolder = (RecentAddressViewHolder) view.getTag();
        }
        // Set on every bind so a recycled row reports its current position
        recentAddressViewHolder.container.setOnClickListener(RecentAddressClickListener.create(this, position));
        recentAddressViewHolder.addressText.setText(this.addresses.get(position).getAddress());
        return view;
    }

    /**
     * Emits the place at the given position only when its address is non-empty, since
     * TextUtils.isEmpty treats both null and an empty string as missing. Otherwise it shows a
     * toast and emits nothing.
     */
    static void onAddressClick(RecentAddressAdapter adapter, int position, View view) {
        if (!TextUtils.isEmpty(adapter.addresses.get(position).getAddress())) {
            adapter.selectSubject.onNext(adapter.addresses.get(position));
        } else {
            ZalretoApplication.getInstance().showToast(R.string.tz_not_able_to_fetch_location);
        }
    }

    @Override
    public int getCount() {
        return this.addresses.size();
    }

    public void setAddresses(List<Place> list) {
        // Because this clears the list the caller supplied, passing that same list here would
        // empty it before addAll runs.
        this.addresses.clear();
        this.addresses.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * It is returned as an Observable so callers can subscribe but cannot push selections
     * themselves.
     */
    public rx.Observable<Place> getSelectSubject() {
        return this.selectSubject;
    }
}
