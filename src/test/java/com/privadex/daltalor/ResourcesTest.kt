/*
 * Robolectric smoke tests over the compiled resources. Each test collects every failure into a
 * list and asserts that the list is empty, so a single run names all broken items. Reflection
 * finds the binding classes, layout ids and string ids, and the navigation test builds its own
 * NavigatorProvider.
 */
package com.privadex.daltalor

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.privadex.daltalor.databinding.ActivityMainBinding
import com.privadex.daltalor.support.StubBackendRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every binding class inflates its layout with the app's theme; both navigation graphs inflate with all their destinations; no string reads as its own name. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @get:Rule
    val backend = StubBackendRule()

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme))
        // Binding classes are found as files next to ActivityMainBinding, so they must sit in a
        // class directory rather than a jar.
        val folder = File(ActivityMainBinding::class.java.classLoader!!.getResource(ActivityMainBinding::class.java.name.replace('.', '/') + ".class")!!.toURI()).parentFile!!
        val failures = folder.list()!!.filter { it.endsWith("Binding.class") }.sorted().mapNotNull { file ->
            val type = Class.forName("${ActivityMainBinding::class.java.`package`!!.name}.${file.removeSuffix(".class")}")
            // Example: ActivityMainBinding becomes ActivityMain, then Activity_Main, then
            // activity_main.
            val layout = type.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
            // Reflection wraps thrown errors in InvocationTargetException, so the cause is
            // reported when there is one.
            runCatching {
                val id = R.layout::class.java.getField(layout).getInt(null)
                val parent = FrameLayout(activity)
                // A layout that cannot inflate detached, such as one with a merge root, is retried
                // attached to the parent.
                val root = runCatching { inflater.inflate(id, parent, false) }.getOrElse { inflater.inflate(id, parent, true) }
                // bind(root) is used when present; otherwise inflate is called with its argument
                // list cut down or padded with nulls to match the method's parameter count.
                type.methods.firstOrNull { it.name == "bind" }?.invoke(null, root)
                    ?: type.methods.first { it.name == "inflate" }.let { it.invoke(null, *arrayOf(inflater, parent, false).copyOf(it.parameterCount)) }
            }.exceptionOrNull()?.let { "${type.simpleName}: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun bothNavigationGraphsInflateWithEveryDestination() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each navigator lets NavInflater resolve its kind of destination, so a graph that uses
        // any other kind fails to inflate.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(activity))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        for (graphId in listOf(R.navigation.auth_nav_graph, R.navigation.main_nav_graph)) {
            val graph = NavInflater(activity, provider).inflate(graphId)
            // Only the top level of each graph is checked: nested graphs are skipped, and a
            // destination that is not a fragment, dialog or activity fails the cast.
            val missing = graph.filterNot { it is NavGraph }.mapNotNull { destination ->
                val name = (destination as? FragmentNavigator.Destination)?.className
                    ?: (destination as? DialogFragmentNavigator.Destination)?.className
                    ?: (destination as ActivityNavigator.Destination).component!!.className
                // A destination is listed when its class cannot be loaded.
                name.takeIf { runCatching { Class.forName(it) }.isFailure }
            }
            assertEquals(emptyList<String>(), missing)
        }
    }

    @Test
    fun noStringReadsAsItsName() {
        val context = RuntimeEnvironment.getApplication()
        // Example: survey_progress with value "Survey progress: %1$s %2$s" gives the words "survey
        // progress", which match the value once the trailing arguments are stripped, so it is
        // listed. commentsLabel splits to "comments label" and is listed through its last word.
        // cancel with value "Cancel" matches but has neither an argument nor a kind word, so it
        // passes.
        val named = R.string::class.java.fields.filter { field ->
            val words = field.name.replace(Regex("([a-z])([A-Z0-9])"), "$1 $2").replace('_', ' ').lowercase()
            val value = context.getString(field.getInt(null))
            val shown = value.replace(Regex("(: )?(%\\d\\\$s ?)+\$"), "").lowercase()
            // "Comments label", "Survey progress: %1$s %2$s": a name with a format argument or a kind of text at its end
            shown == words && (shown != value.lowercase() || words.substringAfterLast(' ') in setOf("text", "txt", "label", "title", "description", "message", "content", "hint", "count"))
        }.map { it.name }
        assertEquals(emptyList<String>(), named)
    }
}
