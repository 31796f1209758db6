/*
 * Holds a banner row in the car listing whose only interactive view is a cross icon. Each bind
 * subscribes to throttled clicks on that icon and routes them through BannerClickAction into the
 * listener subject passed at construction. Errors go to BannerErrorAction, which logs them through
 * logError.
 */
package com.valvaro.outstationv2.adapters.listing;

import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.mvp.model.CarListingWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;
import com.valvaro.outstationv2.support.OutstationV2LocalCache;

public class CarBannerViewHolder extends ListingViewHolder<OutstationV2CarListingData> {
    private static final String LOG_TAG = CarBannerViewHolder.class.getSimpleName();

    private View root;
    private ImageView crossIcon;
    /**
     * Package-private so BannerClickAction can emit into it; the subject is supplied by whoever
     * creates the holder.
     */
    rx.subjects.PublishSubject<CarListingWrapper> listener;
    private OutstationV2LocalCache tracker;
    private rx.Subscription clickSubscription;

    public CarBannerViewHolder(View root, rx.subjects.PublishSubject<CarListingWrapper> listener) {
        super(root);
        this.root = root;
        this.listener = listener;
        bindViews(root);
        tracker = new OutstationV2LocalCache();
    }

    private void bindViews(View view) {
        crossIcon = (ImageView) view.findViewById(R.id.tz_iv_outstation_v2_cross_icon);
    }

    /**
     * A throttled click subscription is attached on every bind; the one from the previous bind is
     * released first, so a recycled holder keeps only one subscription.
     */
    @Override public void bind(OutstationV2CarListingData carListing, int position , String rupeeSymbol) {
        if (clickSubscription != null) {
            clickSubscription.unsubscribe();
        }
        // The action captures this bind's data and position, so a click reports the row the holder
        // currently shows; no view is filled from carListing.
        clickSubscription = ViewObservables.throttledClicks(crossIcon).subscribe(BannerClickAction.create(this, carListing, position),
                BannerErrorAction.getInstance());
    }

    /**
     * Called by BannerErrorAction and logs under this class's simple name.
     */
    static void logError(Throwable throwable) {
        Logger.logException(LOG_TAG, throwable);
    }
}
