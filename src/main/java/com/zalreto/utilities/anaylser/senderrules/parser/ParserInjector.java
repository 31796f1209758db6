package com.zalreto.utilities.anaylser.senderrules.parser;

import com.zalreto.utilities.anaylser.senderrules.SenderRegexDao;
import com.zalreto.utilities.tracking2.EventSender;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the event sender and the rules store into a ParserImpl.
 */
public final class ParserInjector implements MembersInjector<ParserImpl> {
  private final Provider<EventSender> eventSenderProvider;

  private final Provider<SenderRegexDao> senderRegexDaoProvider;

  public ParserInjector(Provider<EventSender> eventSenderProvider,
      Provider<SenderRegexDao> senderRegexDaoProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.senderRegexDaoProvider = senderRegexDaoProvider;
  }

  @Override
  public void injectMembers(ParserImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventSender = eventSenderProvider.get();
    instance.senderRegexDao = senderRegexDaoProvider.get();
  }

  public static MembersInjector<ParserImpl> create(Provider<EventSender> eventSenderProvider,
      Provider<SenderRegexDao> senderRegexDaoProvider) {
    return new ParserInjector(eventSenderProvider, senderRegexDaoProvider);
  }
}
