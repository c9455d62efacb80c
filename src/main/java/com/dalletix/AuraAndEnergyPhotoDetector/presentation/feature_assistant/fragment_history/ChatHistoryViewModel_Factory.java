/*
 * Builds ChatHistoryViewModel instances for Dagger: each get call takes an AiRepository from the
 * stored provider and passes it to the static newInstance wrapper, which calls the constructor.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history;

import com.dalletix.AuraAndEnergyPhotoDetector.domain.repository.AiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatHistoryViewModel_Factory implements Factory<ChatHistoryViewModel> {
  private final Provider<AiRepository> aiRepositoryProvider;

  public ChatHistoryViewModel_Factory(Provider<AiRepository> aiRepositoryProvider) {
    this.aiRepositoryProvider = aiRepositoryProvider;
  }

  @Override
  public ChatHistoryViewModel get() {
    // The provider is asked again on every call, so the AiRepository binding decides whether view
    // models share one repository.
    return newInstance(aiRepositoryProvider.get());
  }

  public static ChatHistoryViewModel_Factory create(Provider<AiRepository> aiRepositoryProvider) {
    return new ChatHistoryViewModel_Factory(aiRepositoryProvider);
  }

  public static ChatHistoryViewModel newInstance(AiRepository aiRepository) {
    return new ChatHistoryViewModel(aiRepository);
  }
}
