// Stand-in for Firebase Realtime Database's DatabaseReference (not served here): a path in the in-memory tree.
package com.google.firebase.database

class DatabaseReference internal constructor(private val db: FirebaseDatabase, private val path: List<String>) {
    /**
     * Keys go unchecked; Firebase rejects . # $ [ ] with a DatabaseException.
     */
    fun child(path: String) = DatabaseReference(db, this.path + path.split('/').filter { it.isNotEmpty() })

    // Maps become nodes; null removes the node.
    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Any?) {
        synchronized(db) {
            if (path.isEmpty()) {
                db.root.clear()
                (FirebaseDatabase.copy(value) as? Map<String, Any?>)?.let { db.root.putAll(it) }
            } else {
                val parent = path.dropLast(1).fold(db.root) { node, key ->
                    node.getOrPut(key) { mutableMapOf<String, Any?>() } as? MutableMap<String, Any?>
                        ?: mutableMapOf<String, Any?>().also { node[key] = it }
                }
                if (value == null) parent.remove(path.last()) else parent[path.last()] = FirebaseDatabase.copy(value)
            }
        }
        db.notify(path)
    }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        db.listeners += path to listener
        // Runs inside this call; Firebase calls back later on the main thread.
        listener.onDataChange(DataSnapshot(path.lastOrNull(), db.valueAt(path)))
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        db.listeners.removeAll { it.second === listener && it.first == path }
    }
}
