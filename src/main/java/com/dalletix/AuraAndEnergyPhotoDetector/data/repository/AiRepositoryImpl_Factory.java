/*
 * Builds AiRepositoryImpl objects from four Providers: a Context, an AssistantChatDao, an
 * AiService and a StoreOperationRepository. The constructor only stores the providers, so no
 * dependency is resolved until get() runs. get() then takes one value from each provider and
 * passes them to newInstance. The static create and newInstance methods offer the same wiring
 * without calling the constructor directly.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.repository;

import android.content.Context;

import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.AssistantChatDao;
import com.dalletix.AuraAndEnergyPhotoDetector.domain.repository.AiService;
import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiRepositoryImpl_Factory implements Factory<AiRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AssistantChatDao> chatDataSourceProvider;

  private final Provider<AiService> aiServiceProvider;

  private final Provider<StoreOperationRepository> storeOperationProvider;

  public AiRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<AssistantChatDao> chatDataSourceProvider, Provider<AiService> aiServiceProvider,
      Provider<StoreOperationRepository> storeOperationProvider) {
    this.contextProvider = contextProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.aiServiceProvider = aiServiceProvider;
    this.storeOperationProvider = storeOperationProvider;
  }

  @Override
  public AiRepositoryImpl get() {
    // The four providers are queried on every call, in constructor-argument order. Because
    // newInstance always uses new, each get() returns a fresh AiRepositoryImpl.
    return newInstance(contextProvider.get(), chatDataSourceProvider.get(), aiServiceProvider.get(), storeOperationProvider.get());
  }

  public static AiRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<AssistantChatDao> chatDataSourceProvider, Provider<AiService> aiServiceProvider,
      Provider<StoreOperationRepository> storeOperationProvider) {
    return new AiRepositoryImpl_Factory(contextProvider, chatDataSourceProvider, aiServiceProvider, storeOperationProvider);
  }

  /**
   * Takes ready-made dependencies and bypasses the providers entirely.
   */
  public static AiRepositoryImpl newInstance(Context context, AssistantChatDao chatDataSource,
      AiService aiService, StoreOperationRepository storeOperation) {
    return new AiRepositoryImpl(context, chatDataSource, aiService, storeOperation);
  }
}
