/*
 * Retry action for a failed SMS send. Each click first logs an analytics click in the cabs
 * category, marked as availability. It then posts a replay event that asks for the EMPTY offline
 * screen and carries a fresh SmsRequest.
 */
package com.zalreto.ui.offlinecabs;

import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources.StringRes;
import com.zalreto.ui.offlinecabs.data.SmsRequest;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.TypedEvent;

final class SendingFailedClickListener implements View.OnClickListener {
    private final SendingFailedFragment fragment;

    private SendingFailedClickListener(SendingFailedFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SendingFailedFragment fragment) {
        return new SendingFailedClickListener(fragment);
    }

    @Override
    public void onClick(View v) {

        // Analytics
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(StringRes.tz_cabs_offline_send_sms_retry_clicked)
                .setDesc1("availability"));

        // Send a message replay
        TypedEvent message = new TypedEvent<>();
        message.type = OfflineCabsActivity.OfflineScreen.EMPTY;
        // CabMessageCodec.updateTimestamp restamps the stored request string with the current time
        // before it is wrapped, so the retried message carries the retry time instead of the
        // original one.
        message.value = new SmsRequest(CabMessageCodec.updateTimestamp(fragment.request, System.currentTimeMillis()),
                System.currentTimeMillis());

        // SendingFailedFragment.onCreateView assigns fragment.request and eventBus15 before it
        // attaches this listener, so both are set by the time a click arrives.
        fragment.eventBus15.post(EventKeys.replayGEvent, message);
    }
}
