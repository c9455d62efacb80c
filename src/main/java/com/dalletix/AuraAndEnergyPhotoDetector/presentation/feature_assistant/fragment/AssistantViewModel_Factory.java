/*
 * Builds AssistantViewModel instances for Dagger from an AiRepository and a SharedPrefsRepository,
 * in the same shape as the chat view model's factory. The constructor keeps a provider for each,
 * and get() pulls one value from both and passes them to newInstance. The static create and
 * newInstance allow building the factory or the view model without further wiring.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment;

import com.dalletix.AuraAndEnergyPhotoDetector.data.SharedPrefsRepository;
import com.dalletix.AuraAndEnergyPhotoDetector.domain.repository.AiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantViewModel_Factory implements Factory<AssistantViewModel> {
  private final Provider<AiRepository> aiRepositoryProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public AssistantViewModel_Factory(Provider<AiRepository> aiRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.aiRepositoryProvider = aiRepositoryProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public AssistantViewModel get() {
    // Both providers are queried on every call, AI repository first to match the constructor's
    // parameter order.
    return newInstance(aiRepositoryProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  public static AssistantViewModel_Factory create(Provider<AiRepository> aiRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new AssistantViewModel_Factory(aiRepositoryProvider, sharedPrefsRepositoryProvider);
  }

  public static AssistantViewModel newInstance(AiRepository aiRepository,
      SharedPrefsRepository sharedPrefsRepository) {
    return new AssistantViewModel(aiRepository, sharedPrefsRepository);
  }
}
