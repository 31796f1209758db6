/*
 * Flash banner row bound to an ActionLink: bind records a shown event, wires taps, loads an
 * optional icon with Glide and fills the text and call-to-action labels, or hides the row when the
 * item is null. A tap on the body also sends a broadcast before notifying the observer, while the
 * close icon only notifies.
 */
package com.valvaro.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.data.ActionLink;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * Flash banner row; its close icon and body tap both emit on flashSubject rather than the shared
 * closeSubject.
 */
public class FlashHolder extends BaseItemHolder<ActionLink> {
    private static final String TAG = FlashHolder.class.getSimpleName();
    private ImageView flashIcon;
    private View closeImage;
    private View root;
    private TextView text;
    private TextView cta;
    private String newsId;
    Observer<Boolean> flashSubject;

    public FlashHolder(View itemView, List<Float> textSizes, CompositeSubscription subscriptions, Observer<Boolean> closeSubject, Observer<Boolean> flashSubject, String newsId) {
        super(itemView, textSizes, subscriptions, closeSubject);

        this.root = itemView;
        this.newsId = newsId;
        this.flashSubject = flashSubject;
        flashIcon = (ImageView) itemView.findViewById(R.id.flash_icon);
        closeImage = itemView.findViewById(R.id.close_image);
        text = (TextView) itemView.findViewById(R.id.text);
        cta = (TextView) itemView.findViewById(R.id.cta);
    }


    @Override
    public void bind(ActionLink item) {
        super.bind(item);

        // The shown event is sent before the null check, so it is recorded even when the row ends
        // up hidden.
        trackFlashShown();
        if (item != null) {
            // These subscriptions are created in bind rather than the constructor, and are added
            // to the shared set each time the holder is bound.
            subscriptions.add(
                    ViewObservables.throttledClicks(closeImage)
                            .subscribe(aVoid -> flashSubject.onNext(true), FlashHolder::logFlashError));

            subscriptions.add(
                    ViewObservables.throttledClicks(root)
                            .subscribe(aVoid -> {
                                // The broadcast goes out first, so receivers of the
                                // FlashBroadcastReceiver action get it before the observer reacts.
                                sendFlashBroadcast();
                                flashSubject.onNext(true);
                            }, FlashHolder::logError));

            // With no icon URL the image is removed from layout; otherwise Glide shows the flash
            // background color until the image loads.
            if (!TextUtils.isEmpty(item.url)) {
                flashIcon.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(flashIcon.getContext())
                        .load(item.url)
                        .placeholder(R.color.news_flash_item_background)
                        .into(flashIcon);
            } else {
                flashIcon.setVisibility(View.GONE);
            }
            ViewUtils.setText(text, item.text);
            ViewUtils.setText(cta, item.cta);
        } else {
            // A null item collapses the whole row, and no taps, icon or labels are set up.
            root.setVisibility(View.GONE);
        }
    }

    static void logFlashError(Throwable e) {
        Logger.logException(TAG, e);
    }

    static void logError(Throwable e) {
        Logger.logException(TAG, e);
    }

    final void sendFlashBroadcast() {
        // Sends a plain broadcast whose action string is FlashBroadcastReceiver, with no extras,
        // through the row's context.
        Intent intent = new Intent("FlashBroadcastReceiver");
        root.getContext().sendBroadcast(intent);
    }

    private void trackFlashShown() {
        // Sent only when AppUtils.isMobileEndsWith4() returns true, with "flash" as the second
        // description.
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory("news")
                    .setEventDescFromResource(R.string.tz_news_detail_item_shown)
                    .setDesc1(newsId)
                    .setDesc2(String.valueOf("flash"));
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

}
