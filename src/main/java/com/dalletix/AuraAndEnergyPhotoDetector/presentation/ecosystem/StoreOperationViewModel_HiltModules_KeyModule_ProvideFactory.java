/*
 * Exposes the StoreOperationViewModel key string as a stateless Dagger Factory. It forwards to
 * KeyModule.provide and fails through checkNotNullFromProvides if that returns null.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreOperationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoreOperationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets the same instance, held lazily in InstanceHolder, since the factory
    // carries no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoreOperationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StoreOperationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreOperationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
