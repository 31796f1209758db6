/*
 * Call-to-action row: a throttled tap anywhere on it emits true on ctaSubject, errors are logged
 * under the class tag, and each bind records an analytics item-shown event tagged with the news id
 * and "cta".
 */
package com.valvaro.news.detail;

import android.content.Context;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.news.R;
import com.valvaro.news.data.Subtitle;
import rx.Observer;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class CtaHolder extends BaseItemHolder<Subtitle> {

    private static final String TAG = CtaHolder.class.getSimpleName();
    private final Context context;
    private String newsId;

    public CtaHolder(Context context, View itemView, List<Float> textSizes, CompositeSubscription subscriptions, Observer<Boolean> closeSubject, PublishSubject<Boolean> ctaSubject, String newsId) {
        super(itemView, textSizes, subscriptions, closeSubject);
        this.context = context;
        this.newsId = newsId;
        // Registered once per holder; unlike most rows, taps go to ctaSubject rather than
        // closeSubject.
        subscriptions.add(
                ViewObservables.throttledClicks(itemView)
                        .subscribe(aVoid -> ctaSubject.onNext(true), CtaHolder::logError));
    }

    static void logError(Throwable e) {
        Logger.logException(TAG, e);
    }

    @Override
    public void bind(Subtitle item) {
        super.bind(item);

        // Tracking runs on every bind, so each rebind of this holder sends the event again.
        trackCtaShown();
    }

    private void trackCtaShown() {
        // The event is built and sent only when AppUtils.isMobileEndsWith4() returns true;
        // otherwise nothing is recorded.
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory("news")
                    .setEventDescFromResource(R.string.tz_news_detail_item_shown)
                    .setDesc1(newsId)
                    .setDesc2(String.valueOf("cta"));
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

}
