package com.priberio.aiavatar.view.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one lazily created shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, so a null key never reaches
    // the set.
    return Preconditions.checkNotNullFromProvides(ImageDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImageDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
