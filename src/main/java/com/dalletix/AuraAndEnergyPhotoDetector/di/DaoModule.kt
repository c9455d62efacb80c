/*
 * Dagger module building an AssistantChatDao around the Realm that the graph provides, for example
 * from RealmModule.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di

import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.AssistantChatDao
import dagger.Module
import dagger.Provides
import io.realm.Realm

@Module
object DaoModule {

    @Provides
    fun provideAssistantChatDao(realm: Realm) = AssistantChatDao(realm)

}
