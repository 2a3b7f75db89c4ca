// Stand-in for Firebase Realtime Database's DataSnapshot (not served here): a copy of one node of the in-memory tree at the time it was taken.
package com.google.firebase.database

class DataSnapshot internal constructor(val key: String?, val value: Any?) {
    /**
     * Children keep the map's order; Firebase orders them by priority, then key.
     */
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k.toString(), v) }.orEmpty()
}
