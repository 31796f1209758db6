/*
 * Shows a filter's title in a tappable row, and on a click pushes the currently bound
 * HotelFilterSort into the callback subject for the owner to handle. The click subscription is
 * made once in the constructor and joins the caller's CompositeSubscription, so unsubscribing that
 * composite ends it. bind only changes which sort the click sends, so rebinding never adds
 * listeners.
 */
package com.valvaro.hotels.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.models.HotelFilterSort;

public class ViewMoreHolder extends BindableViewHolder<HotelFilterSort> {
    private TextView titleView, textView;
    private RelativeLayout layout;
    /**
     * Read at click time, so a recycled row sends the sort from its latest bind. It stays null
     * until the first bind.
     */
    HotelFilterSort boundSort;

    public ViewMoreHolder(View itemView, rx.subscriptions.CompositeSubscription subscriptions, final rx.subjects.PublishSubject<HotelFilterSort> callback) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(ResourceIds.IdRes.title_view_more);
        textView = (TextView) itemView.findViewById(ResourceIds.IdRes.text_view_more);
        layout = (RelativeLayout) itemView.findViewById(ResourceIds.IdRes.layout_view_more);

        subscriptions.add(ViewObservables.throttledClicks(layout).subscribe(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                // A null callback is allowed; clicks are then ignored.
                if(callback!= null){
                    callback.onNext(boundSort);
                }
            }
        }));

    }

    @Override
    public void bind(HotelFilterSort sort, int position) {
        ViewUtils.setText(titleView, sort.title);
        ViewUtils.setText(textView, sort.title);
        this.boundSort = sort;
    }
}
