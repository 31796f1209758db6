/*
 * Retry action for a server failure. Each click posts a replay event for the EMPTY offline screen.
 * The event carries an SmsRequest whose request string CabMessageCodec.updateTimestamp has
 * restamped with the current time.
 */
package com.zalreto.ui.offlinecabs;

import android.view.View;

import com.zalreto.ui.offlinecabs.data.SmsRequest;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.TypedEvent;

final class ServerFailureClickListener implements View.OnClickListener {
    private final ServerFailureFragment fragment;

    private ServerFailureClickListener(ServerFailureFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ServerFailureFragment fragment) {
        return new ServerFailureClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // Send a message replay
        TypedEvent message = new TypedEvent<>();
        message.type = OfflineCabsActivity.OfflineScreen.EMPTY;
        message.value = new SmsRequest(CabMessageCodec.updateTimestamp(fragment.request, System.currentTimeMillis()),
                System.currentTimeMillis());

        // ServerFailureFragment.onCreateView assigns request and eventBus16 before it attaches
        // this listener. Unlike the sending-failure retry, this one logs no analytics event before
        // posting.
        fragment.eventBus16.post(EventKeys.replayGEvent, message);
    }
}
