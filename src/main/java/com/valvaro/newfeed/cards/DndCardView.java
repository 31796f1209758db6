/*
 * Shows a card holding a single message and hides its title menu on every bind. On the
 * call-to-action it asks for SEND_SMS and READ_PHONE_STATE and hands a number and message text,
 * both read from string resources, to DndSmsPermissionCallback. That callback then either sends
 * the text directly or opens an SMS app with a draft.
 */
package com.valvaro.newfeed.cards;

import android.Manifest;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.zalreto.permissions.PermissionHandler;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.newfeed.data.DndFeed;

import modularity.core.Feed;
import rx.Subscriber;

public class DndCardView extends FeedCardView<DndFeed> {

    private static final int ALARM_DELAY_MS = 60 * 1000;

    @Override
    protected String getCardName() {
        return "FeedDndCardView";
    }

    private TextView messageText;

    public DndCardView(FeedAdapter adapter, View itemView, FeedUpdateHandler updateHandler, FeedNavigator navigator, Subscriber refreshCallback) {
        super(adapter, itemView, updateHandler, navigator, refreshCallback);
        this.messageText = (TextView) itemView.findViewById(R2.ViewIds.dnd_message);
    }

    @Override
    public void bind(DndFeed feedItem) {
        super.bind(feedItem);
        loadIcon(R2.IconIds.tz_feed_card_dnd);
        hideTitleMenu();
        this.messageText.setText(feedItem.data.message);
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 cta) {
        subscribeRefresh();
        reportCardAction(this.feedItem.cardId());
        // SmsManager and both strings are resolved before the request, so the callback gets
        // everything it needs without reading resources again.
        SmsManager smsManager = SmsManager.getDefault();
        String phoneNumer = itemView.getContext().getString(R2.StringIds.tz_feed_dnd_number);
        String message = itemView.getContext().getString(R2.StringIds.tz_feed_dnd_sms);
        // The listener is set on the object returned by PermissionHandler.request; what happens
        // next depends only on the permission map later passed to the callback.
        PermissionHandler.request(itemView.getContext(), new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE})
                .setListener(DndSmsPermissionCallback.create(this, smsManager, phoneNumer, message));
    }

    private void subscribeRefresh() {
    }
}
