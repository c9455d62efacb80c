/*
 * Supplies Dagger singletons for HTTP access: one shared OkHttpClient feeds two Retrofit
 * instances, and each Retrofit instance backs one service interface. Both Retrofit bindings have
 * the same type, so the @Named qualifiers keep them apart. provideApiService takes the
 * aura_book_retrofit instance and provideAiService takes the ai_retrofit instance.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di.networkmodule

import com.dalletix.AuraAndEnergyPhotoDetector.domain.ApiService
import com.dalletix.AuraAndEnergyPhotoDetector.domain.repository.AiService
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Constants
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
object NetworkModule {

    /**
     * Connect and write attempts give up after 10 seconds, while a read may wait up to 60 seconds
     * for response data.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    @Provides
    @Named("aura_book_retrofit")
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /**
     * Built the same way as provideRetrofit, with the same base URL, converter and client, so the
     * two services differ only in the interface Retrofit implements.
     */
    @Provides
    @Named("ai_retrofit")
    @Singleton
    fun provideRetrofitAi(
        okHttpClient: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(@Named("aura_book_retrofit") retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideAiService(@Named("ai_retrofit") retrofit: Retrofit): AiService {
        return retrofit.create(AiService::class.java)
    }
}
