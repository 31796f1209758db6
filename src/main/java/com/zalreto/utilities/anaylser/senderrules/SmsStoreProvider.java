package com.zalreto.utilities.anaylser.senderrules;

import dagger.internal.Factory;

/**
 * Factory for the SenderRegexDao of the analyser graph; the module may not return null.
 */
public final class SmsStoreProvider implements Factory<SenderRegexDao> {
  private final AnalyserModule module;

  public SmsStoreProvider(AnalyserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SenderRegexDao get() {
    SenderRegexDao provided = module.provideSenderRegexDao();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SenderRegexDao> create(AnalyserModule module) {
    return new SmsStoreProvider(module);
  }
}
