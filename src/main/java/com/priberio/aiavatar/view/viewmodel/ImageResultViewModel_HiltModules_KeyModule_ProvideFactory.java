package com.priberio.aiavatar.view.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one lazily created shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, so a null key never reaches
    // the set.
    return Preconditions.checkNotNullFromProvides(ImageResultViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImageResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
