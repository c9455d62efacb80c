/*
 * Builds a Retrofit instance from an OkHttpClient for injection: get takes the client from
 * okHttpClientProvider and passes it to NetworkModule.INSTANCE.provideRetrofitAi.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di.networkmodule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitAiFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitAiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched on each get and never in the constructor, which only stores the
    // provider.
    return provideRetrofitAi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitAiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitAiFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitAi(OkHttpClient okHttpClient) {
    // A null Retrofit returned by the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitAi(okHttpClient));
  }
}
