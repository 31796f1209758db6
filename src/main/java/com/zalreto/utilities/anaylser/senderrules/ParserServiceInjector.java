package com.zalreto.utilities.anaylser.senderrules;

import com.zalreto.utilities.anaylser.senderrules.model.RulesModel;
import com.zalreto.utilities.anaylser.senderrules.parser.MessageParser;
import com.zalreto.utilities.tracking2.EventSender;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the rules model, parser, rules store and event sender into an SmsController.
 */
public final class ParserServiceInjector implements MembersInjector<SmsController> {
  private final Provider<RulesModel> rulesModelProvider;

  private final Provider<MessageParser> messageParserProvider;

  private final Provider<SenderRegexDao> senderRegexDaoProvider;

  private final Provider<EventSender> eventSenderProvider;

  public ParserServiceInjector(Provider<RulesModel> rulesModelProvider,
      Provider<MessageParser> messageParserProvider,
      Provider<SenderRegexDao> senderRegexDaoProvider,
      Provider<EventSender> eventSenderProvider) {
    this.rulesModelProvider = rulesModelProvider;
    this.messageParserProvider = messageParserProvider;
    this.senderRegexDaoProvider = senderRegexDaoProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public void injectMembers(SmsController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rulesModel = rulesModelProvider.get();
    instance.parser = messageParserProvider.get();
    instance.senderRegexDao = senderRegexDaoProvider.get();
    instance.eventSender = eventSenderProvider.get();
  }

  public static MembersInjector<SmsController> create(Provider<RulesModel> rulesModelProvider,
      Provider<MessageParser> messageParserProvider,
      Provider<SenderRegexDao> senderRegexDaoProvider,
      Provider<EventSender> eventSenderProvider) {
    return new ParserServiceInjector(rulesModelProvider, messageParserProvider,
        senderRegexDaoProvider, eventSenderProvider);
  }
}
