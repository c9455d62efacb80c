// Stand-in for Realm Java's io.realm.Realm (its engine is native code built for Android devices and
// can't load here): the objects of each class are kept in memory per realm file, @PrimaryKey is
// unique as in Realm, writes happen only inside a transaction, and an async transaction runs at once
// and posts its success or error callback to the main looper.
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.realm.annotations.PrimaryKey
import java.io.File

class Realm private constructor(private val store: RealmStore) {

    /** Set while this instance runs a write transaction. */
    private var inTransaction = false

    val isEmpty: Boolean
        get() = synchronized(store) { store.tables.values.all { it.isEmpty() } }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    /** Stores a new object; an object whose primary key is already stored is refused, as in Realm. */
    fun insert(realmObject: RealmObject) {
        synchronized(store) {
            checkInTransaction()
            val table = store.table(realmObject.javaClass)
            val key = primaryKeyField(realmObject.javaClass)
            if (key != null && table.any { key.get(it) == key.get(realmObject) }) {
                throw IllegalArgumentException(
                    "Primary key value already exists: ${key.get(realmObject)} in ${realmObject.javaClass.simpleName}"
                )
            }
            table.add(realmObject)
            realmObject.store = store
        }
    }

    /** Stores the object, replacing the stored one with the same primary key; without a key it is a plain insert. */
    fun insertOrUpdate(realmObject: RealmObject) {
        synchronized(store) {
            checkInTransaction()
            val table = store.table(realmObject.javaClass)
            val key = primaryKeyField(realmObject.javaClass)
            val index = if (key == null) -1 else table.indexOfFirst { key.get(it) == key.get(realmObject) }
            if (index >= 0) table[index].store = null
            if (index >= 0) table[index] = realmObject else table.add(realmObject)
            realmObject.store = store
        }
    }

    /** Ends the open transaction and keeps its changes; without one it throws, as Realm does. */
    fun commitTransaction() {
        checkInTransaction()
        store.rollback = null
        inTransaction = false
    }

    /**
     * Runs the transaction at once on this thread; a transaction that throws is rolled back. The
     * callbacks are posted to the main looper.
     */
    fun executeTransactionAsync(
        transaction: Transaction,
        onSuccess: Transaction.OnSuccess,
        onError: Transaction.OnError
    ) {
        val main = Handler(Looper.getMainLooper())
        try {
            synchronized(store) {
                beginTransaction()
                try {
                    transaction.execute(this)
                    commitTransaction()
                } catch (e: Throwable) {
                    if (inTransaction) cancelTransaction()
                    throw e
                }
            }
            main.post { onSuccess.onSuccess() }
        } catch (e: Throwable) {
            main.post { onError.onError(e) }
        }
    }

    private fun beginTransaction() {
        check(!inTransaction) { "The Realm is already in a write transaction" }
        store.rollback = store.tables.mapValues { ArrayList(it.value) }
        inTransaction = true
    }

    private fun cancelTransaction() {
        store.rollback?.let { saved ->
            store.tables.values.flatten().forEach { it.store = null }
            store.tables.clear()
            saved.forEach { (clazz, rows) -> store.tables[clazz] = ArrayList(rows) }
            store.tables.values.flatten().forEach { it.store = store }
        }
        store.rollback = null
        inTransaction = false
    }

    private fun checkInTransaction() =
        check(inTransaction) { "Changing Realm data can only be done from inside a transaction." }

    fun interface Transaction {
        fun execute(realm: Realm)

        fun interface OnSuccess {
            fun onSuccess()
        }

        fun interface OnError {
            fun onError(error: Throwable)
        }
    }

    companion object {
        private var filesDir: File? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private var openStore: RealmStore? = null

        @JvmStatic
        fun init(context: Context) {
            synchronized(this) {
                filesDir = context.applicationContext.filesDir
                defaultConfiguration = RealmConfiguration.Builder().build()
            }
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            synchronized(this) { defaultConfiguration = configuration }
        }

        /** Opens the default realm; instances of one realm file share its objects. */
        @JvmStatic
        fun getDefaultInstance(): Realm = synchronized(this) {
            val configuration = defaultConfiguration
                ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
            val store = openStore?.takeIf { it.path == configuration.path } ?: RealmStore(configuration.path)
            openStore = store
            Realm(store)
        }

        internal fun requireFilesDir(): File = synchronized(this) {
            filesDir ?: throw IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration")
        }

        internal fun primaryKeyField(clazz: Class<*>): java.lang.reflect.Field? =
            generateSequence<Class<*>>(clazz) { it.superclass }
                .flatMap { it.declaredFields.asSequence() }
                .firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
                ?.apply { isAccessible = true }
    }
}

/** The objects of one realm file, by class. */
internal class RealmStore(val path: String) {
    val tables = LinkedHashMap<Class<*>, ArrayList<RealmObject>>()
    /** The tables as they were when the open transaction began. */
    var rollback: Map<Class<*>, List<RealmObject>>? = null

    fun table(clazz: Class<*>): ArrayList<RealmObject> = tables.getOrPut(clazz) { ArrayList() }
}
