/*
 * Builds AssistantChatViewModel instances for Dagger from an AiRepository and a
 * SharedPrefsRepository. The constructor stores one provider for each, and get() asks both
 * providers and hands the results to newInstance. The static create and newInstance let callers
 * build the factory or the view model directly, without an existing factory instance.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment;

import com.dalletix.AuraAndEnergyPhotoDetector.data.SharedPrefsRepository;
import com.dalletix.AuraAndEnergyPhotoDetector.domain.repository.AiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantChatViewModel_Factory implements Factory<AssistantChatViewModel> {
  private final Provider<AiRepository> aiRepositoryProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public AssistantChatViewModel_Factory(Provider<AiRepository> aiRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.aiRepositoryProvider = aiRepositoryProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public AssistantChatViewModel get() {
    // Arguments go in constructor order, AI repository first, and each call asks both providers
    // anew.
    return newInstance(aiRepositoryProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  public static AssistantChatViewModel_Factory create(
      Provider<AiRepository> aiRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new AssistantChatViewModel_Factory(aiRepositoryProvider, sharedPrefsRepositoryProvider);
  }

  public static AssistantChatViewModel newInstance(AiRepository aiRepository,
      SharedPrefsRepository sharedPrefsRepository) {
    return new AssistantChatViewModel(aiRepository, sharedPrefsRepository);
  }
}
