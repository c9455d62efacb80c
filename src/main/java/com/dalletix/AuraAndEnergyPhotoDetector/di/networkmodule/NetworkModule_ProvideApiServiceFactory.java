/*
 * Builds ApiService from the Retrofit its provider returns, through
 * NetworkModule.provideApiService.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di.networkmodule;

import com.dalletix.AuraAndEnergyPhotoDetector.domain.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for ApiService. It holds no instance, so each get() resolves a Retrofit and calls
 * NetworkModule again.
 */
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Fetches Retrofit on each call, so whether that Retrofit is shared depends on how its
    // provider scopes it.
    return provideApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so a caller that already holds a Retrofit can build the service directly; a null from
   * NetworkModule becomes a NullPointerException.
   */
  public static ApiService provideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
