package com.zalreto.location.component;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalreto.R;
import com.zalreto.location.data.CategorySpecificUserAddress;

import rx.subjects.PublishSubject;

/**
 * One saved address row: shows the address's tag and text, and a tap sends the address on the
 * adapter's shared click subject.
 */
public class SavedAddressViewHolder<T extends CategorySpecificUserAddress> extends RecyclerView.ViewHolder {

    private final TextView tagView;
    private final TextView addressView;
    private final PublishSubject<T> clickSubject;

    public SavedAddressViewHolder(View itemView, PublishSubject<T> clickSubject) {
        super(itemView);
        this.clickSubject = clickSubject;
        tagView = (TextView) itemView.findViewById(R.id.saved_address_tag);
        addressView = (TextView) itemView.findViewById(R.id.saved_address_text);
    }

    public void bindAddress(final T address) {
        tagView.setText(TextUtils.isEmpty(address.tag) ? address.city : address.tag);
        addressView.setText(address.address);
        itemView.setOnClickListener(view -> clickSubject.onNext(address));
    }
}
