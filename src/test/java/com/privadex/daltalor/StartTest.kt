/*
 * Launches the app's first activity under Robolectric, with native graphics and a fixed
 * phone-sized screen, against the backend rule. The launcher test prints what the screen shows,
 * saves a screenshot and checks for the login and guest buttons; when the launcher moves on to
 * maintenance, it reports that screen instead. The Koin test resolves every root-scope definition.
 */
package com.privadex.daltalor

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ActivityScenario
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.features.maintenance.MaintenanceActivity
import com.privadex.daltalor.support.StubBackendRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start command (README): the launcher activity through the real DaltalorApp, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * Order 0 makes the backend rule the outer one, so it is in place before the activity launches
     * and outlives it.
     */
    @get:Rule(order = 0)
    val backend = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<IntroActivity>()

    @Test
    fun launcherShowsTheFirstScreen() {
        // Lets pending layout and Compose work settle before anything is read.
        compose.waitForIdle()
        // Served maintenance_mode true (-Dremoteconfig.values, README) moves the launcher on to the maintenance screen: show that one.
        var next: android.content.Intent? = null
        // nextStartedActivity takes and removes the earliest intent the launcher started, or gives
        // null when it started none.
        compose.activityRule.scenario.onActivity { next = shadowOf(it).nextStartedActivity }
        if (next?.component?.className == MaintenanceActivity::class.java.name) {
            // The maintenance activity is launched with that same intent, and this path ends
            // without assertions.
            ActivityScenario.launch<MaintenanceActivity>(next).onActivity { screen ->
                println("The screen shows: ${viewTexts(screen.window.decorView)}")
                screenshot(screen)
            }
            return
        }
        val texts = screenTexts()
        println("The screen shows: $texts")
        compose.activityRule.scenario.onActivity(::screenshot)
        val context = compose.activity
        // Both strings must appear among the collected view and Compose texts.
        assertTrue(texts.containsAll(listOf(context.getString(R.string.login_sign_up), context.getString(R.string.guest_browse_as_guest))))
    }

    @Test
    fun koinResolvesEveryDefinitionOfCoreModules() {
        compose.waitForIdle()
        val koin = GlobalContext.get()
        // distinct() drops repeated definitions, since one definition can be registered under
        // several keys. Errors anywhere in the cause chain that come from missing caller
        // parameters are skipped, and the rest report their root cause, the last one in the chain.
        val unresolved = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
            .mapNotNull { definition ->
                runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }.exceptionOrNull()
                    ?.takeUnless { error -> generateSequence(error) { it.cause }.any { it.needsCallerParameters() } }
                    ?.let { error -> "${definition.primaryType.simpleName}: ${generateSequence(error) { it.cause }.last()}" }
            }
        assertEquals(emptyList<String>(), unresolved)
    }

    /** View models that take navigation arguments or a SavedStateHandle get them from their screen. */
    private fun Throwable.needsCallerParameters() = this is NoParameterFoundException || this is DefinitionParameterException ||
        message.orEmpty().contains("SavedStateHandle")

    private fun screenshot(activity: Activity) {
        // Written relative to the working directory, replacing the previous file; PNG ignores the
        // quality value.
        val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { activity.window.decorView.rootView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * Walks the view tree depth-first, keeping the visible non-blank text of TextViews and their
     * subclasses, such as buttons.
     */
    private fun viewTexts(view: View): List<String> =
        (if (view is TextView && view.isShown && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) } else emptyList())

    private fun screenTexts(): List<String> {
        val texts = mutableListOf<String>()
        compose.activityRule.scenario.onActivity { activity -> texts += viewTexts(activity.window.decorView) }
        // A failing Compose lookup leaves only the view texts.
        texts += runCatching {
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        }.getOrDefault(emptyList())
        return texts
    }
}
