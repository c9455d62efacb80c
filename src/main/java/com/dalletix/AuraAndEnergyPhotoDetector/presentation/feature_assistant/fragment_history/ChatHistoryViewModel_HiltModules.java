/*
 * Registers ChatHistoryViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the class into a map of ViewModel keyed by its fully qualified name, and
 * KeyModule adds that same name to a key set.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatHistoryViewModel_HiltModules {
  private ChatHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history.ChatHistoryViewModel")
    public abstract ViewModel binds(ChatHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This literal must match the StringKey on BindsModule character for character, because Hilt
      // pairs key set entries with map entries by name.
      return "com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history.ChatHistoryViewModel";
    }
  }
}
