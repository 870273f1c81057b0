package com.priberio.aiavatar.view.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiArtViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AiArtViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single shared instance is enough because this factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() ever returns null, rather than passing
    // null into the key set.
    return Preconditions.checkNotNullFromProvides(AiArtViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AiArtViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AiArtViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
