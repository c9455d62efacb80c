/*
 * Registers VibrationViewModel with Hilt's view model lookup. BindsModule maps its fully qualified
 * class name to the instance as a ViewModel, and KeyModule adds the same name to the key set that
 * Hilt reads next to the map.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VibrationViewModel_HiltModules {
  private VibrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags.VibrationViewModel")
    public abstract ViewModel binds(VibrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay identical to the StringKey in BindsModule, since the two are matched
      // by name.
      return "com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags.VibrationViewModel";
    }
  }
}
