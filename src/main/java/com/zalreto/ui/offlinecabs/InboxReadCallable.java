/*
 * Wraps a SmsHelper.readInbox call with a fixed start time as a Callable, so loadInboxAsync can
 * expose the inbox read as an Observable.
 */
package com.zalreto.ui.offlinecabs;

import java.util.concurrent.Callable;

final class InboxReadCallable implements Callable {

    private final SmsHelper smsHelper;
    private final long sinceTime;

    private InboxReadCallable(SmsHelper smsHelper, long sinceTime) {
        this.smsHelper = smsHelper;
        this.sinceTime = sinceTime;
    }

    public static Callable create(SmsHelper smsHelper, long sinceTime) {
        return new InboxReadCallable(smsHelper, sinceTime);
    }

    @Override
    public Object call() throws Exception {

        return smsHelper.readInbox(sinceTime);
    }
}
