/*
 * Dagger module binding AiRepositoryImpl as the implementation injected wherever AiRepository is
 * requested.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di

import com.dalletix.AuraAndEnergyPhotoDetector.data.repository.AiRepositoryImpl
import com.dalletix.AuraAndEnergyPhotoDetector.domain.repository.AiRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun bindAiRepository(impl: AiRepositoryImpl): AiRepository

}
