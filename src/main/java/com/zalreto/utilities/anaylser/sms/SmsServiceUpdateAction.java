/*
 * Rx success callback used after regexes are copied: it ignores the emitted value and runs the
 * service's read with the controller it was created with.
 */
package com.zalreto.utilities.anaylser.sms;

import com.zalreto.utilities.anaylser.senderrules.SmsController;

import rx.functions.Action1;

final class SmsServiceUpdateAction implements Action1 {

    private final SmsOneOfService service;
    private final SmsController parser;
    private SmsServiceUpdateAction (SmsOneOfService service, SmsController parser) {
        this.service = service;
        this.parser = parser;
    }
    public static Action1 create (SmsOneOfService service, SmsController parser) {
        return new SmsServiceUpdateAction(service, parser);
    }
    @Override
    public void call (Object model) {
        // Runs once per emitted item.
        service.runParserRead(parser);
    }
}
