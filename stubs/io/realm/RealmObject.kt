// Stand-in for Realm Java's io.realm.RealmObject: the base of the stored classes; an object that
// the io.realm stand-in stores or returns knows its realm and can delete itself there.
package io.realm

abstract class RealmObject {
    /** The realm holding this object, or null while it is unmanaged. */
    @Transient
    internal var store: RealmStore? = null

    fun deleteFromRealm() {
        val realmStore = store
            ?: throw IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()")
        synchronized(realmStore) {
            check(realmStore.rollback != null) { "Changing Realm data can only be done from inside a transaction." }
            realmStore.table(javaClass).removeAll { it === this }
            store = null
        }
    }
}
