/*
 * Binds one checkable filter attribute row. Throttled clicks go to FilterAttributeClickListener,
 * which toggles the check and writes the new state back to the attribute stored by bind.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.generated.res.R;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.deals_v2.model.DealFilterAttribute;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class DealFilterAttributeHolder extends RecyclerView.ViewHolder {
    DealFilterAttribute filterAttribute;
    AppCompatCheckedTextView checkedText;
    public DealFilterAttributeHolder(View itemView, CompositeSubscription subscriptions, PublishSubject<Void> callback) {
        super(itemView);
        checkedText = (AppCompatCheckedTextView) itemView.findViewById(R.id.deals_checkbox_filter);
        // The subscription is created once per holder, not per bind, and is added to the shared
        // CompositeSubscription, so its lifetime follows that owner.
        subscriptions.add(ViewObservables.throttledClicks(checkedText)
                .subscribe(FilterAttributeClickListener.create(this, callback)));
    }

    public void bind(DealFilterAttribute data, int position) {
        checkedText.setText(data.text);
        checkedText.setChecked(data.isSelected);
        filterAttribute = data;
    }
}
