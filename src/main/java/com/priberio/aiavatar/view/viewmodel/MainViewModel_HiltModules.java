package com.priberio.aiavatar.view.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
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
    @StringKey("com.priberio.aiavatar.view.viewmodel.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the set of keys Hilt uses to recognise its view models.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.priberio.aiavatar.view.viewmodel.MainViewModel";
    }
  }
}
