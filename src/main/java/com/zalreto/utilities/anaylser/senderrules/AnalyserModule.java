package com.zalreto.utilities.anaylser.senderrules;

import com.zalreto.utilities.anaylser.senderrules.model.RulesModel;
import com.zalreto.utilities.anaylser.senderrules.parser.MessageParser;
import com.zalreto.utilities.anaylser.senderrules.parser.ParserImpl;
import com.zalreto.utilities.anaylser.sms.SmsStatusLogger;
import com.zalreto.utilities.tracking2.EventSender;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the parts of the SMS analyser graph.
 */
@Module
public class AnalyserModule {

    @Provides
    @Singleton
    RulesModel provideRulesModel() {
        return new RulesModel();
    }

    @Provides
    @Singleton
    MessageParser provideMessageParser() {
        return new ParserImpl();
    }

    @Provides
    @Singleton
    SenderRegexDao provideSenderRegexDao() {
        return new SenderRegexDao();
    }

    @Provides
    @Singleton
    EventSender provideEventSender() {
        return new SmsStatusLogger();
    }
}
