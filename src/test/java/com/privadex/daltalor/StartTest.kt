package com.privadex.daltalor

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.view.drawToBitmap
import com.privadex.daltalor.features.auth.presentation.IntroActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start command (README): the launcher activity through the real DaltalorApp, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule(order = 0)
    val backend = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<IntroActivity>()

    @Test
    fun launcherShowsTheFirstScreen() {
        compose.waitForIdle()
        val texts = screenTexts()
        println("The screen shows: $texts")
        compose.activityRule.scenario.onActivity { activity ->
            val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { activity.window.decorView.rootView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
        val context = compose.activity
        assertTrue(texts.containsAll(listOf(context.getString(R.string.login_sign_up), context.getString(R.string.guest_browse_as_guest))))
    }

    @Test
    fun koinResolvesEveryDefinitionOfCoreModules() {
        compose.waitForIdle()
        val koin = GlobalContext.get()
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

    private fun screenTexts(): List<String> {
        val texts = mutableListOf<String>()
        compose.activityRule.scenario.onActivity { activity ->
            fun walk(view: View) {
                if (view is TextView && view.isShown && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
        }
        texts += runCatching {
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        }.getOrDefault(emptyList())
        return texts
    }
}
