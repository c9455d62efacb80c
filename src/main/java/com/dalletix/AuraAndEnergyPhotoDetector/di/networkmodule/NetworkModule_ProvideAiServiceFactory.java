/*
 * Turns a Retrofit instance into an AiService for injection: get fetches Retrofit from its
 * provider and delegates to NetworkModule.INSTANCE.provideAiService.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di.networkmodule;

import com.dalletix.AuraAndEnergyPhotoDetector.domain.repository.AiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAiServiceFactory implements Factory<AiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AiService get() {
    // Retrofit is requested on each call, so this factory holds no built service.
    return provideAiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAiServiceFactory(retrofitProvider);
  }

  public static AiService provideAiService(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAiService(retrofit));
  }
}
