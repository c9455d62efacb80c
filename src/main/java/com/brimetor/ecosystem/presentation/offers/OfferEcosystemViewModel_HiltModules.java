/*
 * Registers OfferEcosystemViewModel with Hilt's ViewModel factory, which looks up a ViewModel by
 * its fully qualified class name, first in a key set and then in a map.
 */
package com.brimetor.ecosystem.presentation.offers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds two modules that together register OfferEcosystemViewModel under its fully qualified class name.
 */
public final class OfferEcosystemViewModel_HiltModules {
  private OfferEcosystemViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the KeyModule string, because the lookup checks the key set first and
     * then takes the map entry under that same name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.brimetor.ecosystem.presentation.offers.OfferEcosystemViewModel")
    public abstract ViewModel binds(OfferEcosystemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brimetor.ecosystem.presentation.offers.OfferEcosystemViewModel";
    }
  }
}
