package com.zalreto.utilities.anaylser.senderrules;

import com.zalreto.utilities.anaylser.senderrules.parser.MessageParser;

import dagger.internal.Factory;

/**
 * Factory for the MessageParser of the analyser graph; the module may not return null.
 */
public final class RulesDbProvider implements Factory<MessageParser> {
  private final AnalyserModule module;

  public RulesDbProvider(AnalyserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageParser get() {
    MessageParser provided = module.provideMessageParser();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageParser> create(AnalyserModule module) {
    return new RulesDbProvider(module);
  }
}
