package com.priberio.aiavatar.view.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageResultViewModel_HiltModules {
  private ImageResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Key string must stay identical to the one KeyModule returns. Hilt pairs the two when it
     * looks up this view model's provider.
     */
    @Binds
    @IntoMap
    @StringKey("com.priberio.aiavatar.view.viewmodel.ImageResultViewModel")
    public abstract ViewModel binds(ImageResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the key set that marks ImageResultViewModel as injectable.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.priberio.aiavatar.view.viewmodel.ImageResultViewModel";
    }
  }
}
