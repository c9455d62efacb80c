// Stand-in for Realm Java's io.realm.RealmConfiguration: names the realm file under the files folder
// that Realm.init was given. The stand-in keeps objects in memory, so no migration ever arises.
package io.realm

import java.io.File

class RealmConfiguration private constructor(val path: String) {

    class Builder {
        private val directory: File = Realm.requireFilesDir()

        /** Objects live in memory only, so no stored schema can need a migration. */
        fun deleteRealmIfMigrationNeeded(): Builder = this

        fun build(): RealmConfiguration = RealmConfiguration(File(directory, "default.realm").absolutePath)
    }
}
