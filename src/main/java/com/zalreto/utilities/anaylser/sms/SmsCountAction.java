/*
 * Rx callback that reports how many items a loaded list holds as a parser-started status event,
 * tagged with the keyword given at creation.
 */
package com.zalreto.utilities.anaylser.sms;

import com.zalreto.utilities.anaylser.senderrules.SmsController;

import java.util.List;

import rx.functions.Action1;

final class SmsCountAction implements Action1 {

    private final SmsController parser;
    private final String keyword;
    private SmsCountAction (SmsController parser, String keyword) {
        this.parser = parser;
        this.keyword = keyword;
    }
    public static Action1 create (SmsController parser, String keyword) {
        return new SmsCountAction(parser, keyword);
    }
    @Override
    public void call (Object list) {
        // The argument must be a List or the cast throws; its size goes out as a string after the
        // keyword.
        parser.getAnalytics().send(SmsStatusLogger.SmsStatusCode.CODE_PARSER_STARTED, keyword, String.valueOf(((List) list).size()));
    }
}
