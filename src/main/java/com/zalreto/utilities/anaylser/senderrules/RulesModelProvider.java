package com.zalreto.utilities.anaylser.senderrules;

import com.zalreto.utilities.anaylser.senderrules.model.RulesModel;

import dagger.internal.Factory;

/**
 * Factory for the RulesModel of the analyser graph; the module may not return null.
 */
public final class RulesModelProvider implements Factory<RulesModel> {
  private final AnalyserModule module;

  public RulesModelProvider(AnalyserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RulesModel get() {
    RulesModel provided = module.provideRulesModel();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RulesModel> create(AnalyserModule module) {
    return new RulesModelProvider(module);
  }
}
