/*
 * Supplies AssistantChatDao instances for dependency injection. It takes a Realm from the injected
 * provider and passes it to DaoModule.INSTANCE.provideAssistantChatDao.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di;

import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.AssistantChatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaoModule_ProvideAssistantChatDaoFactory implements Factory<AssistantChatDao> {
  private final Provider<Realm> realmProvider;

  public DaoModule_ProvideAssistantChatDaoFactory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public AssistantChatDao get() {
    // Asks the provider for a Realm on every call; this class keeps no Realm or DAO between calls.
    return provideAssistantChatDao(realmProvider.get());
  }

  public static DaoModule_ProvideAssistantChatDaoFactory create(Provider<Realm> realmProvider) {
    return new DaoModule_ProvideAssistantChatDaoFactory(realmProvider);
  }

  public static AssistantChatDao provideAssistantChatDao(Realm realm) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideAssistantChatDao(realm));
  }
}
