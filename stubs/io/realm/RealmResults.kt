// Stand-in for Realm Java's io.realm.RealmResults: the objects a query of the io.realm stand-in
// found, in stored order; it can delete them all from their realm.
package io.realm

class RealmResults<E : RealmObject> internal constructor(
    private val store: RealmStore,
    found: List<E>
) : AbstractList<E>() {
    private val rows = ArrayList(found)

    override val size: Int get() = rows.size

    override fun get(index: Int): E = rows[index]

    fun deleteAllFromRealm(): Boolean {
        synchronized(store) {
            check(store.rollback != null) { "Changing Realm data can only be done from inside a transaction." }
            rows.forEach { row -> store.table(row.javaClass).removeAll { it === row }; row.store = null }
        }
        val deleted = rows.isNotEmpty()
        rows.clear()
        return deleted
    }
}
