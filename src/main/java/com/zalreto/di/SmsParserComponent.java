/*
 * Singleton component that injects SmsController and ParserImpl from AnalyserModule bindings. It
 * declares no getters, so its objects reach callers only through those two injections.
 */
package com.zalreto.di;

import com.zalreto.utilities.anaylser.senderrules.AnalyserModule;
import com.zalreto.utilities.anaylser.senderrules.SmsController;
import com.zalreto.utilities.anaylser.senderrules.parser.ParserImpl;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AnalyserModule.class)
public interface SmsParserComponent {

    void inject(SmsController service);

    void inject(ParserImpl parserService);

}
