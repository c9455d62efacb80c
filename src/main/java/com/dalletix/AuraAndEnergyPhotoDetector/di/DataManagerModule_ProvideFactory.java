/*
 * Builds DataManager objects from a Context: get pulls the context from its provider and delegates
 * to DataManagerModule.INSTANCE.provide.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di;

import android.content.Context;

import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModule_ProvideFactory implements Factory<DataManager> {
  private final Provider<Context> contextProvider;

  public DataManagerModule_ProvideFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataManager get() {
    // Each call reaches the module again, so nothing is cached at this level.
    return provide(contextProvider.get());
  }

  public static DataManagerModule_ProvideFactory create(Provider<Context> contextProvider) {
    return new DataManagerModule_ProvideFactory(contextProvider);
  }

  public static DataManager provide(Context context) {
    // A null result from the module is rejected with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(DataManagerModule.INSTANCE.provide(context));
  }
}
