/*
 * A "view more" row that reports taps to a PublishSubject supplied by its creator and to
 * analytics. The constructor tints the chevron with the theme's primary colour. bind subscribes to
 * throttled clicks: clicks go through ViewMoreClickAction to onViewMoreClicked, and errors go
 * through ErrorLogAction to logError.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ThemeUtils;
import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.app.R;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

public class ViewMoreViewHolder extends BaseHolder<ViewItemModel> {
    private static final String TAG = ViewMoreViewHolder.class.getSimpleName();
    /**
     * Supplied by the creator; each click emits true on it.
     */
    rx.subjects.PublishSubject<Boolean> viewMoreSubject;
    private ImageView chevronView;

    public ViewMoreViewHolder(View itemView, rx.subjects.PublishSubject<Boolean> subject) {
        super(itemView);
        viewMoreSubject = subject;
        initChevron(itemView);
    }

    private void initChevron(View itemView) {
        chevronView = (ImageView) itemView.findViewById(R.id.tz_hs_v2_view_more_chevron);
        // The primary colour is resolved from the application's theme context rather than the item
        // view's context.
        chevronView.setColorFilter(ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
    }

    @Override
    public void bind(ViewItemModel item, int position) {
        // Each bind call makes a new subscription on the item view.
        ViewObservables.throttledClicks(itemView)
                .subscribe(ViewMoreClickAction.create(this),
                        ErrorLogAction.getInstance());
    }

    /**
     * The event is emitted on the subject before the click is tracked.
     */
    static void onViewMoreClicked(ViewMoreViewHolder holder, Void click) {
        // on item click, emit a view more event and track it
        holder.viewMoreSubject.onNext(true);
        holder.trackViewMoreClick(holder.itemView.getContext(), R.string.tz_hs_view_more_clicked);
    }

    static void logError(Throwable throwable) {
        Logger.log(TAG, (Object) throwable);
    }

    /**
     * Sends a basic click event in the "HS" category for the landing page screen.
     */
    private void trackViewMoreClick(Context context, int titleResId) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context);
        eventBuilder.setEventCategory("HS")
                .setScreen("hs_landingpage")
                .setEventDescFromResource(titleResId);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
