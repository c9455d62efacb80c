/*
 * Declares the method through which Hilt injects dependencies into a StatisticFragment.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.fragment;

public interface StatisticFragment_GeneratedInjector {
  void injectStatisticFragment(StatisticFragment statisticFragment);
}
