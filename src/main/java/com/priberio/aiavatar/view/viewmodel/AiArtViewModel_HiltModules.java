package com.priberio.aiavatar.view.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AiArtViewModel_HiltModules {
  private AiArtViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule adds to the set, because Hilt matches the two
     * when it looks up this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.priberio.aiavatar.view.viewmodel.AiArtViewModel")
    public abstract ViewModel binds(AiArtViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.priberio.aiavatar.view.viewmodel.AiArtViewModel";
    }
  }
}
