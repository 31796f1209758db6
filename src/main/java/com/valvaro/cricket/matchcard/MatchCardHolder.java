/*
 * Binds one cricket match card in a RecyclerView and turns taps on its header into deep-link
 * navigation. bind hands the score to the CricketHeaderView and subscribes to its throttled
 * clicks. Each click that gets through runs openDeeplink, which resolves the score's deeplink,
 * adds the source and, when present, the match status id as extras, launches it from the header's
 * context and then calls trackClick. The click event is sent only when AppUtils.isMobileEndsWith4
 * returns true.
 */
package com.valvaro.cricket.matchcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.cricket.AppResources;

import modularity.core.CricketHeaderView;
import modularity.core.CricketScore;

public class MatchCardHolder extends RecyclerView.ViewHolder {

    private static final String SERIES_LISTING = "series_listing";
    /**
     * Set to the simple class name and used as the log tag for click stream errors.
     */
    final String tag;
    CricketHeaderView header;
    /**
     * Passed to the launched intent as its "source" extra; the analytics event uses the
     * SERIES_LISTING constant instead.
     */
    private String source;

    public MatchCardHolder(View itemView, String source) {
        super(itemView);
        this.tag = MatchCardHolder.class.getSimpleName();
        this.source = source;
        this.header = (CricketHeaderView) itemView.findViewById(AppResources.Id.cricket_header_item);
    }

    public void bind(CricketScore score, int pos) {
        header.bindScore(score, false, false);
        // A new subscription is made each time the holder is bound, with 1000L as the throttle
        // argument; errors from the click stream are logged by the second handler.
        ViewObservables.throttledClicks(header, 1000L)
                .subscribe(ignored -> {
                    openDeeplink(score, pos);
                },throwable -> Logger.logException(tag,throwable));
    }

    final void openDeeplink(CricketScore score, int position) {
        IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(score.deeplink);
        intentAction.putExtra("source", source);
        if (StringUtils.isNotNull(score.status)) {
            intentAction.putExtra("cricket_match_status_id", score.status.id);
        }
        intentAction.performAction(header.getContext());
        // Tracking runs only after the action has been performed, using the position given to
        // bind.
        trackClick(score, position);
    }

    private void trackClick(CricketScore score, int position) {
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            // Position is reported 1-based, e.g. position 0 is sent as "1"; ids and the status id
            // go through String.valueOf.
            builder.setCategory("cricket").setAction(AppResources.Strings.tz_news_cricket_matchcard_click)
                    .setPosition(String.valueOf(position + 1))
                    .setItemId(String.valueOf(score.id))
                    .setSeriesId(String.valueOf(score.seriesId))
                    .setSource(SERIES_LISTING)
                    .setStatusId(String.valueOf(score.status.id));
            ClickEvents.sendBasicClick(builder);
        }

    }
}
