/*
 * Shows one banner offer in a list row and reports its impressions and clicks. bind stores the
 * row's AdExploreOffer in a field, loads its image or a default drawable, and records a one-time
 * impression. The throttled click stream set up in the constructor later reads that same field, so
 * a click acts on the offer from the latest bind. A click with a non-blank deep link is first
 * pushed to the shared click subject, together with the row position, and then routed through
 * DeepLinkRouter.
 */
package com.valvaro.outstationv2.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.models.OutstationV2ListItem;
import com.valvaro.outstationv2.mvp.model.OutstationV2DfpBannerWrapper;

public class BannerViewHolder extends BaseHolder<OutstationV2ListItem> {
    private static final String TAG = BannerViewHolder.class.getSimpleName();
    private static final String EMPTY_BANNER_MSG = "Empty banner object";

    private ImageView bannerImage;
    private AdExploreOffer offer;
    private rx.subjects.PublishSubject<OutstationV2DfpBannerWrapper> clickSubject;

    public BannerViewHolder(View itemView, rx.subjects.PublishSubject<OutstationV2DfpBannerWrapper> subject) {
        super(itemView);
        bannerImage = (ImageView) itemView.findViewById(R.id.tz_iv_banner_image);
        this.clickSubject = subject;
        // Clicks anywhere on the row, throttled by ViewObservables, reach onBannerClicked through
        // BannerClickAction; stream errors go to ErrorLoggingAction.
        ViewObservables.throttledClicks(itemView).subscribe(BannerClickAction.create(this), ErrorLoggingAction.getInstance());
    }

    static void logClickError(Throwable throwable) {
        Logger.logThrowableWithMessage(TAG, new Exception("Click error on view"));
    }

    @Override
    public void bind(OutstationV2ListItem item, int pos) {
        // viewData is cast without a check, so a row whose viewData holds another type throws
        // ClassCastException here.
        offer = (AdExploreOffer) item.viewData;
        if (offer != null) {
            Context context = itemView.getContext();
            ViewUtils.loadImageSafely(context, bannerImage, offer.dfpImageUri, R.drawable.tz_deals_default_img);
        } else {
            bannerImage.setImageResource(R.drawable.tz_deals_default_img);
            Logger.logException(new Throwable(EMPTY_BANNER_MSG));
        }
        // Called even for a null offer; trackBannerImpression ignores null.
        trackBannerImpression(offer);
    }

    private void trackBannerImpression(AdExploreOffer item) {
        // isTracked lives on the offer itself, so rebinding the same offer after scrolling back
        // does not fire a second impression.
        if (item != null && !item.isTracked) {
            Logger.logFormat(TAG, "banner shown Event outstation_v2_landing_banner pos " + getAdapterPosition() + " is from Cache= " + (item.dfpAdData == null));
            DfpAdHelper.trackImpression(item.dfpAdData);
            // Falls back to a fixed unit id when the offer has none, so the shown event still
            // carries an id.
            String adUnitId = StringUtils.isNull(item.adUnitId) ? "outstation_v2_landing_banner" : item.adUnitId;
            DfpAdHelper.trackDfpAdShown(getAdapterPosition(), adUnitId, item.orderId, item.lineItemId, item.creativeId, item.dfpAdData == null);
            item.isTracked = true;
        }
    }

    final void onBannerClicked() {
        if (offer != null) {
            if (!StringUtils.isBlank(offer.deeplink)) {
                publishClick(getAdapterPosition());
                DeepLinkRouter.resolveUrlIntent(offer.deeplink).performAction(itemView.getContext());
            } else {
                Logger.logException(new Throwable("Empty item deep link"));
            }
        } else {
            Logger.logException(new Throwable(EMPTY_BANNER_MSG));
        }
    }

    private void publishClick(int pos) {
        if (offer != null) {
            OutstationV2DfpBannerWrapper wrapper = new OutstationV2DfpBannerWrapper();
            wrapper.position = pos;
            wrapper.banner = offer;
            clickSubject.onNext(wrapper);
        }
    }
}
