package com.zalreto.utilities.anaylser.senderrules;

import com.zalreto.utilities.tracking2.EventSender;

import dagger.internal.Factory;

/**
 * Factory for the EventSender of the analyser graph; the module may not return null.
 */
public final class AnalyticsProvider implements Factory<EventSender> {
  private final AnalyserModule module;

  public AnalyticsProvider(AnalyserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventSender get() {
    EventSender provided = module.provideEventSender();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EventSender> create(AnalyserModule module) {
    return new AnalyticsProvider(module);
  }
}
