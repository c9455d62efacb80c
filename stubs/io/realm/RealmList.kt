// Stand-in for Realm Java's io.realm.RealmList: the list type of the stored classes' list fields,
// held in memory by the io.realm stand-in.
package io.realm

class RealmList<E> : ArrayList<E>()
