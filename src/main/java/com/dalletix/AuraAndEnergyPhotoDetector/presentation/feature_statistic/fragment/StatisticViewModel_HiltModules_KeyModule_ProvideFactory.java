/*
 * Supplies KeyModule's class-name string through a Dagger Factory, reusing one instance created
 * lazily by a nested holder class.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StatisticViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StatisticViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first read from create, so the single instance is built
   * once and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final StatisticViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatisticViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
