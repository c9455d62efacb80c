/*
 * Registers AssistantViewModel with Hilt's view-model lookup. KeyModule adds its fully qualified
 * name to the key set, and BindsModule places the instance in the ViewModel map under that
 * identical string key.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AssistantViewModel_HiltModules {
  private AssistantViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on BindsModule.binds exactly, since both bindings refer to one
      // view model through this name.
      return "com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantViewModel")
    public abstract ViewModel binds(AssistantViewModel vm);
  }
}
