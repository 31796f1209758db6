/*
 * Implements SmsParserComponent with four scoped providers built from one AnalyserModule and two
 * member injectors that draw on them. The SmsController injector receives the rules model, message
 * parser, sender regex DAO and event sender. The ParserImpl injector receives only the event
 * sender and the DAO, so within one component both targets share the same DAO and sender. create
 * and Builder.build each make a fresh component, and build supplies a default AnalyserModule when
 * none was set.
 */
package com.zalreto.di;

import com.zalreto.utilities.anaylser.senderrules.AnalyserModule;
import com.zalreto.utilities.anaylser.senderrules.ParserServiceInjector;
import com.zalreto.utilities.anaylser.senderrules.RulesDbProvider;
import com.zalreto.utilities.anaylser.senderrules.AnalyticsProvider;
import com.zalreto.utilities.anaylser.senderrules.RulesModelProvider;
import com.zalreto.utilities.anaylser.senderrules.SenderRegexDao;
import com.zalreto.utilities.anaylser.senderrules.SmsController;
import com.zalreto.utilities.anaylser.senderrules.SmsStoreProvider;
import com.zalreto.utilities.anaylser.senderrules.model.RulesModel;
import com.zalreto.utilities.anaylser.senderrules.parser.MessageParser;
import com.zalreto.utilities.anaylser.senderrules.parser.ParserImpl;
import com.zalreto.utilities.anaylser.senderrules.parser.ParserInjector;
import com.zalreto.utilities.tracking2.EventSender;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

public final class SmsParserComponentImpl implements SmsParserComponent {
  private Provider<RulesModel> rulesModelProvider;

  private Provider<MessageParser> messageParserProvider;

  private Provider<SenderRegexDao> senderRegexDaoProvider;

  private Provider<EventSender> eventSenderProvider;

  private MembersInjector<SmsController> smsControllerInjector;

  private MembersInjector<ParserImpl> parserImplInjector;

  private SmsParserComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SmsParserComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {
    // Each provider is scoped, so its object is created on first get and reused for every later
    // injection from this component.
    this.rulesModelProvider =
        ScopedProvider.create(RulesModelProvider.create(builder.analyserModule));
    // The MessageParser binding is supplied by RulesDbProvider.
    this.messageParserProvider =
        ScopedProvider.create(RulesDbProvider.create(builder.analyserModule));
    this.senderRegexDaoProvider =
        ScopedProvider.create(SmsStoreProvider.create(builder.analyserModule));
    this.eventSenderProvider =
        ScopedProvider.create(AnalyticsProvider.create(builder.analyserModule));
    // Runs after all four providers are assigned, because the injector receives their current
    // values. The arguments follow the order ParserServiceInjector.create declares.
    this.smsControllerInjector =
        ParserServiceInjector.create(
            rulesModelProvider,
            messageParserProvider,
            senderRegexDaoProvider,
            eventSenderProvider);
    // Takes the event sender before the DAO; swapping them would not match the parameter types.
    this.parserImplInjector =
        ParserInjector.create(eventSenderProvider, senderRegexDaoProvider);
  }

  @Override
  public void inject(SmsController service) {
    // Fills the controller's fields from the four scoped providers; calling it again on another
    // controller hands over the same cached objects.
    smsControllerInjector.injectMembers(service);
  }

  @Override
  public void inject(ParserImpl parserService) {
    parserImplInjector.injectMembers(parserService);
  }

  public static final class Builder {
    private AnalyserModule analyserModule;

    private Builder() {}

    /**
     * Creates a default AnalyserModule only when none was set, so a module passed to
     * analyserModule takes precedence.
     */
    public SmsParserComponent build() {
      if (analyserModule == null) {
        this.analyserModule = new AnalyserModule();
      }
      return new SmsParserComponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException; a later call replaces an earlier module.
     */
    public Builder analyserModule(AnalyserModule analyserModule) {
      if (analyserModule == null) {
        throw new NullPointerException("smsParserModule");
      }
      this.analyserModule = analyserModule;
      return this;
    }
  }
}
