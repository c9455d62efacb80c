// Stand-in for Realm Java's io.realm.RealmQuery: filters the objects of one class that the io.realm
// stand-in keeps, by the field names the queries give (unknown names throw, as in Realm).
package io.realm

import java.lang.reflect.Field

class RealmQuery<E : RealmObject> internal constructor(
    private val store: RealmStore,
    private val clazz: Class<E>
) {
    private val conditions = ArrayList<(E) -> Boolean>()

    fun equalTo(fieldName: String, value: Long?): RealmQuery<E> = matching(fieldName) { it.sameNumber(value) }

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = matching(fieldName) { it.sameNumber(value) }

    fun `in`(fieldName: String, values: Array<Long>): RealmQuery<E> =
        matching(fieldName) { stored -> values.any { stored.sameNumber(it) } }

    /** The largest value of a numeric field, or null when no object matches. */
    fun max(fieldName: String): Number? {
        val field = field(fieldName)
        return rows().mapNotNull { field.get(it) as Number? }.maxByOrNull { it.toDouble() }
    }

    fun findAll(): RealmResults<E> = RealmResults(store, rows())

    fun findFirst(): E? = rows().firstOrNull()

    private fun rows(): List<E> = synchronized(store) {
        store.table(clazz).map { clazz.cast(it) }.filter { row -> conditions.all { it(row) } }
    }

    private fun matching(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> {
        val field = field(fieldName)
        conditions.add { test(field.get(it)) }
        return this
    }

    private fun field(fieldName: String): Field =
        generateSequence<Class<*>>(clazz) { it.superclass }
            .mapNotNull { type -> type.declaredFields.firstOrNull { it.name == fieldName } }
            .firstOrNull()?.apply { isAccessible = true }
            ?: throw IllegalArgumentException("Invalid query: field '$fieldName' not found in class '${clazz.simpleName}'.")

    private fun Any?.sameNumber(value: Number?): Boolean =
        if (this == null || value == null) this == value else (this as Number).toLong() == value.toLong()
}
