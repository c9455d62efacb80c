/*
 * Builds AffirmationViewModel instances for Dagger. The factory holds providers for a Context and
 * a DataManager. Each get() pulls a value from both and passes them to newInstance, which calls
 * the constructor.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment;

import android.content.Context;

import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AffirmationViewModel_Factory implements Factory<AffirmationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataModuleProvider;

  public AffirmationViewModel_Factory(Provider<Context> contextProvider,
      Provider<DataManager> dataModuleProvider) {
    this.contextProvider = contextProvider;
    this.dataModuleProvider = dataModuleProvider;
  }

  @Override
  public AffirmationViewModel get() {
    // Each call asks both providers again, so whether the same DataManager comes back is up to its
    // binding.
    return newInstance(contextProvider.get(), dataModuleProvider.get());
  }

  public static AffirmationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DataManager> dataModuleProvider) {
    return new AffirmationViewModel_Factory(contextProvider, dataModuleProvider);
  }

  public static AffirmationViewModel newInstance(Context context, DataManager dataModule) {
    return new AffirmationViewModel(context, dataModule);
  }
}
