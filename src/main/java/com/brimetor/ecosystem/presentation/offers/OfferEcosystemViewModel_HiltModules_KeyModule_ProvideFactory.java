/*
 * Supplies the OfferEcosystemViewModel key string to the key set, and throws NullPointerException
 * if KeyModule.provide returns null.
 */
package com.brimetor.ecosystem.presentation.offers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferEcosystemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OfferEcosystemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OfferEcosystemViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads only on the first create(), so one stateless instance is built lazily
   * and then shared.
   */
  private static final class InstanceHolder {
    private static final OfferEcosystemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfferEcosystemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
