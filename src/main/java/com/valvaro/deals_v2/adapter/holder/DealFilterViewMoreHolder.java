/*
 * Binds a view-more row in the filter list. bind stores the item and shows its text, and a
 * throttled click on the whole row goes to ViewMoreClickListener, which reads the stored item.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.view.View;
import android.widget.TextView;

import app.generated.res.R;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.deals_v2.model.DealFilterViewMoreItem;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class DealFilterViewMoreHolder extends DealFilterBaseHolder<DealFilterViewMoreItem> {

    private TextView viewMoreText;
    /**
     * Package-visible so ViewMoreClickListener can read the most recently bound item; it stays
     * null until the first bind.
     */
    DealFilterViewMoreItem item;

    public DealFilterViewMoreHolder(View itemView, CompositeSubscription subscription, PublishSubject<DealFilterViewMoreItem> callback) {
        super(itemView);
        viewMoreText = (TextView)itemView.findViewById(R.id.text_view_more);
        subscription.add(ViewObservables.throttledClicks(itemView)
                .subscribe(ViewMoreClickListener.create(this, callback)));
    }

    @Override
    public void bind(DealFilterViewMoreItem data, int position) {
        item = data;
        ViewUtils.setText(viewMoreText, data.text);
    }
}
