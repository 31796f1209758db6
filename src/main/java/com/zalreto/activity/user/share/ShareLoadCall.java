/*
 * Observable source that loads share targets into the lists it was given. It clears them, asks
 * ShareAppSheet for the matching activities and their labels, and then emits true once so the
 * subscriber can show the sheet.
 */
package com.zalreto.activity.user.share;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;

import com.zalreto.AppResources;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

final class ShareLoadCall implements Observable.OnSubscribe{
    private final ShareAppSheet sheet;
    private final List infos;
    private final List packages;
    private final List items;
    private final Context context;
    private final boolean excludeOthers;

    /**
     * 构造方法私有化
     */
    private ShareLoadCall(ShareAppSheet sheet, List infos, List packages, List items, Context context, boolean excludeOthers) {
        this.sheet = sheet;
        this.infos = infos;
        this.packages = packages;
        this.items = items;
        this.context = context;
        this.excludeOthers = excludeOthers;
    }

    public static Observable.OnSubscribe create(ShareAppSheet sheet, List infos, List packages, List items, Context context, boolean excludeOthers) {
        return new ShareLoadCall(sheet, infos, packages, items, context, excludeOthers);
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        // Clearing first keeps a reload from appending to the previous entries.
        infos.clear();
        packages.clear();
        items.clear();

        List activities = sheet.queryShareActivities(context, items, excludeOthers);
        infos.addAll(activities);
        List labels = sheet.resolveAppLabels(context, items, infos);
        packages.addAll(labels);
        // excludeOthers being false means the short list, whose placeholder info is last, so the
        // matching "Others" tile is added last to keep the positions aligned.
        if (!excludeOthers) {
            ShareItem item = new ShareItem("Others", ResourcesCompat.getDrawable(context.getResources(), AppResources.DrawableRes.tz_ic_shareapp_others, null));
            items.add(item);
        }

        // Emits a single value and never calls onCompleted or onError.
        subscriber.onNext(Boolean.valueOf(true));
    }
}
