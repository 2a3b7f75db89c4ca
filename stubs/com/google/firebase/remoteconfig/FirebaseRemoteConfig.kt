// Stand-in for Firebase Remote Config (not served here): answers the values it fetched and activated, else the defaults XML.
// Its server is a JSON file named by the system property "remoteconfig.values", shaped as a Remote Config fetch response
// ({"entries": {"maintenance_mode": "true"}}); without the property a fetch brings no values. While the property is set, the
// update listeners are told which keys the file changed, as real-time updates tell them.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private var settings: FirebaseRemoteConfigSettings? = null
    private val listeners = CopyOnWriteArrayList<ConfigUpdateListener>()
    @Volatile private var active = emptyMap<String, String>()
    /** The served values the listeners last heard of (or that were last fetched). */
    @Volatile private var announced = emptyMap<String, String>()
    private var watcher: Thread? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        // The settings are stored but never read, unlike Firebase, which answers fetches from its
        // cache while the last fetch is younger than minimumFetchIntervalInSeconds.
        this.settings = settings
        return Tasks.forResult(null)
    }

    // Reads <entry><key/><value/></entry> pairs with the context of the default FirebaseApp.
    fun setDefaultsAsync(resourceId: Int): Task<Void?> = try {
        val context: Context = FirebaseApp.getInstance().applicationContext
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { defaults[it] = parser.text.trim() }
                }
            }
        }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** The parameter values the server serves now: the file's "entries", none without the property. */
    private fun served(): Map<String, String> = System.getProperty(VALUES_PROPERTY)?.let(::File)?.takeIf { it.isFile }?.let { file ->
        runCatching { JsonParser.parseString(file.readText()).asJsonObject.getAsJsonObject("entries").entrySet().associate { it.key to it.value.asString } }.getOrNull()
    } ?: emptyMap()

    /** Fetches the served values and activates them; true when the active values changed. */
    fun fetchAndActivate(): Task<Boolean> {
        // A missing or unreadable file gives an empty map, so a successful task here can clear
        // values fetched earlier; Firebase fails the task on a failed fetch and keeps its active
        // values.
        val fetched = served()
        val changed = fetched != active
        active = fetched
        announced = fetched
        return Tasks.forResult(changed)
    }

    // Listeners hear of served changes within half a second, on a background thread as Firebase's real-time updates.
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners += listener
        synchronized(this) {
            if (watcher == null) watcher = thread(isDaemon = true, name = "remote-config-updates") {
                while (true) { Thread.sleep(500); announceChanges() }
            }
        }
        return ConfigUpdateListenerRegistration { listeners -= listener }
    }

    private fun announceChanges() {
        if (System.getProperty(VALUES_PROPERTY) == null) return
        val fetched = served()
        val keys = (fetched.keys + announced.keys).filterTo(mutableSetOf()) { fetched[it] != announced[it] }
        if (keys.isEmpty()) return
        announced = fetched
        listeners.forEach { it.onUpdate(ConfigUpdate(keys)) }
    }

    fun getBoolean(key: String) = (active[key] ?: defaults[key])?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }
        private const val VALUES_PROPERTY = "remoteconfig.values"

        @JvmStatic
        fun getInstance() = shared
    }
}
