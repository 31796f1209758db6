/*
 * Binds a status message row that has a call-to-action view. The CTA view is shown only when the
 * status response is marked dismissed. Throttled taps on it reach CtaClickAction, which emits true
 * on the subject passed to the constructor, and errors are logged through CtaErrorAction. The
 * subscription is stored in the cart adapter's subscription set.
 */
package com.valvaro.food.adapters.viewholders;

import android.view.View;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodCartAdapter;
import com.valvaro.food.base.ListItemBase;
import com.valvaro.food.data.StatusResponse;

public class CtaViewHolder extends BaseFoodViewHolder<ListItemBase> {

    private static final String LOG_TAG = CtaViewHolder.class.getSimpleName();

    /**
     * Package-private so CtaClickAction can emit on it.
     */
    rx.subjects.PublishSubject<Boolean> clickSubject;
    private View ctaView;
    private TextView titleText;
    private FoodCartAdapter cartAdapter;

    public CtaViewHolder(View itemView, FoodCartAdapter adapter, rx.subjects.PublishSubject<Boolean> clickSubject) {
        super(itemView, adapter);
        this.clickSubject = clickSubject;
        this.cartAdapter = adapter;
        titleText = (TextView) itemView.findViewById(R.id.title_text);
        ctaView = itemView.findViewById(R.id.cta);
    }

    @Override
    public void bind(ListItemBase object, int position) {
        // The cast throws ClassCastException on any other ListItemBase type.
        StatusResponse statusResponse = (StatusResponse) object;
        titleText.setText(statusResponse.message);
        if (statusResponse.dismissed) {
            ctaView.setVisibility(View.VISIBLE);
        } else {
            ctaView.setVisibility(View.GONE);
        }
        // The subscription is added even when the CTA view is hidden, since taps only arrive once
        // the view is visible.
        cartAdapter.subscriptions.add(ViewObservables.throttledClicks(ctaView)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(CtaClickAction.create(this), CtaErrorAction.getInstance()));
    }

    static void logError(Throwable throwable) {
        Logger.logError(LOG_TAG, throwable);
    }
}
