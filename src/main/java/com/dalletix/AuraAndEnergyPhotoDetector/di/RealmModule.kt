/*
 * Supplies the default Realm to the Dagger graph.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di

import dagger.Module
import dagger.Provides
import io.realm.Realm

@Module
object RealmModule {

    /**
     * Unscoped, so each injection gets its own instance.
     */
    @Provides
    fun provideRealm(): Realm = Realm.getDefaultInstance()

}
