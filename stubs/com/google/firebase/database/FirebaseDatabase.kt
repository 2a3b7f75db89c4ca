// Stand-in for Firebase Realtime Database (not served here): one in-memory tree for the process; value listeners fire when they attach and, on the main thread, on every change at or under or above their path.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    internal val root = mutableMapOf<String, Any?>()
    internal val listeners = mutableListOf<Pair<List<String>, ValueEventListener>>()

    /**
     * Path segments are not checked here, unlike Firebase, which throws DatabaseException for a
     * path containing '.', '#', '$', '[' or ']'.
     */
    fun getReference(path: String) = DatabaseReference(this, path.split('/').filter { it.isNotEmpty() })

    internal fun valueAt(path: List<String>): Any? = synchronized(this) {
        copy(path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) })
    }

    // Listeners hear of changes on the main thread, as the SDK calls them, whichever thread wrote.
    internal fun notify(changed: List<String>) = android.os.Handler(android.os.Looper.getMainLooper()).post {
        listeners.toList().filter { (path, _) -> path.take(changed.size) == changed.take(path.size) }
            .forEach { (path, listener) -> listener.onDataChange(DataSnapshot(path.lastOrNull(), valueAt(path))) }
    }

    companion object {
        internal fun copy(value: Any?): Any? =
            if (value is Map<*, *>) value.entries.associateTo(mutableMapOf<String, Any?>()) { (k, v) -> k.toString() to copy(v) } else value

        private val shared by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance() = shared
    }
}
